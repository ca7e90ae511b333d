/*
 * Handles the forbid reply: on success it posts a BlockUserStatusChangeEvent marking the card's
 * uid as blocked, using an empty string for a null uid, and then closes the card through popBack.
 */
package com.rallenia.obteto.local.profile.fragment

import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbit
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.event.BlockUserStatusChangeEvent
import org.greenrobot.eventbus.EventBus

class ShieldUserObserver(private val fragment: ProfileVoiceCardFragment) :
    BaseProtocolObserver<ApiRoomUserActionForbit.Response>() {

    override fun onSuccess(data: ApiRoomUserActionForbit.Response) {
        super.onSuccess(data)
        EventBus.getDefault().post(BlockUserStatusChangeEvent(fragment.uid ?: "", true))
        fragment.popBack()
    }

    override fun onFailure(code: Int, errorMsg: String?, message: String?) {
        super.onFailure(code, errorMsg, message)
    }
}
