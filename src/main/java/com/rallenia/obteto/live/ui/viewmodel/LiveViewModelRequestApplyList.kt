/*
 * Fetches a page of join applications for a room, tags the request with the current show id, and
 * emits the reply on appListListResponse. A failed request is only logged.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

suspend fun requestApplyList(
    viewModel: LiveViewModel,
    roomId: String,
    np: Long,
) {
    val request = ApiRoomJoinApplyList.Request.newBuilder()
        .setRoomId(roomId)
        .setNp(np)
        .setShowId(viewModel.intoResponse?.roomInfo?.showId ?: "")
        .build()
    val response = LiveNetRequestManager.requestJoinApplyList(request)
    // Only status 1 counts as success. A missing body then emits the empty default Response, so
    // collectors still receive a value.
    if (response.first == 1) {
        val body = response.second ?: ApiRoomJoinApplyList.Response.getDefaultInstance()
        viewModel.appListListResponse.emit(body)
    } else {
        MDLog.d(
            "LiveViewModel", "requestApplyList: requestJoinApplyList" +
                    " failed with code ${response.first}"
        )
    }
}
