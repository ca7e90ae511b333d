/*
 * Handles the negative button of the cancel-BFF dialog: it turns the switch back on and reports a
 * cancel action on the popup card.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogNegativeListener
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class CancelBffNegativeListener(private val button: MaterialSwitchButton,
                                 val activity: MoreSettingActivity,
                                 val remoteBff: FriendsInfoListModel.FriendInfo?) : OnDialogNegativeListener {
    override fun onNegativeButtonClicked(requestCode: Int) {
        button.toggleSwitch(true)
        // When remoteBff is null the track is still sent, with an empty friend id.
        activity.clickCancelBffPopupCard("cancel", remoteBff?.friendsUserid ?: "")
    }
}
