/*
 * A negative-button listener with an empty handler, so the click changes no live state.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class OnRoomCloseNegativeListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
    }
}
