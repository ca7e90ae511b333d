/*
 * Forwards cancel events to a delegate held only weakly. Once the delegate is collected, or if it
 * was null, cancels are dropped.
 */
package com.rallenia.obteto.common.ui.widget.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WrappedCancelListener(delegate: DialogInterface.OnCancelListener?) :
    DialogInterface.OnCancelListener {
    private var weakRef = WeakReference(delegate)

    override fun onCancel(dialog: DialogInterface?) {
        val listener = weakRef.get()
        listener?.onCancel(dialog)
    }
}
