/*
 * Shows a bottom sheet dialog fragment that callers configure through chained setters, each
 * returning the same instance. Callers get an instance from create, which stores the fragment
 * manager in a companion field that showDialog reads later, so create must run before showDialog.
 * onCreateView puts the optional child view into the inflated parent layout. onStart makes the
 * sheet wrap its content, sets the peek height to the measured height after a delay, and gives the
 * behavior to the binding's root. A dismiss listener set beforehand runs after the fragment's own
 * dismiss handling.
 */
package com.ralvifen.local.spaceprop.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding

class CustomBottomSheetDialog : BottomSheetDialogFragment() {

    private var screenHeight = ScreenUtils.getScreenHeight(YacBaseApplication.context)
    private var childView: View? = null
    /**
     * Built on first use, which is onCreateView, and reused afterwards, so every later access gets
     * the same root view.
     */
    private val bindingLazy: Lazy<BottomSheetParentLayoutBinding> = lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }
    private var dismissListener: DialogInterface.OnDismissListener? = null

    fun addLifecycleObserver(observer: LifecycleObserver): CustomBottomSheetDialog {
        lifecycle.addObserver(observer)
        return this
    }

    fun setChildView(child: View): CustomBottomSheetDialog {
        childView = child
        return this
    }

    fun showDialog(): CustomBottomSheetDialog {
        // Reads the companion field set by create; if create never ran, the lateinit access
        // throws. The tag is the empty string.
        show(mFragmentManager, "")
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no child view set, the empty parent layout is returned.
        childView?.apply {
            binding.root.addView(this)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet: FrameLayout =
            dialog?.findViewById(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Passing 0 for both specs measures with UNSPECIFIED, so measuredHeight is the content's
        // natural height.
        bottomSheet.measure(0, 0)
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // After 500 ms the collapsed height becomes the measured height, so the collapsed sheet
        // shows the whole content.
        bottomSheet.postDelayed({ updatePeekHeight(bottomSheetBehavior, bottomSheet) }, 500)
        binding.root.setBehavior(bottomSheetBehavior)
        // Calling the fragment's onDismiss first keeps its own dismiss handling, because this
        // listener replaces the one the dialog had. The caller's listener runs after it.
        dialog?.setOnDismissListener {
            this@CustomBottomSheetDialog.onDismiss(it)
            notifyDismiss(it)
        }
    }


    private fun notifyDismiss(di: DialogInterface) {
        dismissListener?.onDismiss(dialog)
    }

    private fun updatePeekHeight(behavior: BottomSheetBehavior<*>, view: FrameLayout) {
        behavior.peekHeight = view.measuredHeight
    }

    private val binding: BottomSheetParentLayoutBinding get() = bindingLazy.value

    companion object {
        /**
         * Shared by all instances; each create call overwrites it.
         */
        lateinit var mFragmentManager: FragmentManager

        fun create(fragmentManager: FragmentManager, context: Context? = null): CustomBottomSheetDialog {
            mFragmentManager = fragmentManager
            return CustomBottomSheetDialog()
        }
    }

    fun setDismissListener(listener: DialogInterface.OnDismissListener?): CustomBottomSheetDialog {
        dismissListener = listener
        return this
    }

    fun setHeight(height: Int): CustomBottomSheetDialog {
        return this
    }
}
