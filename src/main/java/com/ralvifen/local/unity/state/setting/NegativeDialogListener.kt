/*
 * Handles a negative-button click on any dialog by doing nothing with the given dialog id.
 */
package com.ralvifen.local.unity.state.setting

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class NegativeDialogListener : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(dialogId: Int) = Unit
}
