/*
 * Requests stream authorization for the entered room; on success it joins and records the returned
 * stream, otherwise it asks for a token renewal.
 */
package com.rallenia.obteto.live.ui.floating

import com.obteto.liveroom.proto.api.party.ApiRoomUserStreamAuth
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager

suspend fun LiveManager.requestStreamAuthTask() {
    val (code, response) = LiveNetRequestManager.requestStreamAuth(
        ApiRoomUserStreamAuth.Request.newBuilder()
        .apply {
            roomId = intoInfo?.roomInfo?.roomId
            roomType = intoInfo?.roomInfo?.roomType ?: 0
            roomBizType = intoInfo?.roomInfo?.roomBizType ?: 0
            // Missing room fields fall back to 0, or to an empty showId.
            showId = intoInfo?.roomInfo?.showId ?: ""
        }.build())
    // A response code of 1 means the stream auth succeeded
    if (code == 1) {
        MDLog.d(TAG, "requestStreamAuth: requestStreamAuth success")
        // With a null response the success path does nothing beyond logging.
        response?.let {
            joinLiveStream(it.streamInfo)
            updateStreamInto(it.streamInfo)
        }
    } else {
        reNewToken(30000L)
        MDLog.d(TAG, "requestStreamAuth: requestStreamAuth failed with code $code")
    }
}
