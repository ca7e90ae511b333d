/*
 * Sends the room-entry request for a room id, type and business type, and hands any returned body
 * to viewModel.onIntoResponse. Success is judged by a non-null body, not by the status code.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

internal suspend fun requestInto(
    viewModel: LiveViewModel,
    roomId: String,
    roomType: Int,
    roomBizType: Int,
) {
    val requestRoomInto = ApiRoomUserInto.Request.newBuilder()
        .setRoomId(roomId)
        .setRoomType(roomType)
        .setRoomBizType(roomBizType)
        .build()
    val response = LiveNetRequestManager.requestRoomInto(requestRoomInto)
    val second = response.second
    if (second != null) {
        viewModel.onIntoResponse(second)
        val intoInfo = second.intoInfo
        // roomInfo is read after onIntoResponse, so the log shows its state once the response has
        // been applied.
        val roomInfo = viewModel.roomInfo
        MDLog.d("LiveViewModel", "parseDefault: requestRoomInto success with roomId: $intoInfo roomInfo = $roomInfo")
    } else {
        MDLog.d("LiveViewModel", "parseDefault: requestRoomInto failed with code ${response.first}")
    }
}
