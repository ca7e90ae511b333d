/*
 * Listener for a dialog's negative button; the request code is ignored and nothing happens.
 */
package com.rallenia.obteto.local.chat.conversation.extension

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

internal class SensitiveSendNegativeListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        // no-op
    }
}
