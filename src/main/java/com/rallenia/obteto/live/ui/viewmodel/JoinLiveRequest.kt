/*
 * Asks the server to join a multi-user live room for the given room. On code 1 it marks the join
 * as requested and emits the current user id paired with the response. When that response carries
 * stream info with a positive SDK type, it applies the returned role, refreshes mute state, joins
 * the stream and updates the streaming window.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveManager
import utils.UserInfoServiceManager

suspend fun LiveViewModel.joinLiveRequest(simpleRoomInfo: SimpleRoomInfo) {
    val request = ApiRoomMultiApply.Request.newBuilder()
        .setRoomId(simpleRoomInfo.roomId)
        .setRoomType(simpleRoomInfo.roomType)
        .setRoomBizType(simpleRoomInfo.roomBizType)
        .build()

    val result = LiveNetRequestManager.requestMultiApply(request)
    // Any code other than 1 counts as failure, so nothing is emitted and hasRequestJoinLive is
    // left unchanged.
    if (result.first != 1) {
        MDLog.d("LiveViewModel", "requestJoinLive: requestRoomJoin failed with code ${result.first}")
        return
    }
    hasRequestJoinLive = true
    // A null response body returns here after hasRequestJoinLive is already true, so nothing is
    // emitted.
    applyJoinResponse.emit(UserInfoServiceManager.getUserId() to (result.second ?: return))
    MDLog.d("LiveViewModel", "requestJoinLive: requestRoomJoin success")

    val streamInfo = result.second?.streamInfo
    // Read as (sdkTypeValue ?: 0) > 0, so a missing streamInfo counts as 0 and skips all stream
    // setup.
    if (streamInfo?.sdkTypeValue ?: 0 > 0) {
        result.second?.streamInfo?.let {
            updateRole(it.role)
        }
        updateMute()

        result.second?.streamInfo?.let {
            joinLiveStream(result.second?.streamInfo ?: RoomStreamInfoOuterClass.RoomStreamInfo.getDefaultInstance())

            // update show streaming window info
            LiveManager.updateStreamInto(it)
        }
    }
}
