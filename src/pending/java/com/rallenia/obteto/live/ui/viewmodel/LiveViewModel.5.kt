package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass
import com.md.imlib.model.Message
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.widget.GiftMsgItem
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager

class LiveViewModel(application: Application) : AndroidViewModel(application), IPbService, ILiveRoom,
    MessageToUnityInterceptor, LiveCallBack {

    /**
     * Null until an entry response is set; muted updates only rewrite it when present.
     */
    var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null
    private var mute = false
    private var mutedStatusRoom = 0

    // 送礼消息更新flow
    var giftMessageNewFlow: MutableSharedFlow<Long> = MutableSharedFlow(replay = 1)

    // 是否禁言的标识
    var mutedStatus: MutableSharedFlow<Int> = MutableSharedFlow(replay = 1)

    // 房间内在线用户
    var onlineUsers: MutableSharedFlow<List<RoomUserOuterClass.RoomUser>> = MutableSharedFlow(replay = 1)

    // 角色
    private var role: StreamRoleOuterClass.StreamRole = StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN
    private val voiceRoomUnityService: VoiceRoomUnityService by lazy { VoiceRoomUnityService.instance }

    private fun updateMuteStatus() {
        viewModelScope.launch {
            // A user status of 200 or more forces muted status 1 regardless of the room setting;
            // otherwise the room value is used.
            if (UserInfoServiceManager.getUserStatus() >= 200) {
                mutedStatus.emit(1)
            } else {
                mutedStatus.emit(mutedStatusRoom)
            }
        }
        val json = JSONObject()
        // Reads the replay cache right after launching the emit; if the coroutine has not run yet
        // this sees the previous status, or 0 when nothing was emitted, so interaction counts as
        // enabled.
        val muteStatus = mutedStatus.replayCache.lastOrNull() ?: 0
        json.put("interactionEnable", muteStatus == 0)
        json.put("interactionEnableHint", interactionHint())
        EventBus.getDefault().post(XBaseEvent("InteractionEnableStatusEvent", json))
    }

    private fun updateOnlineUsers(users: List<RoomUserOuterClass.RoomUser>) {
        viewModelScope.launch { onlineUsers.emit(users) }
    }

    var roleFlow: MutableSharedFlow<StreamRoleOuterClass.StreamRole> =
        MutableSharedFlow(replay = 1)
    internal fun updateRole(role: StreamRoleOuterClass.StreamRole) {
        // The field is set synchronously, while roleFlow receives the value only once the launched
        // coroutine runs.
        this.role = role
        viewModelScope.launch {
            roleFlow.emit(role)
        }
        LiveManager.updateRole(role)
    }

    var roomUserIntoFlow: MutableSharedFlow<IMRoomUserIntoOuterClass.IMRoomUserInto> =
        MutableSharedFlow(replay = 1)

    var systemMsgFlow: MutableSharedFlow<IMSysMsgOuterClass.IMSysMsg> =
        MutableSharedFlow(replay = 1)

    var roomUserQuitFlow: MutableSharedFlow<IMRoomUserQuitOuterClass.IMRoomUserQuit> =
        MutableSharedFlow(replay = 1)

    var cacheMessageFlow: MutableSharedFlow<Message> =
        MutableSharedFlow(replay = 1)

    private fun updateRoomMutedStatus(status: Int) {
        // Any positive room status also mutes local audio; a status of 0 leaves the current audio
        // state unchanged.
        if (status > 0) {
            muteAudio(true)
        }
        mutedStatusRoom = status
        updateMuteStatus()
        // Keeps the cached entry response in step with the new muted value so later readers of
        // intoResponse see it; skipped when no entry response is held yet.
        val into = intoResponse
        if (into != null) {
            intoResponse = into.toBuilder().setMuted(status).build()
        }
    }

    fun checkCacheMessage() {
        viewModelScope.launch(Dispatchers.IO) {
            // Snapshots the shared cache before clearing it so replay works on a stable list;
            // messages added between the copy and the clear are dropped.
            val originalList = LiveManager.cacheMessages.toList()
            LiveManager.cacheMessages.clear()
            // Each cached item goes to the flow for its type; items of any other type are
            // discarded.
            originalList.forEach { message ->
                when (message) {
                    is Message -> cacheMessageFlow.emit(message)
                    is IMRoomUserIntoOuterClass.IMRoomUserInto -> roomUserIntoFlow.emit(message)
                    is IMRoomUserQuitOuterClass.IMRoomUserQuit -> roomUserQuitFlow.emit(message)
                    is IMSysMsgOuterClass.IMSysMsg -> systemMsgFlow.emit(message)
                }
            }
        }
    }

    fun acceptJoinLive(roomInfo: SimpleRoomInfo, uid: String) {
        viewModelScope.launch {
            liveService.acceptJoinLiveRoom(roomInfo, this@LiveViewModel, uid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEvent(event: XBaseEvent) {
        if (event.name == "MuteAudioEvent") {
            event.body?.let {
                val json = it.getJSONObject()
                if (json != null) {
                    // A missing "mute" key reads as false, so the event unmutes.
                    mute = json.optBoolean("mute")
                    updateMute()
                    reportMuteStatus()
                }
            }
        } else if (event.name == "closeRoomForJump") {
            quitLive()
        }
    }

    fun addAndUpdateGiftMsgItem(type: Int, item: GiftMsgItem) {
        giftMessagePriorityQueue.addAndUpdate(type, item)
        viewModelScope.launch {
            // Emits a timestamp so every update is a new value and collectors are woken even for
            // repeated items.
            giftMessageNewFlow.emit(System.currentTimeMillis())
        }
    }
}
