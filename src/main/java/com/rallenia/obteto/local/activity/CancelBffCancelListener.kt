/*
 * Handles a dismissed cancel-BFF dialog by turning the given switch back on with
 * toggleSwitch(true), whatever the request code.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class CancelBffCancelListener(private val button: MaterialSwitchButton) : OnDialogCancelListener {
    override fun onCanceled(requestCode: Int) {
        button.toggleSwitch(true)
    }
}
