/*
 * Handles the kick reply: on success it closes the profile card through the fragment's popBack,
 * while a failure is passed only to the base observer.
 */
package com.rallenia.obteto.local.profile.fragment

import com.obteto.liveroom.proto.api.party.ApiRoomUserKick
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver

class KickUserObserver(private val fragment: ProfileVoiceCardFragment) :
    BaseProtocolObserver<ApiRoomUserKick.Response>() {

    override fun onSuccess(data: ApiRoomUserKick.Response) {
        super.onSuccess(data)
        fragment.popBack()
    }

    override fun onFailure(code: Int, errorMsg: String?, message: String?) {
        super.onFailure(code, errorMsg, message)
    }
}
