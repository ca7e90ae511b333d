/*
 * Sends a multi-join request for the given uid in the current room, using an empty show id when
 * there is no intoResponse. Status 1 with a non-null payload emits the uid paired with that
 * payload on acceptApplyLiveResponse; any other status is only logged.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo

suspend fun LiveViewModel.acceptJoinLiveRequest(roomInfo: SimpleRoomInfo, uid: String) {
    val request = LiveNetRequestManager.requestMultiJoin(
        ApiRoomMultiJoin.Request.newBuilder()
            .setRoomId(roomInfo.roomId)
            .setRoomType(roomInfo.roomType)
            .setRoomBizType(roomInfo.roomBizType)
            .setShowId(intoResponse?.roomInfo?.showId ?: "")
            .setJoinUid(uid)
            .build()
    )
    if (request.first == 1){
        MDLog.d("LiveViewModel","invieteJoinLive: requestRoomInviteJoin success")
        // A null payload returns here without emitting, even though success was already logged.
        acceptApplyLiveResponse.emit(uid to (request.second ?: return))
    }else{
        MDLog.d("LiveViewModel","invieteJoinLive: requestRoomInviteJoin failed with code ${request.first}")
    }

}
