/*
 * Shows a bottom sheet dialog fragment whose content view, height and cancel behaviour come from a
 * nested Builder. The caller sets up a Builder, and Builder.show creates the fragment around it
 * and shows it through the given fragment manager. When the view is created, the fragment adds the
 * builder's child view to the binding root. It then picks one height: wrap content, a fraction of
 * screen height, or a fixed pixel value. That height is applied to the content, the root, the peek
 * height and the window. A fragment built with the no-arg constructor, as Android does when it
 * recreates fragments, has no builder and closes itself.
 */
package com.rallenia.obteto.local.spaceprop.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.rallenia.obteto.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.common.YacBaseApplication
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding

//限制全屏和屏幕比例
class CustomBottomSheetDialog2() : BottomSheetDialogFragment() {

    /**
     * Inflated lazily from the fragment's layoutInflater the first time onCreateView or
     * onViewCreated reads it.
     */
    private val binding: BottomSheetParentLayoutBinding by lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when the no-arg constructor is used, which makes onViewCreated dismiss at once.
     */
    var builder: Builder? = null

    companion object {
        /**
         * Its values are read only in onViewCreated, so changing them after the view is created
         * has no effect; the setters return the builder for chaining.
         */
        class Builder {
            //自适应高度
            var autoHeight: Boolean = false

            //高度占屏幕的比例
            var ratioHeight: Float = 0F

            //自定义高度
            var customHeight: Int = 0

            //外部可以点击取消弹窗
            var outsideCancelable = true

            //拖拽取消弹窗开关
            var cancelable = true

            //弹窗消失监听
            var mDismissListener: DialogInterface.OnDismissListener? = null

            //拖拽取消回调
            var onCancelListener: () -> Unit = {}

            var childView: View? = null

            /**
             * Reassigned on each show call, so it holds the most recently created fragment.
             */
            lateinit var sheetDialog2: CustomBottomSheetDialog2

            fun setAutoHeight(autoHeight: Boolean) = apply { this.autoHeight = autoHeight }

            fun setRatioHeight(ratioHeight: Float) = apply { this.ratioHeight = ratioHeight }

            fun setCustomHeight(customHeight: Int) = apply { this.customHeight = customHeight }

            fun setMDismissListener(listener: DialogInterface.OnDismissListener?) = apply { this.mDismissListener = listener }

            fun setChildView(childView: View?) = apply { this.childView = childView }

            fun setOnCancelListener(listener: () -> Unit) = apply { this.onCancelListener = listener }

            /**
             * Exceptions thrown by show are swallowed, so the returned fragment may never have
             * been shown.
             */
            fun show(fragmentManager: FragmentManager, tag: String = ""): CustomBottomSheetDialog2 {
                sheetDialog2 = CustomBottomSheetDialog2(this)
                try {
                    sheetDialog2.show(fragmentManager, tag)
                } catch (_: Exception) {
                }
                return sheetDialog2
            }
        }
    }

    constructor(builder: Builder) : this() {
        this.builder = builder
    }

    /**
     * Looked up afresh on every access from the dialog window; it is null before the dialog
     * exists.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = dialog?.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }


    /**
     * Non-positive heights are ignored; in auto-height mode the height is WRAP_CONTENT (-2), so
     * the window keeps its default layout, and a customHeight of 0 does the same.
     */
    private fun setMaxHeight(maxHeight: Int) {
        if (maxHeight <= 0) return
        dialog?.window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    private fun setPeekHeight(peek: Int) {
        bottomSheetBehavior?.peekHeight = peek
    }


    /**
     * Runs the builder's dismiss listener with the current dialog before removing the fragment.
     */
    override fun dismiss() {
        (builder?.mDismissListener)?.onDismiss(dialog)
        val manager = fragmentManager
        if (manager != null && !requireFragmentManager().isStateSaved) {
            super.dismissAllowingStateLoss()
        } else {
            super.dismissAllowingStateLoss()
        }
    }

    override fun getTheme(): Int {
        return R.style.TransBottomSheetDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Clears the window background so only the inflated layout draws, and lets content extend
     * behind the navigation bar.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //如果还是没有被设置则直接关闭
        if (builder == null) {
            dismiss()
            return
        }

        val childView = builder?.childView

        if (childView != null) {
            binding.root.addView(childView, -1, -1)
        }

        //高度
        val currentHeight = when {
            // autoHeight wins over both other settings. With ratioHeight 0.5 and a 2000 px screen
            // the height is 1000; with ratioHeight 0 the customHeight is used as pixels.
            builder!!.autoHeight -> {
                WindowManager.LayoutParams.WRAP_CONTENT
            }

            builder!!.ratioHeight == 0.0f -> {
                builder!!.customHeight
            }

            else -> {
                (ScreenUtils.getScreenHeight(YacBaseApplication.context) * builder!!.ratioHeight).toInt()
            }
        }

        //设置高度
        val child = binding.root.getChildAt(0)
        // The cast assumes the root is a RelativeLayout, so its first child carries RelativeLayout
        // params.
        val layoutParams = child.layoutParams as RelativeLayout.LayoutParams
        // Applied after 50 ms rather than immediately; in auto mode the value is WRAP_CONTENT
        // either way, since currentHeight already equals -2.
        child.postDelayed({
            layoutParams.height =
                if (builder!!.autoHeight) RelativeLayout.LayoutParams.WRAP_CONTENT else currentHeight
            child.layoutParams = layoutParams
        }, 50)

        LogUtils.d(
            "CustomBottomSheetDialog2",
            """
                            CustomBottomSheetDialog2 ===> onViewCreated() called with:
                            childView = $childView,
                            height = $currentHeight,
                            childView?.measuredHeight = ${childView?.measuredHeight},
                        """.trimIndent()
        )


        // 设置根布局高度
        val dView = binding.root
        // The cast assumes the root sits inside a FrameLayout.
        val layoutParams1 = dView.layoutParams as FrameLayout.LayoutParams
        dView.postDelayed({
            layoutParams1.height =
                if (builder!!.autoHeight) FrameLayout.LayoutParams.WRAP_CONTENT else currentHeight
            dView.layoutParams = layoutParams1
        }, 50)

        // Peek height needs real pixels, so WRAP_CONTENT is not passed to it.
        if (!builder!!.autoHeight) {
            setPeekHeight(currentHeight)
        }

        // 设置Dialog的最大高度
        setMaxHeight(currentHeight)

        dialog?.setCanceledOnTouchOutside(builder!!.outsideCancelable)
        // When outside taps may not close the sheet, hiding by dragging is turned off as well.
        if (!builder!!.outsideCancelable) {
            bottomSheetBehavior?.isHideable = false
        }

        dialog?.setCancelable(builder!!.cancelable)
        // Sends dialog dismissal through this fragment's dismiss so the builder's listener runs.
        dialog?.setOnDismissListener {
            dismiss()
        }
        // Only cancel events, such as a back press or an allowed outside tap, reach the builder's
        // lambda.
        dialog?.setOnCancelListener {
            builder?.onCancelListener?.invoke()
        }
    }

    /**
     * Makes the sheet container transparent so rounded or transparent corners in the content are
     * not covered.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, i: Int) {
        super.setupDialog(dialog, i)
        val window = dialog.window
        if (window != null) {
            val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // 设置背景为透明
                bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
