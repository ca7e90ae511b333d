/*
 * Handles a dialog's positive button by doing nothing, whatever request code it receives.
 */
package com.ralvifen.local

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener

internal class PositiveDialogListener : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
    }
}
