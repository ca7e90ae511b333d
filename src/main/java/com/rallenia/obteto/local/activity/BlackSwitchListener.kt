/*
 * Handles toggles of the black-card switch: every toggle, in either direction, records a click
 * track and opens the black dialog, passing the activity's stranger flag to both.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.local.widget.switchbutton.SwitchChangeListener

class BlackSwitchListener(val activity: MoreSettingActivity) : SwitchChangeListener {
    override fun onSwitchToggleChange(isOpen: Boolean, button: MaterialSwitchButton) {
        activity.itemClickTrack("black_card", activity.isStranger())
        activity.showBlackDialog(button, activity.isStranger())
    }
}
