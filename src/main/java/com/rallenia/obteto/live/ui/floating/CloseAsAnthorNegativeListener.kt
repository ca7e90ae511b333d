/*
 * Answers the dialog's negative button by calling LiveManager.closeAuthorLive and ignores the
 * request code.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class CloseAsAnthorNegativeListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        LiveManager.closeAuthorLive()
    }
}
