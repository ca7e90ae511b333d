/*
 * Handles the positive button of the dissolve-relation dialog: it switches the stored view, cast
 * to MaterialSwitchButton, to off and records a block-friend click track with the stranger flag.
 */
package com.rallenia.obteto.local.activity

import android.view.View
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class DissolveRelationPositiveListener(val view: View,
                                       val activity: MoreSettingActivity,
                                       val isStranger: Boolean) : OnDialogPositiveListener {
    /**
     * Does exactly what the cancel handler does, including the cancel action id; a view of another
     * type makes the cast throw.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        (view as MaterialSwitchButton).toggleSwitch(false)
        activity.clickBlockFriendTrack("cancel", isStranger)
    }
}
