/*
 * Sends a multi-refuse request for the given uid in the current room, using an empty show id when
 * there is no intoResponse. Status 1 with a non-null payload emits the uid and payload on
 * refuseApplyLiveResponse; other statuses are logged as failures.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo

suspend fun LiveViewModel.refuseJoinLiveRequest(roomInfo: SimpleRoomInfo, uid: String) {
    val request = LiveNetRequestManager.requestMultiRefuse(
        ApiRoomMultiRefuse.Request.newBuilder()
            .setRoomId(roomInfo.roomId)
            .setRefuseUid(uid)
            .setRoomType(roomInfo.roomType)
            .setRoomBizType(roomInfo.roomBizType)
            .setShowId(intoResponse?.roomInfo?.showId ?: "")
            .build()
    )
    if (request.first != 1){
        MDLog.d("LiveViewModel","refuseJoinLive: requestRoomInviteRefuse failed with code ${request.first}")
    }else{
        // A null payload returns before the success log below, so nothing is emitted or logged.
        refuseApplyLiveResponse.emit(uid to (request.second ?: return))
        MDLog.d("LiveViewModel","refuseJoinLive: requestRoomInviteRefuse success")
    }
}
