/*
 * On a dialog's positive click, calls MoreSettingActivity.callSetBff when a friend is present,
 * then always calls callTrackCancelBff with "confirm", using an empty user id if friendInfo is
 * null.
 */
package com.ralvifen.local.activity

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton

class NotifyCancelBffPositiveListener(
    private val friendInfo: FriendInfo?,
    private val activity: MoreSettingActivity,
    private val button: MaterialSwitchButton,
) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        // The same FriendInfo fills both friend arguments, and the callback sets the switch's
        // checked state.
        friendInfo?.let { MoreSettingActivity.callSetBff(activity, it, it,
            true, { checked: Boolean -> button.setCheckedState(checked) }
        ) }
        MoreSettingActivity.callTrackCancelBff(activity, "confirm", friendInfo?.friendsUserid ?: "")
    }
}
