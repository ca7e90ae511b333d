/*
 * Forwards dismiss events to a listener held weakly, so the dismiss callback does not keep that
 * listener alive.
 */
package com.ralvifen.common.ui.widget.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WrappedDismissDialogListener(delegate: DialogInterface.OnDismissListener?) :
    DialogInterface.OnDismissListener {

    @JvmField
    var weakRef: WeakReference<DialogInterface.OnDismissListener?>

    override fun onDismiss(dialog: DialogInterface?) {
        weakRef.get()?.onDismiss(dialog)
    }

    init {
        // The property has no initializer, so this init block must assign it before any dismiss
        // callback runs.
        weakRef = WeakReference<DialogInterface.OnDismissListener?>(delegate)
    }
}
