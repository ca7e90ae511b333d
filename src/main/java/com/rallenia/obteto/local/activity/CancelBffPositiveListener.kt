/*
 * Handles the positive button of the cancel-BFF dialog: it asks the activity to update the BFF
 * relation for the stored friend, then records a confirm track.
 */
package com.rallenia.obteto.local.activity

import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel
import com.rallenia.obteto.local.widget.switchbutton.MaterialSwitchButton

class CancelBffPositiveListener(private val remoteBff: FriendsInfoListModel.FriendInfo?,
                                 val activity: MoreSettingActivity,
                                 val button: MaterialSwitchButton) : OnDialogPositiveListener {
    override fun onPositiveButtonClicked(requestCode: Int) {
        // The same friend info goes in as both arguments; the callback's Boolean is inverted for
        // the switch, so a true result turns it off. A null remoteBff skips setBff entirely.
        remoteBff?.let { activity.setBff(it, it, true) { button.toggleSwitch(!it) } }
        // Sent right after setBff is called, even for a null remoteBff, which gives an empty
        // friend id.
        activity.clickCancelBffPopupCard("confirm", remoteBff?.friendsUserid ?: "")
    }
}
