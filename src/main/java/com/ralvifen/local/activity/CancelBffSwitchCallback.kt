/*
 * Callback that sets the given switch to the opposite of the boolean it receives.
 */
package com.ralvifen.local.activity

import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

internal class CancelBffSwitchCallback(private val button: MaterialSwitchButton) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        button.toggleSwitch(!checked)
    }
}
