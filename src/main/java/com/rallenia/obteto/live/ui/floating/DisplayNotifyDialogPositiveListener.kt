/*
 * Runs the optional callback when the positive button is clicked; if the callback is null, the
 * click does nothing.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

class DisplayNotifyDialogPositiveListener(private val callback:(()->Unit)?) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        callback?.invoke()
    }
}
