/*
 * On a dialog's negative click, turns the switch off and hands a page-params builder for the
 * change_bff_confirm_popup_card click with action "cancel" to
 * LocalTrack.PageParams.clickDialogAsync.
 */
package com.ralvifen.local.activity

import com.ralvifen.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.ralvifen.local.photostudio.model.FriendsInfoListModel.FriendInfo
import com.ralvifen.local.widget.switchbutton.MaterialSwitchButton
import com.ralvifen.track.LocalTrack

class NotifyChangeBffNegativeListener(
    private val button: MaterialSwitchButton,
    private val friendInfo: FriendInfo?,
) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        // The switch is reset to unchecked before tracking, whatever friendInfo holds.
        button.setCheckedState(false)

        LocalTrack.PageParams.clickDialogAsync {
            LocalTrack.PageParams().apply {
                withCard("change_bff_confirm_popup_card")
                withPreviousPage("PageSettingFriend")
                withActionId("cancel")
                // A null friendInfo passes a null friend_id into the params.
                withParam("friend_id", friendInfo?.friendsUserid)
            }.build()
        }
    }
}
