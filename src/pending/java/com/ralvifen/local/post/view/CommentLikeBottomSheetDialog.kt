/*
 * Shows a given child Fragment in a bottom sheet dialog and controls how tall the sheet is. A
 * Builder holds the fragment and the wanted height, and its show call creates the dialog around
 * itself. onCreate turns the Builder values into expandedHeight, onCreateView puts the fragment
 * into root_container, and onViewCreated applies that height to the root view, the sheet's peek
 * height and the window. As a BottomSheetLayoutListener, the dialog switches between that height
 * and a taller one when the child fragment calls enlargedLayout or expandedLayout.
 */
package com.ralvifen.local.post.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.local.post.fragment.CommentLikeFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding
import unnamed.BottomSheetLayoutListener

/**
 * The no-arg constructor is the one the framework uses to recreate the fragment, and it leaves
 * builder null; onCreate then dismisses the dialog.
 */
class CommentLikeBottomSheetDialog() : BottomSheetDialogFragment(), BottomSheetLayoutListener {

    constructor(build: Builder) : this() {
        this.builder = build
    }

    companion object {
        /**
         * Collects the options before the dialog exists; heightRatio wins over height when both
         * are above zero.
         */
        class Builder {

            var fragment: Fragment? = null

            var height = 0

            /**
             * 父容器高度占屏幕比例
             */
            var heightRatio = 0F


            /**
             * Any exception thrown by show, such as one from a FragmentManager whose state is
             * already saved, is swallowed, and the dialog is returned anyway, possibly not shown.
             */
            fun show(fragmentManager: FragmentManager, tag: String = ""): CommentLikeBottomSheetDialog {
                val dialog = CommentLikeBottomSheetDialog(this)
                try {
                    dialog.show(fragmentManager, tag)
                } catch (e: Exception) {
                    //ignore exception
                }
                return dialog
            }
        }
    }

    private val binding: BottomSheetParentLayoutBinding by lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }
    /**
     * Defaults used when the Builder sets neither heightRatio nor height: 70% of the screen
     * height.
     */
    private var heightRatio: Float = 0.7f
    private var expandedHeight = DensityUtil.getScreenHeight() * 0.7f

    /**
     * Does nothing without a Builder, for a height of zero or less, or before the sheet view
     * exists, because getBottomSheetBehavior then returns null.
     */
    private fun applyPeekHeight(peekHeight: Int) {
        if (builder == null) return
        if (peekHeight <= 0) return
        getBottomSheetBehavior()?.peekHeight = peekHeight
    }

    /**
     * Sizes the window to full width and the given height and pins it to the bottom; skipped under
     * the same conditions as applyPeekHeight.
     */
    private fun applyDialogHeight(dialogHeight: Int) {
        if (builder == null) return
        if (dialogHeight <= 0) return
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dialogHeight)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    private var builder: Builder? = null

    /**
     * Picks expandedHeight: on a 2000 px screen, heightRatio 0.5 gives 1000 px; with ratio 0 and
     * height 800 it is 800 px; with neither, the 0.7 default stays, giving 1400 px.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val build = builder
        if (build == null) {
            this@CommentLikeBottomSheetDialog.dismiss()
            return
        }
        if (build.heightRatio > 0) {
            heightRatio = build.heightRatio
            expandedHeight = DensityUtil.getScreenHeight() * heightRatio
        } else if (build.height > 0) {
            expandedHeight = build.height.toFloat()
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment goes through childFragmentManager, so its lifecycle follows this dialog; a
        // CommentLikeFragment also gets this dialog as its listener so it can resize the sheet.
        val fragment = builder?.fragment
        if (fragment != null) {
            if (fragment is CommentLikeFragment) {
                fragment.setListener(this@CommentLikeBottomSheetDialog)
            }
            val fragmentManager = childFragmentManager
            val fragmentTransition = fragmentManager.beginTransaction()
            fragmentTransition.replace(R.id.root_container, fragment)
            fragmentTransition.commit()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background lets the sheet's own layout show its shape instead of
        // the default dialog background.
        if (builder == null) return
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Grows the sheet to the height ratio plus a fifth of the screen height
    override fun enlargedLayout() {
        val maxDialogHeight = (ScreenUtils.getScreenHeight(YacBaseApplication.context) * (heightRatio + 0.2f)).toInt()
        applyPeekHeight(maxDialogHeight)
        applyDialogHeight(maxDialogHeight)

        // The root view's height is changed 50 ms later, on the view's queue, rather than at once;
        // the params object is read now and changed inside the posted block. With heightRatio 0.7
        // on a 2000 px screen, every height here becomes 0.9 × 2000 = 1800 px.
        val view = binding.root
        val params = view.layoutParams as FrameLayout.LayoutParams
        view.postDelayed({
            params.apply {
                height = maxDialogHeight
            }.also { view.layoutParams = it }
        }, 50)
    }

    /**
     * Applies expandedHeight to the root view, after the same 50 ms delay, and at once to the peek
     * height and the window.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = binding.root
        val params = rootView.layoutParams as FrameLayout.LayoutParams
        rootView.postDelayed({
            params.apply {
                height = expandedHeight.toInt()
            }.also { rootView.layoutParams = it }
        }, 50)

        applyPeekHeight(expandedHeight.toInt())
        applyDialogHeight(expandedHeight.toInt())
    }

    /**
     * Clears the background of the Material sheet container so only this dialog's content is
     * drawn.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Looks up the standard Material sheet container in the dialog window and returns its
     * behavior, or null when the dialog or that view is missing.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        val bottomSheet =
            dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        return if (bottomSheet == null) {
            null
        } else {
            BottomSheetBehavior.from(bottomSheet)
        }
    }

    /**
     * Undoes enlargedLayout by applying expandedHeight again, in the same steps onViewCreated
     * uses.
     */
    override fun expandedLayout() {
        applyPeekHeight(expandedHeight.toInt())
        applyDialogHeight(expandedHeight.toInt())

        val rootView = binding.root
        val params = rootView.layoutParams as FrameLayout.LayoutParams
        rootView.postDelayed({
            params.apply {
                height = expandedHeight.toInt()
            }.also { rootView.layoutParams = it }
        }, 50)
    }

}
