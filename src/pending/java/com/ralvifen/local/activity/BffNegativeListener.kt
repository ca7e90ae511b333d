/*
 * Negative-button listener for the cancel-bff dialog: restores the switch to checked and tracks a
 * cancel action for the friend.
 */
package com.ralvifen.local.activity

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton

internal class BffNegativeListener(
    private val button: MaterialSwitchButton,
    private val activity: MoreSettingActivity,
    private val info: FriendsInfoListModel.FriendInfo?
) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(which: Int) {
        button.setCheckedState(true)
        // A null friend record is still tracked, with an empty id.
        activity.callTrackCancelBff("cancel", info?.friendsUserid.orEmpty())
    }
}
