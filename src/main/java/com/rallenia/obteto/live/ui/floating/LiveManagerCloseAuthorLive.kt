/*
 * Sends a room-close request built from LiveManager's room fields and then leaves the session.
 * LiveConfig.onQuitRoom runs only when the server returns code 1, but sendGroupOutAndClose runs
 * whatever the outcome, so the local session closes even if the request fails.
 */
package com.rallenia.obteto.live.ui.floating

import com.obteto.liveroom.proto.api.party.ApiRoomBaseClose
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

import service.live.LiveConfig

internal suspend fun closeAuthorLiveTask() {
    val request = ApiRoomBaseClose.Request
        .newBuilder()
        .setRoomId(LiveManager.roomId)
        .setRoomType(LiveManager.roomType)
        .setRoomBizType(LiveManager.roomBizType)
        .setShowId(LiveManager.showId)
        .build()
    val response = LiveNetRequestManager.requestRoomClose(request)
    if (response.first == 1) {
        LiveConfig.onQuitRoom()
    }
    LiveManager.sendGroupOutAndClose(null, true)
    MDLog.d(
        "LiveViewModel",
        "closeAsAnthor response : code = ${response.first} , response = ${response.second}"
    )
}
