/*
 * Handles the relieve reply: on success it posts a BlockUserStatusChangeEvent marking the card's
 * uid as no longer blocked, using an empty string for a null uid, and then closes the card through
 * popBack.
 */
package com.rallenia.obteto.local.profile.fragment

import com.obteto.liveroom.proto.api.party.ApiRoomUserActionRelieve
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.event.BlockUserStatusChangeEvent
import org.greenrobot.eventbus.EventBus

class UnshieldUserObserver(private val fragment: ProfileVoiceCardFragment) :
    BaseProtocolObserver<ApiRoomUserActionRelieve.Response>() {

    override fun onSuccess(data: ApiRoomUserActionRelieve.Response) {
        super.onSuccess(data)
        EventBus.getDefault().post(BlockUserStatusChangeEvent(fragment.uid ?: "", false))
        fragment.popBack()
    }

    override fun onFailure(code: Int, errorMsg: String?, message: String?) {
        super.onFailure(code, errorMsg, message)
    }
}
