/*
 * Answers the dialog's positive button by calling LiveManager.quitLive and ignores the request
 * code.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

class CloseAsViewerOrMultiPositiveListener : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        LiveManager.quitLive()
    }
}
