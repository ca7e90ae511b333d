/*
 * Shows a message with confirm and cancel buttons in a dialog fragment whose texts come from its
 * arguments Bundle. newInstance packs the message and any optional labels into the arguments, and
 * bindView reads them back, so an absent label keeps the layout's default text. Clicks go to a
 * listener set through setOnConfirmListener. Cancel dismisses before notifying, while confirm
 * leaves dismissal to the listener.
 */
package com.ralvifen.common.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View

import com.ralvifen.common.R
import com.ralvifen.common.base.BaseDialogFragment
import com.ralvifen.common.databinding.LayoutCommonConfirmAlterDialogBinding

import kotlin.jvm.JvmStatic

/**
 * @Description: 通用提示
 */
class ConfirmAlterDialog : BaseDialogFragment() {


    /**
     * Held only as a field, not in the arguments, so it is null after the system recreates the
     * fragment.
     */
    private var onConfirmListener: OnConfirmListener? = null

    override fun bindView(view: View) {

        LayoutCommonConfirmAlterDialogBinding.bind(view)?.apply {
            tvCommonConfirmDialogMsg.text = arguments?.getString(EXTRA_MSG).orEmpty()
            arguments?.getString(EXTRA_CANCEL)?.let { tvCommonConfirmDialogCancel.text = it }
            tvCommonConfirmDialogCancel.setOnClickListener {
                dismissAllowingStateLoss()
                onConfirmListener?.onCancel(it)
            }
            arguments?.getString(EXTRA_CONFIRM)?.let { tvCommonConfirmDialogConfirm.text = it }
            tvCommonConfirmDialogConfirm.setOnClickListener {
                onConfirmListener?.onConfirm(it)
            }
        }
    }

    override fun getLayoutRes() = R.layout.layout_common_confirm_alter_dialog

    /**
     * Width is 70% of the screen width in pixels, for example 1080 gives 756.
     */
    override fun getWidth(displayMetrics: DisplayMetrics) = (displayMetrics.widthPixels * 0.7F).toInt()

    interface OnConfirmListener {
        fun onCancel(view: View)
        fun onConfirm(view: View)
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?): ConfirmAlterDialog {
        this.onConfirmListener = onConfirmListener
        return this
    }

    companion object {

        const val EXTRA_MSG = "msg"
        const val EXTRA_CONFIRM = "confirm"
        const val EXTRA_CANCEL = "cancel"

        @JvmStatic
        fun newInstance(msg: String, confirm: String? = null, cancel: String? = null): ConfirmAlterDialog {
            val fragment = ConfirmAlterDialog()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_MSG, msg)
                confirm?.let { putString(EXTRA_CONFIRM, it) }
                cancel?.let { putString(EXTRA_CANCEL, it) }
            }
            return fragment
        }
    }
}
