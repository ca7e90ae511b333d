package com.rallenia.obteto.live.ui.viewmodel

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

/**
 * The negative click does nothing. requestCode is unused, so any dialog can share this.
 */
private class SystemDialogNegativeListener : OnDialogNegativeListener{
    override fun onNegativeButtonClicked(requestCode: Int) {
    }
}
