/*
 * Clears LiveManager.closeHintdialog when the dialog is dismissed, so the manager stops pointing
 * at a closed dialog.
 */
package com.rallenia.obteto.live.ui.floating

import android.content.DialogInterface

import com.rallenia.obteto.common.ui.widget.dialog.NoLeakDialogFragment

class CloseAsAnthorDismissListener : NoLeakDialogFragment.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        LiveManager.closeHintdialog = null
    }
}
