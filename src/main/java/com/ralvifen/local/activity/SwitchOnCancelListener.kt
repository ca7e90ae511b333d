/*
 * Dialog cancel listener that turns the given switch back on when the dialog is cancelled; the
 * index is ignored.
 */
package com.ralvifen.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

internal class SwitchOnCancelListener(private val button: MaterialSwitchButton) : OnDialogCancelListener {
    override fun onCanceled(which: Int) {
        button.toggleSwitch(true)
    }
}
