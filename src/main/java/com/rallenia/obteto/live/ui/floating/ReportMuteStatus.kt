/*
 * Sends the current mute state to the server as a mic switch request for the entered room, then
 * logs the returned code.
 */
package com.rallenia.obteto.live.ui.floating

import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicSwitch
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

suspend fun LiveManager.reportMuteStatusTask() {
    val responseCode = LiveNetRequestManager.requestMicSwitch(ApiRoomMultiMicSwitch.Request.newBuilder().apply {
        roomId = intoInfo?.roomInfo?.roomId
        roomType = intoInfo?.roomInfo?.roomType ?: 0
        roomBizType = intoInfo?.roomInfo?.roomBizType ?: 0
        // The flag is inverted, so a muted state sends false.
        open = !mute
    }.build()).first
    MDLog.d(TAG, "requestMicSwitch: response code $responseCode")
}
