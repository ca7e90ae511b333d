package com.ralvifen.local.activity

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton

/**
 * Dismissing this dialog puts the switch back on, as if nothing was toggled.
 */
internal class SwitchOnCancelListener(private val button: MaterialSwitchButton) : OnDialogCancelListener {
    override fun onCanceled(which: Int) {
        button.setCheckedState(true)
    }
}
