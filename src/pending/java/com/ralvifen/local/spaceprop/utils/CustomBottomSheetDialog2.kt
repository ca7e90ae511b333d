/*
 * Shows a bottom sheet dialog fragment whose content and sizing come from a Builder stored at
 * construction. Builder.show creates the fragment with itself and shows it, ignoring any
 * exception. In onViewCreated, the builder's view is added to the parent layout and one height is
 * chosen: wrap content, a fraction of screen height, or a fixed pixel count. That height is
 * applied to the child's and the root's layout params after 50 ms and is also used as the peek
 * height and the window height; the cancel flags are applied after that. setupDialog and onStart
 * make the sheet and window backgrounds transparent. An instance built with the no-argument
 * constructor, as when the system recreates it, has no builder and dismisses itself.
 */
package com.ralvifen.local.spaceprop.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentManager
import com.ralvifen.common.YacBaseApplication
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.common.utils.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.BottomSheetParentLayoutBinding

class CustomBottomSheetDialog2 : BottomSheetDialogFragment {

    private val bindingLazy: Lazy<BottomSheetParentLayoutBinding> = lazy {
        BottomSheetParentLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Set only by the Builder constructor; it is null when the no-argument constructor is used.
     */
    private var builder: Builders.Builder? = null

    constructor()

    constructor(builder: Builders.Builder) {
        this.builder = builder
    }

    fun setPeekHeight(peekHeight: Int) {
        // Does nothing until the dialog window contains the design_bottom_sheet view.
        getBottomSheetBehavior()?.setPeekHeight(peekHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a builder there is nothing to show, so the dialog closes and no sizing runs.
        if (builder == null) {
            dismiss()
            return
        }

        val childView = builder?.getView()
        if (childView != null) {
            // Added at MATCH_PARENT both ways at first; the height is replaced by the delayed
            // update below.
            binding.root.addView(
                childView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // Wrap content wins over ratio, and ratio wins over fixed height. Example: ratio 0.5 on a
        // 2000 px screen gives 1000. Ratio 0 falls through to the fixed height, which defaults to
        // 0.
        val height = when {
            builder!!.isWrapContent() -> ViewGroup.LayoutParams.WRAP_CONTENT
            builder!!.getHeightRatio() != 0f -> {
                (ScreenUtils.getScreenHeight(YacBaseApplication.context) * builder!!.getHeightRatio()).toInt()
            }

            else -> builder!!.getFixedHeight()
        }

        // Takes the root's first child, so the root must have at least one child. The cast needs
        // the root to hand out RelativeLayout params.
        val disposableView = binding.root.getChildAt(0)
        val params: RelativeLayout.LayoutParams =
            disposableView!!.layoutParams as RelativeLayout.LayoutParams
        // Runs 50 ms later and checks the builder's wrap flag again before setting the child's
        // height.
        disposableView.postDelayed({
            params.height =
                if (getBuilder(this@CustomBottomSheetDialog2)!!.isWrapContent()) RelativeLayout.LayoutParams.WRAP_CONTENT
                else height
            disposableView.layoutParams = params
        }, 50)

        LogUtils.d(
            TAG,
            """
                            CustomBottomSheetDialog2 ===> onViewCreated() called with:
                            childView = $childView,
                            height = $height,
                            childView?.measuredHeight = ${childView?.measuredHeight},
                        """.trimIndent()
        )

        val root = binding.root
        val frameParams: FrameLayout.LayoutParams =
            root.layoutParams as FrameLayout.LayoutParams
        // Gives the root the same height after 50 ms, so the parent layout and the child match.
        root.postDelayed({
            frameParams.height =
                if (getBuilder(this@CustomBottomSheetDialog2)!!.isWrapContent()) ViewGroup.LayoutParams.WRAP_CONTENT
                else height
            root.layoutParams = frameParams
        }, 50)

        // WRAP_CONTENT is -2. It skips the peek height here and also fails the positive check in
        // applyWindowHeight, so the window keeps its size.
        if (!builder!!.isWrapContent()) setPeekHeight(height)
        applyWindowHeight(height)

        dialog?.setCanceledOnTouchOutside(builder!!.isCanceledOnTouchOutside())
        // When touching outside does not cancel, dragging the sheet away is blocked too.
        if (!builder!!.isCanceledOnTouchOutside()) getBottomSheetBehavior()?.isHideable = false
        dialog?.setCancelable(builder!!.isCancelable())
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val window = dialog.window ?: return
        val bottomSheet = window
            .findViewById<View?>(R.id.design_bottom_sheet)
        // Clears the sheet container's background, so only the content's own background shows.
        bottomSheet?.setBackgroundColor(Color.TRANSPARENT)
    }

    private val binding: BottomSheetParentLayoutBinding get() = bindingLazy.value

    private fun getBuilder(dialog: BottomSheetDialogFragment): Builders.Builder? {
        // The cast always holds here, because the only callers pass this.
        return (dialog as CustomBottomSheetDialog2).builder
    }

    fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        // Looks the sheet up again on each call. Returns null before the dialog exists or when its
        // window has no design_bottom_sheet view.
        val bottomSheetDialog = dialog
        val bottomDialog = bottomSheetDialog?.window?.findViewById<View?>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        return if (bottomDialog != null) {
            BottomSheetBehavior.from(bottomDialog)
        } else {
            null
        }
    }

    fun applyWindowHeight(height: Int) {
        // Example: 0 (the fixed default) or WRAP_CONTENT returns at once. 1000 makes the window
        // full width by 1000 px and anchors it to the bottom.
        if (height <= 0) return

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    companion object Builders {
        private const val TAG = "CustomBottomSheetDialog2"

        /**
         * Defaults are no wrap, fixed height 0, ratio 0, both cancel flags true and no view. With
         * these defaults no window height is applied.
         */
        class Builder {

            private var wrapContent: Boolean = false
            private var fixedHeight: Int = 0
            private var heightRatio: Float = 0f

            private var canceledOnTouchOutside: Boolean = true
            private var cancelable: Boolean = true

            private var view: View? = null

            fun isWrapContent(): Boolean {
                return wrapContent
            }

            fun isCancelable(): Boolean {
                return cancelable
            }

            fun getView(): View? {
                return view
            }

            fun getFixedHeight(): Int {
                return fixedHeight
            }

            fun isCanceledOnTouchOutside(): Boolean {
                return canceledOnTouchOutside
            }

            fun getHeightRatio(): Float {
                return heightRatio
            }

            fun setWrapContent(wrapContent: Boolean) {
                this.wrapContent = wrapContent
            }

            fun setCancelable(cancelable: Boolean) {
                this.cancelable = cancelable
            }

            fun setView(view: View?) {
                this.view = view
            }

            fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
                this.canceledOnTouchOutside = canceledOnTouchOutside
            }

            fun setHeightRatio(heightRatio: Float) {
                this.heightRatio = heightRatio
            }

            fun show(fragmentManager: FragmentManager, tag: String = ""): CustomBottomSheetDialog2 {
                val dialogFragment = CustomBottomSheetDialog2(this)
                // Any exception from show is ignored, so the returned fragment may not be showing.
                try {
                    dialogFragment.show(fragmentManager, tag)
                } catch (e: Exception) {
                }
                return dialogFragment
            }
        }
    }
}
