/*
 * Forwards show events to a weakly held listener; once that listener is collected, or if it was
 * null, shows go unreported.
 */
package com.ralvifen.common.ui.widget.dialog

import android.content.DialogInterface
import java.lang.ref.WeakReference

class WrappedShowListener(delegate: DialogInterface.OnShowListener?) :
    DialogInterface.OnShowListener {

    @JvmField
    var weakRef: WeakReference<DialogInterface.OnShowListener?>

    override fun onShow(dialog: DialogInterface?) {
        weakRef.get()?.onShow(dialog)
    }

    init {
        weakRef = WeakReference(delegate)
    }
}
