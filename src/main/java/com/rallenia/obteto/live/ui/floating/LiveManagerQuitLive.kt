/*
 * Sends a user-quit request with the given quit type and then calls LiveConfig.onQuitRoom and
 * sendGroupOutAndClose whatever code the server returns.
 */
package com.rallenia.obteto.live.ui.floating

import com.obteto.liveroom.proto.api.party.ApiRoomUserQuit
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

import service.live.LiveConfig

/**
 * The quitType is sent unchanged, and the message is used only as the argument to
 * sendGroupOutAndClose.
 */
internal suspend fun quitLiveTask(quitType: Int, message: String?) {
    val request = ApiRoomUserQuit.Request
        .newBuilder()
        .setRoomId(LiveManager.roomId)
        .setRoomType(LiveManager.roomType)
        .setRoomBizType(LiveManager.roomBizType)
        .setQuitType(quitType)
        .build()
    val response = LiveNetRequestManager.requestRoomQuit(request)
    MDLog.d(LiveManager.TAG, "quitLive: requestRoomQuit failed with code ${response.first}")
    LiveConfig.onQuitRoom()
    LiveManager.sendGroupOutAndClose(message, true)
}
