/*
 * Callback that receives a switch button's new open state and the button itself.
 */
package com.rallenia.obteto.local.widget.switchbutton

interface SwitchChangeListener {
    fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton)
}
