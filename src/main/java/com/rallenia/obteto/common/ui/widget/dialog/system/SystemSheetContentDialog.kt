/*
 * Shows a confirm-style dialog with an optional title, a text or custom content view, confirm and
 * cancel buttons, and a close icon, all driven by a Builder. onViewCreated hides each part whose
 * Builder text is empty. It also sends each button tap to the matching OperationClickListener
 * method before dismissing. onResume then waits for layout and places the window from the top with
 * a margin that centers it vertically.
 */
package com.rallenia.obteto.common.ui.widget.dialog.system

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment
import com.rallenia.obteto.common.utils.ScreenUtils
import com.rallenia.obteto.yac.common.databinding.DialogBaseSystemSheetBinding

/**
 * 系统样式内容弹出框：标题、内容（或自定义view）、确认/取消按钮
 */
class SystemSheetContentDialog private constructor(val builder: Builder) : NoLeakDialogFragment() {

    /**
     * Used when no Builder is passed, as when the framework re-creates the fragment; that instance
     * renders with default Builder values.
     */
    constructor() : this(Builder())

    /**
     * Inflated lazily with no parent, so onCreateView creates it on first use and later accesses
     * reuse it.
     */
    private val binding: DialogBaseSystemSheetBinding by lazy {
        DialogBaseSystemSheetBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posted so the root has been laid out and its height is known before the margin is
        // computed.
        binding.root.post {
            dialog?.window?.run {
                setGravity(Gravity.TOP)
                setBackgroundDrawable(ColorDrawable(0))
                val layoutParams = attributes
                // verticalMargin is a fraction of the screen height; e.g. a 2000 px screen, a 600
                // px root and a 168 px close reserve give (2000 - 600 - 168) / 2 / 2000 = 0.308.
                val screenHeight = ScreenUtils.getScreenHeight(requireContext())
                // 垂直居中，显示关闭按钮时预留其高度
                layoutParams.verticalMargin = (screenHeight
                        - binding.root.height
                        - if (builder.visibleClose) dp2px(56f) else 0) / 2f / screenHeight
                attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (builder.title.isNotEmpty()) {
            binding.tvTitle.text = builder.title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        // 添加自定义view
        if (builder.contentView == null) {
            binding.tvContent.text = builder.content
        } else {
            // Swaps out whatever child sits at index 1 and inserts the custom view at the same
            // index, so sibling order is kept.
            binding.content.removeViewAt(1)
            binding.content.addView(builder.contentView, 1)
        }
        if (builder.positiveText.isNotEmpty()) {
            binding.btnConfirm.text = builder.positiveText
            binding.btnConfirm.setOnClickListener {
                // The callback runs before dismiss; with no listener set, the tap still dismisses.
                builder.clickListener?.onPositiveClickListener()
                dismiss()
            }
        } else {
            binding.btnConfirm.visibility = View.GONE
        }

        if (builder.negativeText.isNotEmpty()) {
            binding.btnCancel.text = builder.negativeText
            binding.btnCancel.setOnClickListener {
                builder.clickListener?.onNegativeClickListener()
                dismiss()
            }
            // This is a color value, not a resource id; 0 keeps the layout's color.
            if (builder.negativeTextColor != 0) {
                binding.btnCancel.setTextColor(builder.negativeTextColor)
            }
        } else {
            binding.btnCancel.visibility = View.GONE
        }

        binding.imDialogBaseCancel.visibility =
            if (builder.visibleClose) View.VISIBLE else View.GONE
        binding.imDialogBaseCancel.setOnClickListener {
            builder.clickListener?.onCloseClickListener()
            dismiss()
        }
        (binding.content.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Adds the 16 dp top gap only when the close icon shows, matching the height reserved
            // in onResume.
            topMargin = if (builder.visibleClose) ScreenUtils.dp2px(requireContext(), 16f) else 0
            binding.content.layoutParams = this
        }
        dialog?.setCanceledOnTouchOutside(builder.outsideCancel)
    }

    companion object {

        class Builder {
            var title: String = ""

            var content: String = ""

            var contentView: View? = null

            var positiveText: String = ""

            var negativeText: String = ""

            var negativeTextColor = 0

            var clickListener: OperationClickListener? = null

            // 是否展示右上角关闭按钮
            var visibleClose: Boolean = true

            // 是否允许点击外部关闭dialog
            var outsideCancel: Boolean = false
            /**
             * Nothing is validated: an all-default Builder yields only the close icon and an empty
             * text view.
             */
            fun build(): SystemSheetContentDialog {
                return SystemSheetContentDialog(this)
            }
        }

    }

}
