/*
 * Holds the cancel listener only through a weak reference, so this wrapper does not keep it from
 * being garbage collected.
 */
package com.ralvifen.common.ui.widget.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WrappedCancelListener(delegate: DialogInterface.OnCancelListener?): DialogInterface.OnCancelListener {

    @JvmField
    var weakRef: WeakReference<DialogInterface.OnCancelListener?> = WeakReference<DialogInterface.OnCancelListener?>(delegate)

    override fun onCancel(dialog: DialogInterface?) {
        // After the delegate has been collected, or if it was null, the cancel event is dropped.
        weakRef.get()?.onCancel(dialog)
    }
}
