/*
 * Handles the negative button of a delete confirmation dialog by closing it and doing nothing
 * else; requestCode is ignored.
 */
package com.rallenia.obteto.local.contentStream.fragment

import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class DeleteDialogNegativeListener(private val dialogConfirm: SystemDialog) : OnDialogNegativeListener {

    override fun onNegativeButtonClicked(requestCode: Int) {
        // dismissAllowingStateLoss lets the dismiss go through even after the host's state has
        // been saved.
        dialogConfirm.dismissAllowingStateLoss()
    }
}
