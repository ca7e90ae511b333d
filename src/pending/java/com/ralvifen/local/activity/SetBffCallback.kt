/*
 * Picks the bff dialog to show for a friend record: action 1 sets a bff, any other action cancels
 * one.
 */
package com.ralvifen.local.activity

import com.ralvifen.local.photostudio.model.FriendsInfoListModel
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import service.friend.friendRelationManager

internal class SetBffCallback(
    private val action: Int,
    private val activity: MoreSettingActivity,
    private val button: MaterialSwitchButton,
) : (FriendsInfoListModel.FriendInfo?) -> Unit {
    override fun invoke(friendInfo: FriendsInfoListModel.FriendInfo?) {
        val bffInfo: FriendsInfoListModel.FriendInfo?
        if (action == 1) {
            // A record belonging to someone other than the current user leads to the change
            // dialog, built with the current user's bff record.
            if (friendInfo != null && friendInfo.friendsUserid != activity.getUserInfo()?.userid) {
                val changeBffInfo = friendRelationManager().getBffInfo(activity.getUserInfo()?.userid ?: "")
                activity.callShowNotifyChangeBffDialog(button, changeBffInfo, friendInfo)
                return
            }
            bffInfo = friendRelationManager().getBffInfo(activity.getUserInfo()?.userid ?: "")
            // With no bff record found, no dialog appears and the switch is left as is.
            if (bffInfo != null) {
                activity.callShowSetBffDialog(button, bffInfo)
            }
        } else {
            activity.callShowNotifyCancelBffDialog(button, friendInfo)
        }
    }
}
