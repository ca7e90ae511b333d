/*
 * Sends a room-info update and logs the response code. Only for code 1 does it emit the response
 * to roomInfoUpdateResponse, using the default proto instance when the body is null.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

/**
 * 更新房间信息
 */
suspend fun LiveViewModel.roomInfoUpdateRequest(request: ApiRoomInfoUpdate.Request) {
    val result = LiveNetRequestManager.requestRoomInfoUpdate(request)
    MDLog.d("LiveViewModel", "requestRoomInfoUpdate: response code ${result.first}")
    if (result.first == 1) {
        roomInfoUpdateResponse.emit(result.second?: ApiRoomInfoUpdate.Response.getDefaultInstance())
    }
}
