/*
 * Negative-button listener for a SystemDialog: it dismisses the dialog and records "cancel" for
 * this position through the fragment's updateStatusItemAt.
 */
package com.ralvifen.local.profile

import com.ralvifen.common.ui.widget.dialog.system.SystemDialog
import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener

class DialogNegativeHandler(
    private val dialog: SystemDialog,
    private val fragment: ProfileDetailFragment,
    private val position: Int
) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(which: Int) {
        dialog.dismiss()
        fragment.updateStatusItemAt(position, "cancel")
    }
}
