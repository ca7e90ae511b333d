/*
 * Forwards dismiss events to a weakly held delegate, so the caller must keep the delegate strongly
 * referenced elsewhere or events are lost.
 */
package com.rallenia.obteto.common.ui.widget.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WrappedDismissDialogListener(delegate: DialogInterface.OnDismissListener?) :
    DialogInterface.OnDismissListener {
    private var weakRef = WeakReference(delegate)

    override fun onDismiss(dialog: DialogInterface?) {
        val listener = weakRef.get()
        listener?.onDismiss(dialog)
    }
}
