/*
 * Sends a leave request for the given room. Only on code 1 does it run onLeaveLive, and the
 * callback is invoked after either branch.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomMultiLeave
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo

/**
 * Requests leaving the room; the callback runs whatever the result
 */
suspend fun LiveViewModel.leaveLiveRequest(simpleRoomInfo: SimpleRoomInfo, successCallBack: () -> Unit) {
    val request = ApiRoomMultiLeave.Request.newBuilder()
        .setRoomId(simpleRoomInfo.roomId)
        .setRoomType(simpleRoomInfo.roomType)
        .setRoomBizType(simpleRoomInfo.roomBizType)
        .build()

    val result = LiveNetRequestManager.requestMultiLeave(request)
    if (result.first == 1) {
        MDLog.d("LiveViewModel", "requestLeaveLive: requestRoomLeave success")
        onLeaveLive()
    } else {
        MDLog.d("LiveViewModel", "requestLeaveLive: requestRoomLeave failed with code ${result.first}")
    }
    // On the success path this runs after onLeaveLive returns, so callers continue after the local
    // leave handling.
    successCallBack()
}
