package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.md.im.MDLog
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.IMMessageReceiveListener
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.event.BlockUserStatusChangeEvent
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.entity.event.AutoMicSwitch
import com.rallenia.obteto.live.service.LiveRoomService
import com.rallenia.obteto.live.service.NAVoiceRoomCommonService
import com.rallenia.obteto.live.ui.BoardStatusNotifier
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.getZap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager

private const val TAG = "LiveViewModel"

class LiveViewModel(application: Application) : AndroidViewModel(application), IPbService,
    ILiveRoom, LiveCallBack, MessageToUnityInterceptor {

    private var scenType = 0
    private var groupInStatus = 0
    private var role = StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN  //角色
    private var mute = false     //静音
    private var mutedStatusRoom = 0 //房间禁言状态，0 未禁言
    //存放加房成功之后的信息
    var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null
        private set

    private var blockUids = ArrayList<String>()  // 记录屏蔽的uid

    lateinit var apiMicInfoResponse: ApiRoomMultiMicInfo.Response

    private lateinit var roomInfo: SimpleRoomInfo

    // ===============流数据===============
    val intoResponseFlow = MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>(1)

    val onlineNum = MutableSharedFlow<Int>(1)  // 刷新房间在线人数

    val blockUidsFlow = MutableSharedFlow<List<String>>(1)  // 刷新黑名单

    val emojiSwitchFlow = MutableSharedFlow<Boolean>(1)   // 控制聊天表情

    // ========================================
    /** 推流器 */
    private lateinit var streamManager: LiveStreamManager

    private var giftLayerHeights: MutableMap<Int, Int> = mutableMapOf()  // 礼物特效层高度，用来判断礼物特效是否在显示

    /**
     * Only layer key 0 is consulted, and a missing key counts as height 0, meaning hidden.
     */
    fun isGiftMsgVisible() = giftLayerHeights.getOrDefault(0, 0) > 0

    fun init(bundle: Bundle) {
        LiveManager.setCallBack(this)
        scenType = bundle.getInt("fromScene")  //初始化场景
        IMMessageReceiveListener.addListener(messageReceiveListener2)
        // fromScene 1, 2 and 3 select the create, prepare and floating sources; any other value,
        // including a missing key read as 0, parses an into-response bundle.
        when (scenType) {
            1 -> parseFromLiveCreate(bundle)
            2 -> parseFromPrepare(bundle)
            3 -> parseFromFloating(bundle)
            else -> parseIntoResponse(bundle)
        }
        refreshEconomicSwitch()
        NAVoiceRoomCommonService.addActionHandler(this)  // 接口处理事件调用在此
        EventBus.getDefault().run {
            // Registering twice would make EventBus throw, and init may run again on the same
            // ViewModel.
            if (!isRegistered(this@LiveViewModel)) {
                register(this@LiveViewModel)
            }
        }
        requestBlockList() // 请求屏蔽列表
        requestEmojiData() // 请求聊天emoji表情
        LiveRoomService.setActionHandler(this)  // 接口处理事件调用在此
        getZap().of("ChatService")?.run {
            (this as IChatService).addUnityMessageToInterceptor(this@LiveViewModel)   //加入拦截器
        }
    }

    override fun intercept(message: Message): Boolean {   // 会话消息拦截器
        // Only messages addressed to this room's IM group are dropped, so a blocked user's private
        // chats still reach Unity. Requires roomInfo to be set by init before the interceptor
        // receives anything.
        val isBlock = message.targetId == roomInfo.imGroupId && blockUids.contains(message.senderUserId)
        if (isBlock) {
            MDLog.d(TAG, "intercept: message from blocked user ${message.senderUserId}, ignoring")
        }
        return isBlock
    }

    /** IM 消息监听 */
    private val messageReceiveListener2 = MessageReceiveListener2()

    /**
     * 是否有交互权限 （参加连麦 赠送礼物等） 如果没有权限 toastHint 为true时 显示toast
     * @param toastHint 是否显示toast
     */
    fun isInteractionAvailable(toastHint: Boolean): Boolean {
        val interactionHint = interactionHint()
        //如果被系统屏蔽了
        if (UserInfoServiceManager.getUserStatus() >= 200) {
            if (toastHint && interactionHint != null) ToastUtils.show(interactionHint) //交互被禁止
            return false
        }
        //房间禁言
        if (mutedStatusRoom > 0 && toastHint && interactionHint != null) {
            ToastUtils.show(interactionHint)
        }
        // A room mute blocks interaction even when toastHint is false. A user status of 200 or
        // higher returns false before the room mute is checked.
        return mutedStatusRoom == 0
    }

    /** 当前用户是否为房主 */
    fun isRoomOwner(): Boolean = intoResponse?.roomInfo?.roomOwner == UserInfoServiceManager.getUserId()

    // region 事件监听
    fun onDestroy(activity: FragmentActivity) {
        // This undoes each registration made in init, so this ViewModel is not called back after
        // the screen is gone.
        IMMessageReceiveListener.removeListener(messageReceiveListener2)  // 在销毁时候 取消注册
        NAVoiceRoomCommonService.removeActionHandler(this)
        EventBus.getDefault().unregister(this)
        LiveRoomService.setActionHandler(null)
        LiveTrackHelper.onDestroy()
        getZap().of("ChatService")?.run {
            (this as IChatService).removeUnityMessageToInterceptor(this@LiveViewModel)   //不再生效
        }
    }
    // endregion

    /**
     * 本地更新房间信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micSwitchEvent(event : AutoMicSwitch) {
        intoResponse?.run {
            // RoomIntoInfo is immutable protobuf, so the switch is applied by rebuilding the whole
            // object and replacing the field.
            intoResponse = toBuilder().setAutoApplyAgree(event.switch).build()
            updateIntoInfo()
            viewModelScope.launch {
                // The non-null assertion holds because the run block is only entered when
                // intoResponse was non-null, and it was just reassigned to a rebuilt copy.
                intoResponseFlow.emit(intoResponse!!)
            }
        }
    }

    /** 切换本地麦克风静音 */
    fun muteAudio(muteSwitch: Boolean?, isClick: Boolean) {
        // While the room mute is on, local mute changes are ignored entirely, with no toggle and
        // no tracking.
        if (mutedStatusRoom > 0) return
        // A null muteSwitch toggles the current state, while a non-null value sets it directly.
        mute = muteSwitch ?: !mute
        if (isClick) {
            // The tracked label reflects the new state, so "unmic" is sent when the mic has just
            // been muted.
            LiveTrackHelper.clickWidgetVoiceRoomCard(if (mute) "unmic" else "mic")
        }
        updateMute()
        // Only MUILT and ANCHOR roles hold a stream, so viewers update local state without
        // touching streamManager or reporting.
        if ((StreamRoleOuterClass.StreamRole.MUILT == role || StreamRoleOuterClass.StreamRole.ANCHOR == role)) {
            streamManager.muteAudio(mute)
            reportMuteStatus()
        }
    }

    //region 处理Unity调用
    override fun onAction(action: String, data: ByteArray, resolver: ResultResolver) {
        MDLog.d(TAG, "onAction: action = $action")
        when (action) {
            //查询麦位信息
            "queryMicInfo" -> {
                val json = JSONObject()
                // apiMicInfoResponse is lateinit, so this call throws if Unity asks before mic
                // info has been assigned.
                json.put("data", apiMicInfoResponse.to64String())
                resolver.success(json.toString())
            }
            //通知unity面板状态
            "queryBoardState" -> {
                BoardStatusNotifier.notifyUnity()
                resolver.success("success")
            }
            //退出直播间
            "quitVoiceRoom" -> {
                quitLive()
                resolver.success("success")
            }
            //查询最新的房间在线人数
            "queryOnlineNum" -> {
                val json = JSONObject()
                val response = VoiceRoomCommonService.OnlineNumResponse.newBuilder()
                    .setOnlineNum(onlineNum.replayCache.lastOrNull() ?: 0).build()
                json.put("data", response.to64String())
                resolver.success(json.toString())
            }
            //上麦请求，观众先申请加入
            "seatUpdate" -> {
                // Viewers cannot change seats directly; they must apply to join first, and their
                // payload is not parsed.
                if (StreamRoleOuterClass.StreamRole.VIEWER == role) {
                    requestJoinLive()
                } else {
                    val seatUpdate = VoiceRoomCommonService.SeatUpdateData.parseFrom(data)
                    MDLog.d(TAG, "onAction: seatUpdate: $seatUpdate")
                    requestSeatUpdate(seatUpdate)
                }
                LiveTrackHelper.clickSeat()
                resolver.success("success")
            }
            //获取加房的数据结构
            "queryGroupStatus" -> {
                val response = VoiceRoomCommonService.GroupStatusResponse.newBuilder()
                    .setGroupInStatus(groupInStatus).setIntoInfo((intoResponse
                        ?: RoomIntoInfoOuterClass.RoomIntoInfo.getDefaultInstance()).toByteString()).build()
                MDLog.d(TAG, "queryGroupStatus response $response")
                val json = JSONObject()
                json.put("data", response.to64String())
                resolver.success(json.toString())
            }
            "queryBlockUids" -> {
                val json = JSONObject()
                val data = VoiceRoomCommonService.BlockUidData.newBuilder().addAllBlockUids(blockUids).build()
                json.put("data", data.to64String())
                resolver.success(json.toString())
            }
            else -> {
            }
        }
    }
    //endregion

    fun onBackEvent(): Boolean {  //UI页面退出事件
        // Always returns true, so the back press is treated as consumed.
        closeLive()
        return true
    }

    // region 屏蔽
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockStatusChange(event: BlockUserStatusChangeEvent) {
        if (event.block) {
            // The duplicate check keeps the block list a set, so repeated block events do not add
            // the same uid twice.
            blockUids.apply { if (!contains(event.uid)) add(event.uid) }
            notifyBlockUidToConversation()
        } else {
            blockUids.remove(event.uid)
            ZapTicket("IMConversationService").withAction("unBlockUser")
                .withServiceParams(JSONObject().apply { put("uids", listOf(event.uid).toJson()) }).ship()
        }
        muteLiveUser(event.uid, event.block)
        viewModelScope.launch {
            // The same mutable list instance is emitted each time, so collectors see later changes
            // made in place.
            blockUidsFlow.emit(blockUids)
        }
    }
    // endregion

    /**
     * 表情面板开关
     */
    fun onEmojiSwitch(isShow: Boolean) {
        viewModelScope.launch {
            emojiSwitchFlow.emit(isShow)
        }
    }
}
