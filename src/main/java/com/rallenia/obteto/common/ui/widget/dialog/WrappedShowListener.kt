/*
 * Forwards show events to a weakly held delegate. If that delegate was null or has been
 * garbage-collected, onShow does nothing.
 */
package com.rallenia.obteto.common.ui.widget.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WrappedShowListener(delegate: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {
    private var weakRef = WeakReference(delegate)

    override fun onShow(dialog: DialogInterface?) {
        val listener = weakRef.get()
        listener?.onShow(dialog)
    }
}
