/*
 * Shows a message with confirm and cancel buttons whose texts come from the fragment arguments
 * that newInstance writes and bindView reads back. The listener is held in a plain field set
 * through setOnConfirmListener, which returns the dialog for chaining. Cancel dismisses the dialog
 * and then notifies the listener, while confirm only notifies it, leaving any dismissal to the
 * listener.
 */
package com.rallenia.obteto.common.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import com.rallenia.obteto.common.R
import com.rallenia.obteto.common.base.BaseDialogFragment
import com.rallenia.obteto.common.databinding.LayoutCommonConfirmAlterDialogBinding

class ConfirmAlterDialog : BaseDialogFragment() {

    private var onConfirmListener: OnConfirmListener? = null

    companion object {
        private const val EXTRA_MSG = "msg"
        private const val EXTRA_CONFIRM = "confirm"
        private const val EXTRA_CANCEL = "cancel"

        /**
         * Null confirm or cancel texts are left out of the bundle, so the layout's own button
         * texts stay.
         */
        @JvmStatic
        fun newInstance(msg: String, confirm: String? = null, cancel: String? = null) =
            ConfirmAlterDialog().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_MSG, msg)
                    confirm?.let { putString(EXTRA_CONFIRM, it) }
                    cancel?.let { putString(EXTRA_CANCEL, it) }
                }
            }
    }

    override fun getLayoutRes(): Int = R.layout.layout_common_confirm_alter_dialog

    /**
     * Seventy percent of screen width; for example 1080 px wide gives 756 px.
     */
    override fun getWidth(displayMetrics: DisplayMetrics): Int = (displayMetrics.widthPixels * 0.7F).toInt()

    override fun bindView(view: View) {
        val itemView = LayoutCommonConfirmAlterDialogBinding.bind(view)
        // A missing message shows as empty text.
        itemView.tvCommonConfirmDialogMsg.text = arguments?.getString(EXTRA_MSG) ?: ""
        arguments?.getString(EXTRA_CANCEL)?.let { cancel ->
            itemView.tvCommonConfirmDialogCancel.text = cancel
        }
        itemView.tvCommonConfirmDialogCancel.setOnClickListener {
            dismissAllowingStateLoss()
            onConfirmListener?.onCancel(it)
        }
        arguments?.getString(EXTRA_CONFIRM)?.let { confirm ->
            itemView.tvCommonConfirmDialogConfirm.text = confirm
        }
        itemView.tvCommonConfirmDialogConfirm.setOnClickListener {
            onConfirmListener?.onConfirm(it)
        }
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?): ConfirmAlterDialog {
        this.onConfirmListener = onConfirmListener
        return this
    }

    interface OnConfirmListener {
        /**
         * 确定点击回调
         *
         * @param view view
         */
        fun onConfirm(view: View)

        fun onCancel(view: View)
    }
}
