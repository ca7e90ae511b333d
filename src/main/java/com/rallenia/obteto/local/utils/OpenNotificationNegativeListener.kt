/*
 * Answers a dialog's negative button by doing nothing, whatever the request code.
 */
package com.rallenia.obteto.local.utils

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class OpenNotificationNegativeListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
    }
}
