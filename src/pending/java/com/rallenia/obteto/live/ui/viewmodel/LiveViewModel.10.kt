package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.bonshow.proto.im.IMGameRoundResult
import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApplyCancel
import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.md.imlib.model.Message
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.live.entity.LiveEmojiMenuBean
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds the live room's shared flows and state. Most flows replay one value, so a late collector
 * still gets the latest update. roomState, refuseApplyLiveResponse, cancelApplyJoinResponse and
 * roomInfoUpdateResponse have no replay, so a value emitted while nothing is collecting is lost.
 */
class LiveViewModel(application: Application) : AndroidViewModel(application), IPbService, ILiveRoom,
    MessageToUnityInterceptor, LiveCallBack {

    /**
     * 新礼物消息 通知
     */
    private var giftMessageNewFlow: MutableSharedFlow<Long> = MutableSharedFlow(1)

    /**
     * 礼物层高度变化通知
     */
    private var giftLayerHeightFlow: MutableSharedFlow<Long> = MutableSharedFlow(1)

    /**
     * 各类型礼物层的高度
     */
    private var giftLayerHeights: MutableMap<Int, Int> = mutableMapOf()

    /**
     * 经济开关 发送变化
     */
    private var economicSwitchFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    /**
     * 表情开关 发送变化
     */
    private var emojiSwitchFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    /**
     * 礼物列表推送
     */
    private var giftListFlow: MutableSharedFlow<GiftListBean> = MutableSharedFlow(1)

    /**
     * 房间信息变化推送
     */
    private var roomInfoFlow: MutableSharedFlow<SimpleRoomInfo> = MutableSharedFlow(1)

    /**
     * 一些房间状态变化
     */
    private var roomState: MutableSharedFlow<RoomStatus> = MutableSharedFlow()

    /**
     * 进入群房间 应答
     */
    private var groupInAck: MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo> = MutableSharedFlow(1)

    /**
     * 进入房间 返回
     */
    private var intoResponseFlow: MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo> = MutableSharedFlow(1)

    /**
     * 游戏换局结果
     */
    private var imGameRoundResult: MutableSharedFlow<IMGameRoundResult.Message> =
        MutableSharedFlow(1)

    /**
     * 用户进入房间 im 通知
     */
    private var roomUserIntoFlow: MutableSharedFlow<IMRoomUserIntoOuterClass.IMRoomUserInto> = MutableSharedFlow(1)

    /**
     * 系统消息 im 通知
     */
    private var systemMsgFlow: MutableSharedFlow<IMSysMsgOuterClass.IMSysMsg> = MutableSharedFlow(1)

    /**
     * 用户离开房间 im 通知
     */
    private var roomUserQuitFlow: MutableSharedFlow<IMRoomUserQuitOuterClass.IMRoomUserQuit> = MutableSharedFlow(1)

    /**
     * 缓存的消息
     */
    private var cacheMessageFlow: MutableSharedFlow<Message> = MutableSharedFlow(1)

    /**
     * 拒绝上麦 返回
     */
    private var refuseApplyLiveResponse: MutableSharedFlow<Pair<String, ApiRoomMultiRefuse.Response>> = MutableSharedFlow()

    /**
     * 取消上麦申请 返回
     */
    private var cancelApplyJoinResponse: MutableSharedFlow<Pair<String, ApiRoomMultiApplyCancel.Response>> = MutableSharedFlow()

    /**
     * 修改房间信息 返回
     */
    private var roomInfoUpdateResponse: MutableSharedFlow<ApiRoomInfoUpdate.Response> = MutableSharedFlow()

    /**
     * 角色变动
     */
    private var roleFlow: MutableSharedFlow<StreamRoleOuterClass.StreamRole> = MutableSharedFlow(1)

    /**
     * 在线人数
     */
    private var onlineNum: MutableSharedFlow<Int> = MutableSharedFlow(1)

    /**
     * 房间静音状态
     */
    private var mutedStatus: MutableSharedFlow<Int> = MutableSharedFlow(1)

    /**
     * 在线用户
     */
    private var onlineUsers: MutableSharedFlow<MutableList<RoomUserOuterClass.RoomUser>> = MutableSharedFlow(1)

    /**
     * 拉黑列表
     */
    private var blockUidsFlow: MutableSharedFlow<MutableList<String>> = MutableSharedFlow(1)

    /**
     * 静音开关
     */
    private var muteFlow: MutableSharedFlow<Boolean> = MutableSharedFlow(1)

    /**
     * Reading this before setRoomInfo has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var roomInfo: SimpleRoomInfo

    /**
     * 背景音乐开关
     */
    private var bgmSwitch = false

    /**
     * 场景
     */
    private var scenType = 0

    /**
     * 静音状态
     */
    private var mute = false

    /**
     * Null until setEmojiMenuBean is called, and it may be set back to null.
     */
    private var emojiMenuBean: LiveEmojiMenuBean? = null

    /**
     * 同步背景音乐开关到 Unity
     */
    fun setBgmSwitchToUnity() {
        // The Unity message takes an int type, with 1 meaning on and 0 meaning off.
        val isOpen = if (bgmSwitch) 1 else 0
        // This sends the current bgmSwitch value. bgmSwitch starts as false and no shown method
        // changes it, so this sends 0 unless it is changed elsewhere.
        VoiceRoomUnityService.getInstance().bgmSwitch(
            VoiceRoomCommonService.BGMStateSwitchData.newBuilder()
                .setType(isOpen)
                .build()
                .toByteString()
        )
    }

    /**
     * Each flow setter replaces the flow object. Collectors already attached to the old flow never
     * see values emitted on the new one, so replace a flow before anything starts collecting it.
     */
    fun setBlockUidsFlow(blockUidsFlow: MutableSharedFlow<MutableList<String>>) {
        this.blockUidsFlow = blockUidsFlow
    }

    fun setCacheMessageFlow(cacheMessageFlow: MutableSharedFlow<Message>) {
        this.cacheMessageFlow = cacheMessageFlow
    }

    fun setCancelApplyJoinResponse(cancelApplyJoinResponse: MutableSharedFlow<Pair<String, ApiRoomMultiApplyCancel.Response>>) {
        this.cancelApplyJoinResponse = cancelApplyJoinResponse
    }

    fun setEconomicSwitchFlow(economicSwitchFlow: MutableSharedFlow<Boolean>) {
        this.economicSwitchFlow = economicSwitchFlow
    }

    fun setEmojiMenuBean(emojiMenuBean: LiveEmojiMenuBean?) {
        this.emojiMenuBean = emojiMenuBean
    }

    fun setEmojiSwitchFlow(emojiSwitchFlow: MutableSharedFlow<Boolean>) {
        this.emojiSwitchFlow = emojiSwitchFlow
    }

    fun setGiftLayerHeightFlow(giftLayerHeightFlow: MutableSharedFlow<Long>) {
        this.giftLayerHeightFlow = giftLayerHeightFlow
    }

    /**
     * The map is kept by reference, so later setGiftMsgLayerHeight calls also write into the
     * caller's map.
     */
    fun setGiftLayerHeights(giftLayerHeights: MutableMap<Int, Int>) {
        this.giftLayerHeights = giftLayerHeights
    }

    fun setGiftListFlow(giftListFlow: MutableSharedFlow<GiftListBean>) {
        this.giftListFlow = giftListFlow
    }

    fun setGiftMessageNewFlow(giftMessageNewFlow: MutableSharedFlow<Long>) {
        this.giftMessageNewFlow = giftMessageNewFlow
    }

    /**
     * The map is updated before the emit, so a collector woken by the signal always reads the new
     * height. The flow carries a timestamp, not the height, and collectors read the heights from
     * giftLayerHeights. Distinct timestamps keep repeated changes from looking identical. The
     * launch runs in viewModelScope and is cancelled once the view model is cleared.
     */
    fun setGiftMsgLayerHeight(type: Int, height: Int) {
        giftLayerHeights[type] = height

        // Emitting from a coroutine keeps the caller from blocking when the flow's buffer is full.
        viewModelScope.launch {
            getGiftLayerHeightFlow().emit(System.currentTimeMillis())
        }
    }

    fun setGroupInAck(groupInAck: MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>) {
        this.groupInAck = groupInAck
    }

    fun setImGameRoundResult(imGameRoundResult: MutableSharedFlow<IMGameRoundResult.Message>) {
        this.imGameRoundResult = imGameRoundResult
    }

    fun setIntoResponseFlow(intoResponseFlow: MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>) {
        this.intoResponseFlow = intoResponseFlow
    }

    /**
     * This only sets the field. It does not emit on muteFlow, so collectors of muteFlow are not
     * told about the change.
     */
    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun setMuteFlow(muteFlow: MutableSharedFlow<Boolean>) {
        this.muteFlow = muteFlow
    }

    fun setMutedStatus(mutedStatus: MutableSharedFlow<Int>) {
        this.mutedStatus = mutedStatus
    }

    fun setOnlineNum(onlineNum: MutableSharedFlow<Int>) {
        this.onlineNum = onlineNum
    }

    fun setOnlineUsers(onlineUsers: MutableSharedFlow<MutableList<RoomUserOuterClass.RoomUser>>) {
        this.onlineUsers = onlineUsers
    }

    fun setRefuseApplyLiveResponse(refuseApplyLiveResponse: MutableSharedFlow<Pair<String, ApiRoomMultiRefuse.Response>>) {
        this.refuseApplyLiveResponse = refuseApplyLiveResponse
    }

    fun setRoleFlow(roleFlow: MutableSharedFlow<StreamRoleOuterClass.StreamRole>) {
        this.roleFlow = roleFlow
    }

    fun setRoomInfo(roomInfo: SimpleRoomInfo) {
        this.roomInfo = roomInfo
    }

    fun setRoomInfoFlow(roomInfoFlow: MutableSharedFlow<SimpleRoomInfo>) {
        this.roomInfoFlow = roomInfoFlow
    }

    fun setRoomInfoUpdateResponse(roomInfoUpdateResponse: MutableSharedFlow<ApiRoomInfoUpdate.Response>) {
        this.roomInfoUpdateResponse = roomInfoUpdateResponse
    }

    fun setRoomState(roomState: MutableSharedFlow<RoomStatus>) {
        this.roomState = roomState
    }

    fun setRoomUserIntoFlow(roomUserIntoFlow: MutableSharedFlow<IMRoomUserIntoOuterClass.IMRoomUserInto>) {
        this.roomUserIntoFlow = roomUserIntoFlow
    }

    fun setRoomUserQuitFlow(roomUserQuitFlow: MutableSharedFlow<IMRoomUserQuitOuterClass.IMRoomUserQuit>) {
        this.roomUserQuitFlow = roomUserQuitFlow
    }

    /**
     * Defaults to 0 until this setter is called.
     */
    fun setScenType(scenType: Int) {
        this.scenType = scenType
    }

    fun setSystemMsgFlow(systemMsgFlow: MutableSharedFlow<IMSysMsgOuterClass.IMSysMsg>) {
        this.systemMsgFlow = systemMsgFlow
    }

}
