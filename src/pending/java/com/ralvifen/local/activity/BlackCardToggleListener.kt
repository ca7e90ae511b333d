/*
 * On each toggle, tracks the block-card click with the fixed black flag, then has the activity
 * show the block dialog; checked is ignored.
 */
package com.ralvifen.local.activity

import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import unnamed.OnSwitchToggleListener

internal class BlackCardToggleListener(
    private val activity: MoreSettingActivity,
    private val black: Boolean,
) : OnSwitchToggleListener {
    override fun onSwitchToggleChange(checked: Boolean, button: MaterialSwitchButton) {
        activity.trackBlackCardClick("black_card", black)
        activity.callShowBlockDialog(button, black)
    }
}
