/*
 * Dialog negative-button listener that turns the given switch off, whichever button index the
 * dialog passes in.
 */
package com.ralvifen.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

internal class SwitchOffNegativeListener(
    private val button: MaterialSwitchButton,
): OnDialogNegativeListener {
    override fun onNegativeButtonClicked(which: Int) {
        button.toggleSwitch(false)
    }
}
