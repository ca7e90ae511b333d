/*
 * Handles the confirm button of the change-BFF confirmation dialog: when a target friend is
 * present it asks the activity to make it the BFF, then logs the confirm click with that friend's
 * id.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton
import com.rallenia.obteto.track.LocalTrack

class NotifyChangeBffPositiveListener(private val targetBff: FriendsInfoListModel.FriendInfo?,
                                      private val activity: MoreSettingActivity,
                                      private val remoteBff: FriendsInfoListModel.FriendInfo,
                                      private val button: MaterialSwitchButton

) : OnDialogPositiveListener {

    override fun onPositiveButtonClicked(requestCode: Int) {
        // With a null targetBff nothing is set and the switch is left as it is; otherwise the
        // callback passes setBff's result to toggleSwitch, so the switch follows the state the
        // activity reports back.
        targetBff?.let { activity.setBff(remoteBff = remoteBff, targetBff = it) { data -> button.toggleSwitch(data) } }
        LocalTrack.clickDialog {
            LocalTrack.Builder().setCard("change_bff_confirm_popup_card")
                .setPreviousPage("PageSettingFriend")
                .setActionId("confirm")
                .addParams("friend_id", targetBff?.friendsUserid)
                .build()
        }
    }

}
