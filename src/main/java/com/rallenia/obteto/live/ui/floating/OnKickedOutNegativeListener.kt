/*
 * A negative-button listener whose handler is empty, so the click triggers nothing.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class OnKickedOutNegativeListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
    }
}
