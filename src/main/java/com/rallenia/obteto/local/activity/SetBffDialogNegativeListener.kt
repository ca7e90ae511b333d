/*
 * Turns the given switch back off when the set-BFF dialog's negative button is pressed; the
 * request code is ignored.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class SetBffDialogNegativeListener(private val button: MaterialSwitchButton) : OnDialogNegativeListener {

    override fun onNegativeButtonClicked(requestCode: Int) {
        button.toggleSwitch(false)
    }

}
