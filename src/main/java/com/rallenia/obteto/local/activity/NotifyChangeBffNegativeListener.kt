/*
 * Handles the cancel button of the change-BFF confirmation dialog by turning the given switch back
 * off and recording a dialog click with the cancel action and the target friend's id.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.track.LocalTrack

class NotifyChangeBffNegativeListener(
    private val button: MaterialSwitchButton,
    private val targetBff: FriendsInfoListModel.FriendInfo?
) : OnDialogNegativeListener {

    override fun onNegativeButtonClicked(requestCode: Int) {
        button.toggleSwitch(false)
        LocalTrack.clickDialog {
            // friend_id is read with a safe call, so a null targetBff does not throw here.
            LocalTrack.Builder().setCard("change_bff_confirm_popup_card")
                .setPreviousPage("PageSettingFriend")
                .setActionId("cancel")
                .addParams("friend_id", targetBff?.friendsUserid)
                .build()
        }
    }

}
