/*
 * Ignores the dialog's negative button, whatever request code it carries.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class JoinLiveNegativeListener: OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        // do nothing
    }
}
