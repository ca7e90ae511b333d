package com.rallenia.obteto.live.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.bonshow.proto.base.Common
import com.obteto.bonshow.proto.im.IMGameRoundResult
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApplyCancel
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.model.Message
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.live.entity.LiveEmojiMenuBean
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.widget.GiftMessagePriorityQueue
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Screen-level state for the live room. Most event streams replay their latest value to late
 * collectors. The response streams and roomState do not replay.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LiveViewModel(@SuppressLint("StaticFieldLeak") private val application: Application) :
    AndroidViewModel(application), IPbService, ILiveRoom, MessageToUnityInterceptor,
    LiveCallBack {

    /*** 缓存的礼物消息队列*/
    val giftMessagePriorityQueue: GiftMessagePriorityQueue by lazy { GiftMessagePriorityQueue() }

    /*** 礼物坑位高度记录*/
    val giftLayerHeightMap = mutableMapOf<Long, Long>()

    /*** 新礼物消息事件*/
    var giftMessageNewFlow = MutableSharedFlow<Long>(1)
        /**
         * Only the reference is private to set. The flow is still a MutableSharedFlow, so outside
         * code can emit into it.
         */
        private set

    /*** 礼物坑位高度事件*/
    var giftLayerHeightFlow = MutableSharedFlow<Long>(1)
        private set

    /*** 各坑位的高度*/
    var giftLayerHeights: Map<Int, Int> = mutableMapOf()
        private set

    // 坑位中的最大高度，坑位为空时抛出异常
    val giftMsgLayerHeight: Int
        get() = giftLayerHeights.values.max()

    //经济系统开关
    var economicSwitchFlow = MutableSharedFlow<Boolean>(1)
        private set

    //emoji开关
    var emojiSwitchFlow = MutableSharedFlow<Boolean>(1)
        private set

    //礼物列表
    var giftListFlow = MutableSharedFlow<GiftListBean>(1)
        private set

    //直播间状态
    var roomState = MutableSharedFlow<RoomStatus>()
        /**
         * This flow has no replay and no buffer. With no collector, an emitted RoomStatus is
         * dropped. With collectors, emit suspends until each one takes it. The page must be
         * collecting before closePage runs, or the close signal is lost.
         */
        private set

    //进房应答
    var groupInAck = MutableSharedFlow<RoomIntoInfo>(1)
        private set

    var intoResponseFlow = MutableSharedFlow<RoomIntoInfo>(1)
        private set

    var imGameRoundResult = MutableSharedFlow<IMGameRoundResult.Message>(1)
        private set

    // 消息缓存区
    var cacheMessageFlow = MutableSharedFlow<Message>(1)
        private set

    //同意上麦应答
    var acceptApplyLiveResponse =
        MutableSharedFlow<Pair<String, ApiRoomMultiJoin.Response>>()
        /**
         * These response flows have no replay. A response emitted while nobody collects is
         * dropped, and a later collector never sees it.
         */
        private set

    var appListListResponse =
        MutableSharedFlow<ApiRoomJoinApplyList.Response>()
        private set

    //拒绝上麦应答
    var refuseApplyLiveResponse =
        MutableSharedFlow<Pair<String, ApiRoomMultiRefuse.Response>>()
        private set

    //申请上麦应答
    var applyJoinResponse =
        MutableSharedFlow<Pair<String, ApiRoomMultiApply.Response>>()
        private set

    //取消上麦申请应答
    var cancelApplyJoinResponse =
        MutableSharedFlow<Pair<String, ApiRoomMultiApplyCancel.Response>>()
        private set

    var autoApplySwitchResponse = MutableSharedFlow<Pair<Boolean, Int>>()
        private set

    //自己麦位的角色信息
    var roleFlow = MutableSharedFlow<StreamRole>(1)
        private set

    //申请上麦状态
    var applyStatus = MutableSharedFlow<Int>(1)
        /**
         * Replay of 1 means a new collector immediately gets the last apply state.
         * clearApplyStatus overwrites it with 0.
         */
        private set

    //当前在线人数
    var onlineNum = MutableSharedFlow<Int>(1)
        private set

    //当前禁言状态
    var mutedStatus = MutableSharedFlow<Int>(1)
        private set

    //当前在线人员名单
    var onlineUsers = MutableSharedFlow<List<RoomUser>>(1)
        private set

    //屏蔽用户名单
    var blockUidsFlow = MutableSharedFlow<List<String>>(1)
        private set

    var muteFlow = MutableSharedFlow<Boolean>(1)
        private set

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var roomInfo: SimpleRoomInfo
        private set

    //缓存的分享链接
    private var cachedShareUrl: String? = null

    //场景类型
    var scenType = 0
        private set

    //是否静音
    var mute = false
        private set

    //表情菜单数据
    var emojiMenuBean: LiveEmojiMenuBean? = null
        private set

    // 后台音频开关
    var bgmSwitch = false

    /**
     * The getter reads streamManager on every access, so no flow reference is held here.
     */
    val volumeFLow: SharedFlow<List<UserVolume>>
        get() = streamManager.volumeFLow

    // 处理BonShow消息
    fun handleBonShowMessage(message: ObtetoImBody.LiveroomData) {
        MDLog.i("LiveViewModel", "handleBonShowMessage: ${message.dataCode}")
        if (message.dataCode == Common.GameIMMessageId.GAME_ROUND_RESULT.number) {
            // parseFrom runs synchronously on the caller's thread. Malformed dataContent throws a
            // protobuf parse exception here, not inside the coroutine.
            val msg = IMGameRoundResult.Message.parseFrom(message.dataContent)
            MDLog.i("LiveViewModel", "handleBonShowMessage: game round result: $msg")
            // Emitting needs a coroutine because emit suspends. Replay of 1 keeps the latest round
            // result for collectors that subscribe later.
            viewModelScope.launch {
                imGameRoundResult.emit(msg)
            }
        }
    }

    // 关闭直播间
    fun closeLive(switchToFloating: Boolean) {
        // saveDataOnFloating() is evaluated before LiveManager.closeLive runs, so the snapshot
        // reflects the room before closing.
        LiveManager.closeLive(switchToFloating, saveDataOnFloating())
        // The page is told to close only when switching to floating mode. Otherwise
        // LiveManager.closeLive alone handles the exit.
        if (switchToFloating) {
            closePage()
        }
    }

    // 通知页面退出直播间
    override fun closePage(message: String?) {
        // Status code 1 is what the page receives as the exit signal. The message may be null.
        viewModelScope.launch {
            roomState.emit(
                RoomStatus(
                    1,
                    message
                )
            )
        }
    }

    // 展示分享弹窗
    fun displayShareDialog() {
        LiveTrackHelper.clickWidgetVoiceRoomCard("share")
        // 优先使用缓存链接
        cachedShareUrl?.let { webUrl ->
            openSharePage(webUrl)
        } ?: fetchAndCacheShareUrl()
    }

    // 清除申请上麦的状态
    fun clearApplyStatus() {
        viewModelScope.launch {
            // This replaces the replayed apply state, so later collectors also see 0.
            applyStatus.emit(0)
        }
    }

}
