/*
 * On a dialog's positive click, calls MoreSettingActivity.setBffDefault for a present friend, then
 * hands LocalTrack.PageParams.clickDialogAsync a builder for the change_bff_confirm_popup_card
 * click with action "confirm", matching NotifyChangeBffNegativeListener apart from the action id.
 */
package com.ralvifen.local.activity

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.ralvifen.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.track.LocalTrack

class NotifyChangeBffPositiveListener(
    private val friendInfo: FriendInfo?,
    private val activity: MoreSettingActivity,
    private val targetInfo: FriendInfo?,
    private val button: MaterialSwitchButton,
) : OnDialogPositiveListener {
    /**
     * targetInfo is passed before friendInfo, the callback sets the switch's checked state, and a
     * null friendInfo skips the call while tracking still runs.
     */
    override fun onPositiveButtonClicked(requestCode: Int) {
        // 4 = default-argument mask: the boolean flag takes its default value
        friendInfo?.let{ MoreSettingActivity.setBffDefault(activity, targetInfo,
            it, false, { it2: Boolean -> button.setCheckedState(it2) }, 4, null
        ) }

        LocalTrack.PageParams.clickDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("change_bff_confirm_popup_card")
                withPreviousPage("PageSettingFriend")
                withActionId("confirm")
                withParam("friend_id", friendInfo?.friendsUserid)
            }.build()
        }
    }
}
