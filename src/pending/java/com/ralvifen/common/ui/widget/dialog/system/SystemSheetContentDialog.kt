/*
 * Shows a dialog with an optional title, either a text or a caller-supplied content view, up to
 * two buttons and a close image, all configured through a Builder. onViewCreated hides whatever
 * the builder leaves empty and routes each click to the OperationClickListener before dismissing.
 * onResume later positions the window once the content has been measured. The no-arg constructor
 * supplies a default Builder, which shows no title and no buttons.
 */
package com.ralvifen.common.ui.widget.dialog.system

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ralvifen.common.ui.widget.dialog.NoLeakDialogFragment
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.yac.common.databinding.DialogBaseSystemSheetBinding

class SystemSheetContentDialog private constructor(val builder: Builder) : NoLeakDialogFragment() {

    constructor() : this(Builder())

    /**
     * Inflated lazily with the fragment's layoutInflater, so onCreateView, onViewCreated and
     * onResume all work on the same instance.
     */
    private val binding by lazy {
        DialogBaseSystemSheetBinding.inflate(layoutInflater)
    }

    companion object {

        class Builder {
            var title = ""
            var content: String = ""
            var contentView: View? = null
            var clickListener: OperationClickListener? = null
            var positiveText = ""
            var negativeText = ""
            /**
             * A color int passed straight to setTextColor, not a resource id; 0 keeps the layout's
             * color.
             */
            var negativeTextColor = 0

            //是否可以通过点击外部区域取消
            var outsideCancel = false
            var visibleClose = true

            fun build(): SystemSheetContentDialog {
                return SystemSheetContentDialog(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Posted so the root has been laid out and its height is known. The window sits at the
        // top, and verticalMargin, a fraction of screen height, pushes it down so the content plus
        // the close area is vertically centered: with screen 2000, content 800 and close area 168,
        // it gives (2000 - 800 - 168) / 2 / 2000 = 0.258.
        binding.root.post {
            val window = dialog?.window
            if (window != null) {
                window.setGravity(Gravity.TOP)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val layoutParams = window.attributes
                val screenHeight = ScreenUtils.getScreenHeight(requireContext())
                val contentHight = binding.root.height
                val bottomHeight = if (builder.visibleClose) dp2px(56f) else 0
                val verticalMargin = (screenHeight - contentHight - bottomHeight) / 2f / screenHeight
                layoutParams.verticalMargin = verticalMargin
                window.attributes = layoutParams
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val builder = builder
        if (builder.title.isNotEmpty()) {
            binding.titleText.text = builder.title
        } else {
            binding.titleText.isVisible = false
        }
        // A supplied contentView replaces the child at index 1 of the content container; otherwise
        // the content string is shown in contentText.
        builder.contentView?.takeIf {
            it != null
        }?.also {
            binding.content.removeViewAt(1)
            binding.content.addView(it, 1)
        } ?: run {
            binding.contentText.text = builder.content
        }
        // Each button is shown only when its text is non-empty; a click calls the matching
        // listener method, if a listener is set, then dismisses.
        if (builder.positiveText.isNotEmpty()) {
            binding.confirmButton.text = builder.positiveText
            binding.confirmButton.setOnClickListener {
                builder.clickListener?.onPositiveClickListener()
                dismiss()
            }
        } else {
            binding.confirmButton.isVisible = false
        }

        if (builder.negativeText.isNotEmpty()) {
            binding.cancelButton.text = builder.negativeText
            binding.cancelButton.setOnClickListener {
                builder.clickListener?.onNegativeClickListener()
                dismiss()
            }
            if (builder.negativeTextColor != 0) {
                binding.cancelButton.setTextColor(builder.negativeTextColor)
            }
        } else {
            binding.cancelButton.isVisible = false
        }
        binding.cancelImage.isVisible = builder.visibleClose
        binding.cancelImage.setOnClickListener {
            builder.clickListener?.onCloseClickListener()
            dismiss()
        }
        // The content gets a 16 dp top margin only while the close image is visible, and none
        // otherwise.
        val layoutParams = binding.content.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin =
            if (builder.visibleClose) ScreenUtils.dp2px(
                requireContext(),
                16f
            ).toInt() else 0
        binding.content.layoutParams = layoutParams
        dialog?.setCanceledOnTouchOutside(builder.outsideCancel)
    }

}
