/*
 * Handles a dismissed dissolve-relation dialog: it turns the stored switch off and logs a
 * block-friend click track with action cancel and the stranger flag.
 */
package com.rallenia.obteto.local.activity

import android.view.View
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogCancelListener
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class DissolveRelationCancelListener(val view: View,
                                      val activity: MoreSettingActivity,
                                      val isStranger: Boolean) : OnDialogCancelListener {
    /**
     * The stored view is cast to MaterialSwitchButton, so any other view type throws
     * ClassCastException here.
     */
    override fun onCanceled(requestCode: Int) {
        (view as MaterialSwitchButton).toggleSwitch(false)
        activity.clickBlockFriendTrack("cancel", isStranger)
    }
}
