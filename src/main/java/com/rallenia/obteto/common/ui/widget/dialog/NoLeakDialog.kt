package com.rallenia.obteto.common.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import java.lang.ref.WeakReference

/**
 * Dialog that keeps its cancel, dismiss and show listeners itself and hands Dialog only a relay
 * that reaches them through a weak reference to this dialog. Dialog turns each listener into a
 * Message that can outlive the dialog in a HandlerThread's message pool; that Message then pins
 * only the small relay, not the listener (usually the DialogFragment) or its context.
 */
class NoLeakDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    private var cancelListener: DialogInterface.OnCancelListener? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null
    private var showListener: DialogInterface.OnShowListener? = null

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        cancelListener = listener
        val self = WeakReference(this)
        super.setOnCancelListener(listener?.let { DialogInterface.OnCancelListener { d -> self.get()?.cancelListener?.onCancel(d) } })
    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        dismissListener = listener
        val self = WeakReference(this)
        super.setOnDismissListener(listener?.let { DialogInterface.OnDismissListener { d -> self.get()?.dismissListener?.onDismiss(d) } })
    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
        showListener = listener
        val self = WeakReference(this)
        super.setOnShowListener(listener?.let { DialogInterface.OnShowListener { d -> self.get()?.showListener?.onShow(d) } })
    }
}
