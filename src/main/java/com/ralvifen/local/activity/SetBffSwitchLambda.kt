/*
 * Function object that forwards a Boolean checked state to the wrapped switch's toggleSwitch.
 */
package com.ralvifen.local.activity

import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class SetBffSwitchLambda(
    private val button: MaterialSwitchButton,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        button.toggleSwitch(isChecked)
    }
}
