package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.common.PartyCommonOuterClass.PartyCommon
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.obteto.liveroom.proto.im.party.IMRoomApplyRedDotOuterClass.IMRoomApplyRedDot
import com.obteto.liveroom.proto.im.party.IMRoomInfoUpdateOuterClass.IMRoomInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMicInfoUpdateOuterClass.IMRoomMicInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMultiInfoUpdateOuterClass.IMRoomMultiInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMutedOuterClass.IMRoomMuted
import com.obteto.liveroom.proto.im.party.IMRoomSwitchApplyAutoAgreeOuterClass.IMRoomSwitchApplyAutoAgree
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass.IMRoomUserInto
import com.obteto.liveroom.proto.im.party.IMRoomUserOnlineUpdateOuterClass.IMRoomUserOnlineUpdate
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass.IMRoomUserQuit
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass.IMSysMsg
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody.LiveroomData
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LiveViewModel(application: Application) : AndroidViewModel(application),
    IPbService, ILiveRoom, MessageToUnityInterceptor, LiveCallBack {

    /**
     * Each flow has replay = 1, so a collector that subscribes late still gets the most recent
     * value; older values are lost.
     */
    val roomInfoFlow = MutableSharedFlow<SimpleRoomInfo>(replay = 1)
    val intoResponseFlow = MutableSharedFlow<RoomIntoInfo>(replay = 1)
    val roomUserIntoFlow = MutableSharedFlow<IMRoomUserInto>(replay = 1)
    val systemMsgFlow = MutableSharedFlow<IMSysMsg>(replay = 1)
    val roomUserQuitFlow = MutableSharedFlow<IMRoomUserQuit>(replay = 1)
    val applyStatus = MutableSharedFlow<Int>(replay = 1)

    var hasRequestJoinLive = false
    lateinit var roomInfo: SimpleRoomInfo
    var intoResponse: RoomIntoInfo? = null
    private var role: StreamRole = StreamRole.ROLE_UNKNOWN
    lateinit var apiMicInfoResponse: ApiRoomMultiMicInfo.Response

    /**
     * Dispatches an incoming live-room message by its data code and updates
     * the room state, the flows and the unity service accordingly.
     */
    fun handleVoiceMessage(message: LiveroomData) {
        MDLog.i(
            "LiveViewModel",
            "handelVoiceMessage: ${message.dataCode} code = ${
                PartyCommon.forNumber(message.dataCode)
            }"
        )
        // Codes not listed here are logged above and otherwise ignored.
        when (message.dataCode) {
            // auto agree of mic applications switched
            1025 -> {
                val freeMic =
                    IMRoomSwitchApplyAutoAgree.parseFrom(message.dataContent)
                if (freeMic.autoApplyAgree) {
                    // The toast only shows for a viewer who has already applied for the mic; hosts
                    // and users who never applied are not told.
                    if (hasRequestJoinLive && role == StreamRole.VIEWER) {
                        ToastUtils.show(getStrRes("bonshow_roompage_toast_freemicrophone"))
                    }
                }
            }
            // kicked out of the room for five minutes
            1026 -> {
                // Leaves the room before the toast, so the notice shows after leaving; the five is
                // formatted into the message string.
                onLeaveLive()
                ToastUtils.show(String.format(getStrRes("bonshow_ingame_toast_kickout_fiveminutes"),5))
            }
            1035 -> {
                quitLive(toast = getString(R.string.bonshow_list_profile_unsupported))
            }
            1032 -> {
                val roomMuted = IMRoomMuted.parseFrom(message.dataContent)
                updateRoomMutedStatus(roomMuted.muted)
            }

            1038 -> {
                val sysMsg = IMSysMsg.parseFrom(message.dataContent)
                MDLog.d("LiveViewModel", "handleVoiceMessage: sysMsg: $sysMsg")
                // Emission runs in viewModelScope because emit suspends; it stops if the view
                // model is cleared.
                viewModelScope.launch { systemMsgFlow.emit(sysMsg) }
            }

            1015 -> {
                val roomInfoUpdate = IMRoomInfoUpdate.parseFrom(message.dataContent)
                // Only name and remark are copied from the update; every other field of the stored
                // into info is kept. When no into info exists yet, this block is skipped but
                // roomInfo is still renamed below.
                intoResponse?.also {
                    intoResponse = it.toBuilder().setRoomInfo(
                        it.roomInfo.toBuilder().setName(roomInfoUpdate.roomInfo.name)
                            .setRemark(roomInfoUpdate.roomInfo.remark).build()
                    ).build()
                    updateIntoInfo()
                }
                // Throws if roomInfo was never assigned before this message arrives.
                roomInfo.roomName = roomInfoUpdate.roomInfo.name
                viewModelScope.launch {
                    roomInfoFlow.emit(roomInfo)
                    // Emits a default instance rather than null when no into info is stored,
                    // because the flow type is non-null.
                    intoResponseFlow.emit(intoResponse ?: RoomIntoInfo.getDefaultInstance())
                }

            }
            1014 -> {
                val roomInto = IMRoomUserInto.parseFrom(message.dataContent)
                MDLog.i("LiveViewModel", "handelVoiceMessage: user into room: $roomInto")
                updateOnlineNum(roomInto.onlineNum)
                // The online count goes both to room state and to the tracking helper, so both see
                // the same number.
                LiveTrackHelper.updateOnlineNum(roomInto.onlineNum)
                viewModelScope.launch { roomUserIntoFlow.emit(roomInto) }
            }
            1016 -> {
                val roomQuit = IMRoomUserQuit.parseFrom(message.dataContent)
                MDLog.i("LiveViewModel", "handelVoiceMessage: user quit room: $roomQuit")
                updateOnlineNum(roomQuit.onlineNum)
                LiveTrackHelper.updateOnlineNum(roomQuit.onlineNum)
                viewModelScope.launch { roomUserQuitFlow.emit(roomQuit) }
            }
            1017 -> {
                val multi = IMRoomMultiInfoUpdate.parseFrom(message.dataContent)
                LiveTrackHelper.updateMultiInfo(multi.multiInfoMapMap)

            }
            // red dot count of pending mic applications
            1036 -> {
                val dot = IMRoomApplyRedDot.parseFrom(message.dataContent)
                viewModelScope.launch {
                    applyStatus.emit(dot.redDotNum)
                }
            }
            // mic application accepted
            1030 -> {
                // Acceptance promotes the user to the multi-mic role before updateMute, so the
                // mute state is applied under the new role.
                updateRole(StreamRole.MUILT)
                updateMute()
            }
            // mic application rejected
            1031 -> {
                ToastUtils.show(getStrRes("bonshow_roompage_toast_application_fail"))
                // Cleared so that a later auto agree switch no longer shows its toast and the user
                // can apply again.
                hasRequestJoinLive = false
            }
            1033 -> {
                val roomQuit = IMRoomUserOnlineUpdate.parseFrom(message.dataContent)
                updateOnlineUsers(roomQuit.onlineUsersList)
            }
            //unity microphone info change notify
            1018 -> {
                val micUpdate = IMRoomMicInfoUpdate.parseFrom(message.dataContent)
                //check timestamp
                if (micUpdate.lastMs > apiMicInfoResponse.lastMs) {
                    // The whole mic map is replaced, not merged: clearing first removes seats
                    // absent from the update, so the update is treated as a full snapshot.
                    apiMicInfoResponse =
                        apiMicInfoResponse.toBuilder().clearMicInfoMap()
                            .putAllMicInfoMap(micUpdate.micInfoMapMap).build()
                    // Unity receives the serialized merged response, not the raw update, so it
                    // always sees the same lastMs and map held here.
                    getVoiceRoomUnityService().updateMicInfo(apiMicInfoResponse.toByteString())
                }
            }

        }
    }
}
