/*
 * Hosts a caller-supplied view in a Material bottom-sheet dialog fragment set up through chained
 * setters that each return the same instance. create() stores the fragment manager in the
 * companion, so show() uses the manager passed by the latest create() call and throws if create()
 * was never called. setView() must come before the view is created, because onCreateView adds the
 * child once to the lazily inflated root. onStart() sizes the sheet to its content and, after a
 * delay, sets the peek height to the measured sheet height.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding

class CustomBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private lateinit var mFragmentManager: FragmentManager

        fun create(
            fragmentManager: FragmentManager,
            context: Context? = null
        ): CustomBottomSheetDialog {
            val dialog = CustomBottomSheetDialog()
            mFragmentManager = fragmentManager
            return dialog
        }
    }

    /**
     * Starts at 70% of the screen height, so 1120px on a 1600px screen.
     */
    private var peekHeight = (ScreenUtils.getScreenHeight(YacBaseApplication.context) * 0.7).toInt()
    private val binding by lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }
    private var child: View? = null

    private var dissmissListener: DialogInterface.OnDismissListener? = null

    override fun getTheme(): Int {
        return R.style.TransBottomSheetDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (child != null) {
            // addView throws if child already has a parent, so a view can sit in only one dialog
            // at a time.
            binding.root.addView(child)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet!!.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Zero specs mean MeasureSpec.UNSPECIFIED, so the sheet is measured at the natural size of
        // its content.
        bottomSheet.measure(0, 0)
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
        // Apply the peek height after the sheet content has been laid out
        bottomSheet.postDelayed({
            behavior.peekHeight = bottomSheet.measuredHeight
        }, 500)
        binding.root.setBehavior(behavior)

        // Replacing the dialog's listener would skip the fragment's own dismissal handling, so
        // onDismiss runs first and the caller's listener runs after it.
        dialog?.setOnDismissListener {
            onDismiss(it)
            dissmissListener?.onDismiss(dialog)
        }
    }

    fun setDismissListener(dissmissListener: DialogInterface.OnDismissListener?): CustomBottomSheetDialog {
        this.dissmissListener = dissmissListener
        return this
    }

    fun setLifeCycleObserver(observer: LifecycleObserver): CustomBottomSheetDialog {
        lifecycle.addObserver(observer)
        return this
    }

    fun setPeekHeight(peekHeight: Int): CustomBottomSheetDialog {
        this.peekHeight = peekHeight
        return this
    }

    fun setView(child: View): CustomBottomSheetDialog {
        this.child = child
        return this
    }

    fun show(): CustomBottomSheetDialog {
        show(mFragmentManager, "")
        return this
    }
}
