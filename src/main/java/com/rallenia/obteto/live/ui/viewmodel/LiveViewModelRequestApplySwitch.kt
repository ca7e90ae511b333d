/*
 * Turns automatic approval of join applications on or off for a room. On status 1 it posts
 * AutoMicSwitch on EventBus, emits the pair (switch, 1), and stores the new autoApplyAgree value
 * in the cached into response. Any other status is only logged.
 */
package com.rallenia.obteto.live.ui.viewmodel

import com.obteto.liveroom.proto.api.party.ApiRoomMultiAutoSwitch
import com.md.im.MDLog
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.entity.event.AutoMicSwitch
import org.greenrobot.eventbus.EventBus

suspend fun requestApplySwitch(viewModel: LiveViewModel, roomInfo: SimpleRoomInfo, switch: Boolean){
    val requestApplySwitch = ApiRoomMultiAutoSwitch.Request.newBuilder()
        .setRoomId(roomInfo.roomId)
        .setRoomType(roomInfo.roomType)
        .setRoomBizType(roomInfo.roomBizType)
        .setShowId(viewModel.intoResponse?.roomInfo?.showId ?: "")
        .setOpen(switch)
        .build()
    val response = LiveNetRequestManager.requestMultiAutoSwitch(requestApplySwitch)
    if (response.first == 1) {
        MDLog.d("LiveViewModel", "requestApplySwitch: requestRoomApplySwitch success")
        EventBus.getDefault().post(AutoMicSwitch(switch))
        // The second element repeats the success status, 1.
        viewModel.autoApplySwitchResponse.emit(Pair(switch, 1))
        // The cached protobuf cannot be changed, so it is rebuilt with the new flag.
        // updateIntoInfo runs only when a response is already cached.
        viewModel.intoResponse?.let {
            viewModel.intoResponse = it.toBuilder().setAutoApplyAgree(switch).build()
            viewModel.updateIntoInfo()
        }
    } else {
        MDLog.d(
            "LiveViewModel", "requestApplySwitch: requestRoomApplySwitch" +
                    " failed with code ${response.first}"
        )
    }
}
