/*
 * A positive-button listener with an empty handler, so the click starts no LiveManager action.
 */
package com.rallenia.obteto.live.ui.floating

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

class CloseAsAnthorPositiveListener : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
    }
}
