/*
 * A negative-button listener whose handler is empty, so the click calls nothing in LiveManager.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class CloseAsViewerOrMultiNegativeListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
    }
}
