/*
 * When the kick confirmation dialog's positive button is pressed, sends a room kick request built
 * from the card fragment's room and user ids and hands the reply to KickUserObserver.
 */
package com.rallenia.obteto.local.profile.fragment

import com.obteto.liveroom.proto.api.party.ApiRoomUserKick
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.http.NetworkManager

class KickDialogPositiveListener(private val fragment: ProfileVoiceCardFragment) :
    OnDialogPositiveListener {

    override fun onPositiveButtonClicked(requestCode: Int) {
        NetworkManager.requestUserKick(  // the kick request is NetworkManager's requestUserKick
            ApiRoomUserKick.Request.newBuilder()
                .setRoomId(fragment.roomId)
                .setRoomType(fragment.roomType ?: 0)
                .setRoomBizType(fragment.roomBizType ?: 0)
                .setUid(fragment.uid)
                .build(), KickUserObserver(fragment)
        )
    }
}
