/*
 * Drives one live voice room screen. init reads the room-entry response carried in a Bundle,
 * choosing the parse path by the fromScene value. The resulting state lives in intoResponse,
 * roomInfo, apiMicInfoResponse, blockUids and the mute fields, and is republished to the UI
 * through MutableSharedFlow fields. Incoming IM live-room data reaches messageReceiveListener2,
 * which marks the group join and hands the payload to handleBonShowMessage or handleVoiceMessage,
 * where a data code selects the state change. Unity queries arrive through onAction and are
 * answered from the same state, while user actions launch network requests on viewModelScope. init
 * installs listeners, handlers and an EventBus subscription that onDestroy removes, so the two
 * calls must be paired.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.eh.proto.ObtetoImBody.LiveroomData
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.im.utils.IMUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.obteto.bonshow.proto.base.Common
import com.obteto.bonshow.proto.im.IMGameRoundResult
import com.obteto.liveroom.proto.api.ApiRoomInfoInviteUrl
import com.obteto.liveroom.proto.api.ApiRoomUserInvite
import com.obteto.liveroom.proto.api.party.ApiRoomBaseCreate
import com.obteto.liveroom.proto.api.party.ApiRoomBasePrepare
import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApplyCancel
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicSwitch
import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.obteto.liveroom.proto.api.party.ApiRoomMultiSeatUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomUserActionForbitList
import com.obteto.liveroom.proto.api.party.ApiRoomUserInto
import com.obteto.liveroom.proto.common.PartyCommonOuterClass.PartyCommon
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass.RoomIntoInfo
import com.obteto.liveroom.proto.common.RoomStreamInfoOuterClass
import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.obteto.liveroom.proto.common.RoomUserOuterClass.RoomUser
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass.StreamRole
import com.obteto.liveroom.proto.im.IMRoomPopWindowNotifyOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomApplyRedDotOuterClass.IMRoomApplyRedDot
import com.obteto.liveroom.proto.im.party.IMRoomInfoUpdateOuterClass.IMRoomInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMicInfoUpdateOuterClass.IMRoomMicInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMultiInfoUpdateOuterClass.IMRoomMultiInfoUpdate
import com.obteto.liveroom.proto.im.party.IMRoomMutedOuterClass.IMRoomMuted
import com.obteto.liveroom.proto.im.party.IMRoomSwitchApplyAutoAgreeOuterClass.IMRoomSwitchApplyAutoAgree
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass.IMRoomUserInto
import com.obteto.liveroom.proto.im.party.IMRoomUserOnlineUpdateOuterClass.IMRoomUserOnlineUpdate
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass.IMRoomUserQuit
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass.IMSysMsg
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService
import com.obteto.naunity.proto.voiceroom.VoiceRoomCommonService.SeatUpdateData
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.IMMessageReceiveListener
import com.rallenia.obteto.common.chat.OnReceiveListener
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.to64String
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.event.BlockUserStatusChangeEvent
import com.rallenia.obteto.event.ImageDialogDismissEvent
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.LiveEmojiMenuBean
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.entity.event.AutoMicSwitch
import com.rallenia.obteto.live.model.UserVolume
import com.rallenia.obteto.live.service.LiveRoomService
import com.rallenia.obteto.live.service.NAVoiceRoomCommonService
import com.rallenia.obteto.live.ui.BoardStatusNotifier
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.fragment.LiveCreateFragment
import com.rallenia.obteto.live.ui.fragment.LiveMoreDialog
import com.rallenia.obteto.live.ui.fragment.LiveOnlineUserFragment
import com.rallenia.obteto.live.ui.widget.GiftMessagePriorityQueue
import com.rallenia.obteto.live.ui.widget.GiftMsgItem
import com.rallenia.obteto.live.unity.VoiceRoomUnityService
import com.rallenia.obteto.live.util.LiveTrackHelper
import com.rallenia.obteto.local.chat.bean.UserStatusUpdate
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.unity.bean.UserBackGround
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.xarc.xrouter.RouteXResult
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import com.rallenia.obteto.yac.core.zap.ZapTicket
import com.rallenia.obteto.yac.core.zap.getZap
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import service.live.LiveConfig
import service.routePath.openPage
import utils.AppStateObservable
import utils.TimeUtil
import utils.UserInfoServiceManager

/**
 * init installs this instance as LiveManager.callBack, as a NAVoiceRoomCommonService handler, as
 * LiveRoomService.actionHandler and as a chat-service interceptor, so those callers reach the
 * overrides and public methods below.
 */
class LiveViewModel(
    application: Application
) : AndroidViewModel(application), IPbService, ILiveRoom, MessageToUnityInterceptor,
    LiveCallBack {

    companion object {
        const val TAG = "LiveViewModel"

        /**
         * Values of groupInStatus: it starts at 0 and becomes 1 once the group-join
         * acknowledgement arrives; queryGroupStatus reports the current value to Unity.
         */
        const val GROUP_IN_STATUS_CONNECTING = 0
        const val GROUP_IN_STATUS_CONNECTED = 1

        /**
         * Matches the status value 1 that closePage puts into RoomStatus.
         */
        const val ROOM_STATE_CLOSE = 1

        /**
         * Action names that Unity sends to onAction; the branches there compare the same string
         * literals rather than these constants, so a rename must change both places.
         */
        const val ACTION_QUERY_BLOCK_UID = "queryBlockUids"
        const val ACTION_QUERY_ONLINE_NUM = "queryOnlineNum"
        const val ACTION_QUERY_GROUP_STATUS = "queryGroupStatus"
        const val ACTION_QUIT_ROOM = "quitVoiceRoom"

        const val ACTION_QUERY_MIC_INFO = "queryMicInfo"
        const val ACTION_SEAT_UPDATE = "seatUpdate"
        const val ACTION_QUERY_BOARD_STATUS = "queryBoardState"
        /**
         * Keys for giftLayerHeights. Key 0 is the visibility slot that showGiftMsgLayer,
         * isGiftMsgVisible, peekGiftMsgItem and removeGiftMsgItem read or write.
         */
        const val GIFT_TYPE_VISIBLE = 0
        const val GIFT_HIGHT_INPUT = 1
        const val GIFT_HIGHT_GIFT_DIALOG = 2
        const val GIFT_HIGHT_PAY_BON = 3
        const val GIFT_HIGHT_EMOJI_LAYER = 4
        /**
         * Values showGiftMsgLayer stores under key 0; isGiftMsgVisible treats any value above 0 as
         * visible.
         */
        private const val HEIGHT_SHOW: Int = 1
        private const val HEIGHT_HIDE: Int = 0
        /**
         * Mute status value meaning interaction is allowed, compared against the last mutedStatus
         * in showConversationDialog.
         */
        private const val UNMUTED = 0
    }

    /**
     * Latest room-entry snapshot. Handlers replace it with rebuilt copies through toBuilder
     * instead of changing it in place. It must be non-null when a group-join acknowledgement
     * arrives or when micSwitchEvent emits, because those paths dereference it with !!.
     */
    var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null

    /**
     * 0 while the join is pending, 1 after messageReceiveListener2 sees data code 10.
     */
    private var groupInStatus = 0

    /**
     * Pending gift messages. Each add or remove through this class emits a timestamp on
     * giftMessageNewFlow so collectors peek the queue again.
     */
    val giftMessagePriorityQueue by lazy {
        GiftMessagePriorityQueue()
    }

    val giftLayerHeightMap: MutableMap<Long, Long> = mutableMapOf()

    /**
     * Both flows carry System.currentTimeMillis() as a change tick: collectors react to the
     * emission and read the queue or giftLayerHeights themselves. Replay 1 lets a late collector
     * see the last tick.
     */
    var giftMessageNewFlow = MutableSharedFlow<Long>(1)
    var giftLayerHeightFlow = MutableSharedFlow<Long>(1)
    /**
     * Height per layer key, written by setGiftMsgLayerHeight and showGiftMsgLayer;
     * giftMsgLayerHeight returns the largest value.
     */
    var giftLayerHeights: MutableMap<Int, Int> = mutableMapOf()

    /**
     * showConversationDialog reads the last value as displayGiftIcon and uses true while nothing
     * has been emitted.
     */
    var economicSwitchFlow = MutableSharedFlow<Boolean>(1)

    var emojiSwitchFlow = MutableSharedFlow<Boolean>(1)

    /**
     * The replay slot doubles as the gift cache: refreshGiftList skips its request while the last
     * emitted list is non-empty.
     */
    var giftListFlow = MutableSharedFlow<GiftListBean>(1)

    var roomInfoFlow = MutableSharedFlow<SimpleRoomInfo>(1)

    /**
     * Has no replay and no buffer, so emit waits for the current collectors and a status emitted
     * while nobody collects is lost; closePage is the emitter in this class.
     */
    var roomState = MutableSharedFlow<RoomStatus>()

    /**
     * groupInAck fires on each join acknowledgement with the current snapshot. intoResponseFlow
     * fires on snapshot updates, and its replay cache also serves as the share-URL fallback.
     */
    var groupInAck = MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>(1)
    var intoResponseFlow = MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>(1)
    var imGameRoundResult = MutableSharedFlow<IMGameRoundResult.Message>(1)
    var roomUserIntoFlow = MutableSharedFlow<IMRoomUserIntoOuterClass.IMRoomUserInto>(1)
    var systemMsgFlow = MutableSharedFlow<IMSysMsgOuterClass.IMSysMsg>(1)
    var roomUserQuitFlow = MutableSharedFlow<IMRoomUserQuitOuterClass.IMRoomUserQuit>(1)
    /**
     * Receives plain Message entries replayed by checkCacheMessage.
     */
    var cacheMessageFlow = MutableSharedFlow<Message>(1)

    /**
     * Result flows without replay: a result emitted while nothing collects is dropped, so the
     * screen must already be collecting when it triggers the matching request.
     */
    var acceptApplyLiveResponse = MutableSharedFlow<Pair<String, ApiRoomMultiJoin.Response>>()
    var refuseApplyLiveResponse = MutableSharedFlow<Pair<String, ApiRoomMultiRefuse.Response>>()

    var applyJoinResponse = MutableSharedFlow<Pair<String, ApiRoomMultiApply.Response>>()

    var cancelApplyJoinResponse = MutableSharedFlow<Pair<String, ApiRoomMultiApplyCancel.Response>>()

    var autoApplySwitchResponse = MutableSharedFlow<Pair<Boolean, Int>>()

    var appListListResponse = MutableSharedFlow<ApiRoomJoinApplyList.Response>()

    internal var roomInfoUpdateResponse = MutableSharedFlow<ApiRoomInfoUpdate.Response>()

    /**
     * Replays the last role set by updateRole; the private role field holds the same value for
     * synchronous checks.
     */
    var roleFlow = MutableSharedFlow<StreamRoleOuterClass.StreamRole>(1)

    /**
     * Pending-application red-dot count from data code 1036; clearApplyStatus resets it to 0.
     */
    var applyStatus = MutableSharedFlow<Int>(1)

    /**
     * Online count; the queryOnlineNum action reads its replay cache and answers 0 before any
     * emission.
     */
    var onlineNum = MutableSharedFlow<Int>(1)

    /**
     * Within this class only updateMuteStatus emits here: 1 when the account status is 200 or
     * above, otherwise the room value in mutedStatusRoom.
     */
    var mutedStatus = MutableSharedFlow<Int>(1)

    var onlineUsers = MutableSharedFlow<List<RoomUserOuterClass.RoomUser>>(1)

    var blockUidsFlow = MutableSharedFlow<List<String>>(1)

    /**
     * Mirrors the mute field; updateMute is the emitter in this class.
     */
    var muteFlow = MutableSharedFlow<Boolean>(1)

    /**
     * Local microphone mute flag. muteAudio, baseEvent and onLeaveLive change it; only muteAudio
     * also applies it to the stream.
     */
    var mute = false

    /**
     * Uids whose group messages intercept drops and whose remote audio onBlockStatusChange mutes.
     * requestBlockList replaces the contents only when its request returns code 1.
     */
    private var blockUids: ArrayList<String> = arrayListOf()

    /**
     * Starts as ROLE_UNKNOWN until an entry response or updateRole sets it. muteAudio touches the
     * stream only for MUILT or ANCHOR, and the seatUpdate action treats VIEWER as an applicant.
     */
    private var role = StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN

    /**
     * fromScene value from the init Bundle: 1 create, 2 prepare, 3 floating, anything else a plain
     * entry.
     */
    var scenType: Int = 0

    var emojiMenuBean: LiveEmojiMenuBean? = null

    /**
     * Mic seat state handed to Unity. It is replaced only by data with a larger lastMs. The
     * default instance has lastMs 0, so the first update with a positive lastMs is taken.
     */
    var apiMicInfoResponse = ApiRoomMultiMicInfo.Response.getDefaultInstance()

    /**
     * Room-level mute from the entry info or data code 1032. Any value above 0 makes muteAudio a
     * no-op and makes isInteractionAvailable return false.
     */
    private var mutedStatusRoom = 0

    /**
     * Flat room fields parsed from each entry response; most requests take their roomId, roomType
     * and roomBizType from here.
     */
    var roomInfo = SimpleRoomInfo("", 0, 0, "")
    /**
     * Background music switch carried across the floating scene through saveDataOnFloating and
     * parseFromFloating; it defaults to true.
     */
    var bgmSwitch = true

    /**
     * Set only after a successful invite-URL fetch; from then on displayShareDialog reuses it
     * without another request.
     */
    private var cachedShareUrl: String? = null

    internal val voiceRoomUnityService by lazy {
        VoiceRoomUnityService()
    }

    /**
     * Read when the auto-agree notice (1025) arrives and cleared when an application is rejected
     * (1031).
     */
    var hasRequestJoinLive: Boolean = false

    /**
     * Pushes the current snapshot to LiveManager only. Unlike the overload below, it emits no flow
     * and leaves the mute state alone.
     */
    internal fun updateIntoInfo() {
        intoResponse?.let {
            LiveManager.updateIntoInfo(it)
        }
    }

    /**
     * Replaces the snapshot, recomputes the mute status and emits the snapshot from a launched
     * coroutine. It then may show the game description popup for the room's gameId.
     */
    internal fun updateIntoInfo(intoInfo: RoomIntoInfoOuterClass.RoomIntoInfo) {
        intoResponse = intoInfo
        viewModelScope.launch {
            updateMuteStatus()
            intoResponseFlow.emit(intoResponse!!)
        }
        displayGameDescPop(intoInfo.roomInfo.gameId)
    }

    fun requestJoinLive() {
        // The top activity is cast to FragmentActivity, so this must run while such an activity is
        // on top.
        SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.bonshow_roompage_popup_title_application_onstage))
            .setPositive(getString(R.string.bonshow_roompage_popup_button_onstage))
            .setRequestCode(-1)
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    requestJoinLive(roomInfo)
                }
            })
            .setListener(JoinLiveNegativeListener())
            .showCancelView(false)
            .show(AppStateObservable.getTopActivity())
    }

    fun requestJoinLive(roomInfo: SimpleRoomInfo) {
        // Launched on viewModelScope, so the request is cancelled together with the view model.
        viewModelScope.launch {
            joinLiveRequest(roomInfo)
        }
    }

    private fun checkPermission(success: () -> Unit) {
        LiveConfig.checkMicPermission(CheckPermissionResolver {
            success()
        })
    }

    private fun convertIntoResponse(intoInfo: RoomIntoInfoOuterClass.RoomIntoInfo) {
        // roomInfo is parsed in place, and the same object is emitted, so collectors receive a
        // reference that later parses change.
        roomInfo.parse(intoInfo)
        viewModelScope.launch {
            roomInfoFlow.emit(roomInfo)
        }
    }

    /**
     * Owns publishing and the volume flow, scoped to viewModelScope.
     */
    private var streamManager = LiveStreamManager(viewModelScope)

    private var expireTime = System.currentTimeMillis()

    private var messageReceiveListener2 = object : OnReceiveListener {

        override fun onReceiveMessage(message: IMMessageWrapper, model: BaseChatModel?) {
            // Only online messages with model type 19 whose body is LiveroomData are handled;
            // offline copies and other types are ignored.
            if (model != null && model.mType == 19 && model.message is ObtetoImBody.LiveroomData && !model.isOffline) {
                val data: ObtetoImBody.LiveroomData = model.message as ObtetoImBody.LiveroomData
                // data code 10 acknowledges the group join
                if (10 == data.dataCode.toInt()) {
                    groupInStatus = GROUP_IN_STATUS_CONNECTED
                    MDLog.d(TAG, "onReceiveMessage: group in ack")
                    // The whole block list is re-sent to the conversation service on every join
                    // acknowledgement.
                    notifyBlockUidToConversation()
                    viewModelScope.launch {
                        groupInAck.emit(intoResponse!!)
                    }
                }
                // A code-10 message still falls through to this dispatch by business type; any
                // other business type is dropped.
                if (data.bizType == ObtetoImBody.LiveroomBizType.LIVEROOM_BIZ_MEDIAN_GAME) {
                    handleBonShowMessage(data)
                } else if (data.bizType == ObtetoImBody.LiveroomBizType.LIVEROOM_BIZ_VOICE_ROOM) {
                    handleVoiceMessage(data)
                }
            }
        }
    }

    private fun displayGameDescPop(gameId: Int) {
        // Shows the description at most once per gameId. The flag key is DESC_POP_SHOW_KEY with
        // the gameId appended, so gameId 7 and gameId 8 keep separate flags.
        if (MMKVHelper.getValue(
                LiveCreateFragment.DESC_POP_SHOW_KEY + gameId,
                false
            )
        ) return

        // Needs the last replayed LiveConfig. Without one it returns before the flag is written,
        // so a later call can still show the popup.
        val liveConfig = LiveConfig.configFlow.replayCache.lastOrNull() ?: return
        // When no auth entry matches the game, it posts ImageDialogDismissEvent and returns, again
        // without writing the flag.
        val liveObj = liveConfig.partRoomAuthListList.firstOrNull {
            it.gameId == gameId
        } ?: run {
            EventBus.getDefault().post(ImageDialogDismissEvent())
            return
        }

        // The flag is written before the dialog request is shipped, so a display that fails
        // afterwards is not retried.
        MMKVHelper.putValue(LiveCreateFragment.DESC_POP_SHOW_KEY + gameId, true)

        // Builds {titleKey, datas:[{url, contentKey, titleKey}]}, with one array entry per bizTips
        // item, in list order.
        val params = JSONObject().also { obj ->
            obj.put("titleKey", getStrRes(liveObj.tipsName))
            val listLiveTips = JSONArray()
            liveObj.bizTipsList.forEachIndexed { index, liveTips ->
                listLiveTips.put(index, JSONObject().also { tit ->
                    tit.put("url", liveTips.img)
                    tit.put("contentKey", liveTips.tipKey)
                    tit.put("titleKey", liveTips.nameKey)
                })
            }
            obj.put("datas", listLiveTips)
        }
        zap.ticket("WidgetService")
            .withAction("image_dialog_widget")
            .withServiceParams(params)
            .ship()
    }


    private fun displayNotifyDialog(
        notify: IMRoomPopWindowNotifyOuterClass.IMRoomPopWindowNotify,
        callback: (() -> Unit)? = null
    ) {
        val topActivity = AppStateObservable.getTopActivity() as FragmentActivity
        val systemDialog = SystemDialog.create(topActivity.supportFragmentManager)
            .setTitle(getStrRes(notify.titleKey))
            .setContent(getStrRes(notify.contentKey))
            .setPositive(
                if (notify.countDownSeconds > 0)
                    String.format(getStrRes(notify.buttonKey), notify.countDownSeconds)
                else getStrRes(notify.buttonKey),
            )
            .setRequestCode(-1)
            .showCancelView(false)
            .setListener(SystemDialogPositiveListener(callback))
            .setListener(SystemDialogNegativeListener())
        systemDialog.show(AppStateObservable.getTopActivity())
        val countdownTask = CountDownTask(
            notify.countDownSeconds * 1000L,
            onTick = { millisUntilFinished: Long ->
                systemDialog.setPositive(
                    String.format(
                        getStrRes(notify.buttonKey),
                        millisUntilFinished / 1000
                    )
                )
            },
            onFinish = {
                systemDialog.dismissAllowingStateLoss()
                callback?.invoke()
            }
        )
        countdownTask.start()
    }

    /**
     * Get shareUrl
     */
    private fun fetchAndCacheShareUrl() {
        // Every path ends by opening the share page, with either the fetched URL or a fallback;
        // only a fetched URL is cached.
        viewModelScope.launch {
            try {
                // Get showId from RoomIntoInfo response
                val showId = intoResponse?.roomInfo?.showId ?: ""

                // Call the invite URL API with both roomId and showId
                val request = ApiRoomInfoInviteUrl.Request.newBuilder()
                    .setRoomId(roomInfo.roomId)
                    .setShowId(showId)
                    .build()
                // An empty showId is sent when no snapshot exists.
                val result = LiveNetRequestManager.requestInviteUrl(request)

                // Code 1 means success. A success with a null url, any other code, and an
                // exception all fall back to the shareUrl of the last replayed snapshot, or to an
                // empty string when none was emitted.
                if (result.first == 1) {
                    val webUrl = result.second?.url
                    if (webUrl != null) {
                        cachedShareUrl = webUrl
                        openSharePage(webUrl)
                        MDLog.d(TAG, "fetchAndCacheShareUrl: URL fetched and cached successfully")
                        return@launch
                    }
                    openSharePage(intoResponseFlow.replayCache.lastOrNull()?.shareUrl ?: "")
                    MDLog.w(TAG, "fetchAndCacheShareUrl: API returned empty URL, using fallback")
                    return@launch
                }

                openSharePage(intoResponseFlow.replayCache.lastOrNull()?.shareUrl ?: "")
                MDLog.w(TAG, "fetchAndCacheShareUrl: API call failed with code ${result.first}, using fallback")
            } catch (e: Exception) {
                openSharePage(intoResponseFlow.replayCache.lastOrNull()?.shareUrl ?: "")
                MDLog.e(TAG, "fetchAndCacheShareUrl: Exception occurred: ${e.message}, using fallback")
            }
        }
    }

    /**
     * Interaction hints
     */
    private fun interactionHint(): String? {
        // Maps the account status to a hint: 200, 300 and 400 each have a string, while any other
        // status of 200 or more, such as 250, yields null. Below 200, the hint depends only on
        // whether the room is muted.
        return if (UserInfoServiceManager.getUserStatus() >= 200) {
            when {
                UserInfoServiceManager.getUserStatus() == 200 -> {
                    getString(R.string.backend_content_shoting_square_toast_banned)
                }

                UserInfoServiceManager.getUserStatus() == 300 -> {
                    getString(R.string.content_shoting_square_toast_frozen)
                }

                UserInfoServiceManager.getUserStatus() == 400 -> {
                    getString(R.string.mine_profile_otherprofile_center_disableaccount)
                }

                else -> null
            }
        } else {
            if (mutedStatusRoom > 0)
                getString(R.string.backend_content_shoting_square_toast_banned)
            else
                null
        }
    }

    /**
     * Determine whether user is in shield list
     */
    private fun isBlockUser(uid: String): Boolean {
        return blockUids.contains(uid)
    }

    internal fun joinLiveStream(roomStreamInfo: RoomStreamInfoOuterClass.RoomStreamInfo) {
        LiveManager.joinLiveStream(roomStreamInfo)
        // Joins the stream first, then sets local mute from the user's own seat: mic type 1
        // unmutes, any other type mutes, and no seat leaves mute unchanged. muteAudio still
        // returns early while the room is muted.
        val myMicInfo =
            intoResponse?.micInfoMapMap?.values?.firstOrNull { it.uid == UserInfoServiceManager.getUserId() }
        if (myMicInfo != null) {
            // Audio stays on only for mic type 1
            val isRequestedPullMic = when (myMicInfo.micType) {
                1 -> true
                else -> false
            }
            muteAudio(!isRequestedPullMic)
        }
    }

    /**
     * Mute or unmute a remote user's audio
     */
    private fun muteLiveUser(uid: String, mute: Boolean) {
        // Sends the block state to LiveService as muteRemoteAudio for that uid; the result is
        // ignored.
        ZapTicket("LiveService")
            .withAction("muteRemoteAudio")
            .withServiceParams(JSONObject().also { params ->
                params.put("uid", uid)
                params.put("mute", mute)
            })
            .onResult {}
            .ship()

    }

    /**
     * Notify the IM-Conversation service to set the blocked uid
     */
    private fun notifyBlockUidToConversation() {
        // Sends the whole blockUids list, serialized with toJson, as the uids parameter.
        com.rallenia.obteto.yac.core.zap.ZapTicket("IMConversationService")
            .withAction("blockUser")
            .withServiceParams(JSONObject().also { params ->
                params.put("uids", blockUids.toJson())
            })
            .ship()
    }

    internal fun onIntoResponse(response: ApiRoomUserInto.Response) {

        // Order matters: the role is set before updateCommonInfo and joinLiveStream, so the
        // muteAudio call inside joinLiveStream checks the new role.
        updateRole(response.intoInfo.streamInfo.role)

        updateCommonInfo(response.intoInfo)

        joinLiveStream(response.intoInfo.streamInfo)
    }

    internal fun onLeaveLive() {

        // Drops to viewer, stops publishing and clears mute, then removes the current user's seat
        // entry from the snapshot's mic map.
        updateRole(StreamRoleOuterClass.StreamRole.VIEWER) // 切换身份为观众
        streamManager.stopPublish() // 切换推流状态为停止

        // Setting the field directly bypasses the room-mute early return in muteAudio.
        mute = false
        updateMute()

        // 更新用户信息
        intoResponse?.let {
            val originMap = it.micInfoMapMap
            val map = originMap.toMutableMap()
            // Only the first entry whose uid matches the current user is removed.
            map.entries.find { e -> e.value.uid == UserInfoServiceManager.userId }?.let {
                map.remove(it.key)
            }
            intoResponse = it.toBuilder().clearMicInfoMap().putAllMicInfoMap(map).build()
            // Only LiveManager receives the rebuilt snapshot; intoResponseFlow is not emitted
            // here.
            updateIntoInfo()
        }
    }

    private fun parseIntoResponse(bundle: Bundle) {
        // Uses a serialized ApiRoomUserInto.Response under the bundle key intoResponse when
        // present; otherwise it requests entry using the bundle's room fields.
        with(LiveNetRequestManager) { bundle.getMessageLiteExtra("intoResponse") }?.let {
            val response = ApiRoomUserInto.Response.parseFrom(it)
            MDLog.d(TAG, "parseIntoResponse: $response")
            viewModelScope.launch {
                onIntoResponse(response)
            }
        } ?: kotlin.run {
            requestInto(bundle)
            MDLog.d(TAG, "parseIntoResponse: no response found in bundle")
        }
    }

    private fun parseFromPrepare(bundle: Bundle) {
        // A missing prepareResponse does nothing. A parse failure is logged and leaves roomInfo
        // and the snapshot as they were, with no retry.
        with(LiveNetRequestManager) { bundle.getMessageLiteExtra("prepareResponse") }?.let {
            try {
                val response = ApiRoomBasePrepare.Response.parseFrom(it)
                roomInfo.parse(response.intoInfo)
                viewModelScope.launch {
                    updateRole(response.intoInfo.streamInfo.role)
                    updateCommonInfo(response.intoInfo)
                    joinLiveStream(response.intoInfo.streamInfo)
                    MDLog.d(TAG, "parseFromPrepare roomInfo = $roomInfo")
                }
            } catch (e: Exception) {
                MDLog.d(TAG, "parseFromPrepare: error parsing response ${e.message}")
            }
        }
    }

    private fun parseFromLiveCreate(bundle: Bundle) {
        // Same flow as parseFromPrepare, but the role is forced to ANCHOR instead of being taken
        // from streamInfo.
        with(LiveNetRequestManager) { bundle.getMessageLiteExtra("createResponse") }?.let {
            try {
                val response = ApiRoomBaseCreate.Response.parseFrom(it)
                roomInfo.parse(response.intoInfo)
                viewModelScope.launch {
                    updateRole(StreamRoleOuterClass.StreamRole.ANCHOR)
                    updateCommonInfo(response.intoInfo)
                    joinLiveStream(response.intoInfo.streamInfo)
                    MDLog.d(TAG, "parseFromLiveCreate roomInfo = $roomInfo")
                }
            } catch (e: Exception) {
                MDLog.d(TAG, "parseFromLiveCreate: error parsing response ${e.message}")
            }

        }
    }

    private fun parseFromFloating(bundle: Bundle) {
        // Restores the entry like a normal join, then reads the bgmSwitch that saveDataOnFloating
        // wrote, defaulting to true.
        parseIntoResponse(bundle)
        MDLog.d(TAG, "parseFromFloating: parsed from floating response isJumpFromFloating = ${LiveManager.isJumpFromFloating()}")
        bgmSwitch = bundle.getBoolean("bgmSwitch", true)
    }

    private fun recoverDataOnSceneActived() {
        // Only the floating scene (3) pushes the saved background music switch to Unity when the
        // scene becomes active.
        if (3 == scenType) {
            MDLog.d(TAG, "recoverDataOnSceneActived: recover data from floating scene")

            setBgmSwitchToUnity()
        }
    }

    private fun refreshEconomicSwitch() {//检查是否开通经济账户，如果没有新开，则不需要读取xp等级
        // Waits: LiveNetRequestManager.queryExpByUserId and UserInfoServiceManager.updateEntranceLevel/isEntranceOpen
        // stand nowhere in the tree (nor their request), so the body stays out of the build as written.
        /*
        // The xp level is read only when the white-list check succeeds; if the check fails,
        // nothing is changed.
        UserInfoServiceManager.checkEntranceWhiteList { success ->
            viewModelScope.launch {
                if (success) {
                    try {
                        val response = LiveNetRequestManager.queryExpByUserId(UserInfoServiceManager.userId)
                        UserInfoServiceManager.updateEntranceLevel(response.first, response.second)
                        MDLog.d(TAG, "refreshEconomicSwitch: update entrance level ${response.second}")
                    } catch (e: java.lang.Exception) {
                        // A failed xp query hides the economic entrance instead of leaving a stale
                        // level shown.
                        UserInfoServiceManager.isEntranceOpen = false//请求xp等级失败，则经济账户也不显示
                    }
                }
            }
        }
        */
    }

    private fun reportMuteStatus() {
        viewModelScope.launch {
            // Reports the mic as open exactly when mute is false; the response code is only
            // logged.
            val request = ApiRoomMultiMicSwitch.Request.newBuilder()
                .setRoomId(roomInfo.roomId)
                .setRoomType(roomInfo.roomType)
                .setRoomBizType(roomInfo.roomBizType)
                .setOpen(!mute).build()
            val response = LiveNetRequestManager.requestMicSwitch(request)
            MDLog.d(TAG, "requestMicSwitch: response code ${response.first}")
        }
    }

    private fun openSharePage(linkUrl: String) {
        // Builds a link-share payload for linkUrl, which may be empty on the fallback path; the
        // analytics fields carry the current roomId.
        val param = JSONObject().apply {
            put("previousPage", "PageBonShowInRoom")
            put("panelType", "normal")
            put("contentType", "link")
            put("sharedPurposeType", "CommonChatShare")
            put("content", JSONObject().apply {
                put("webUrl", linkUrl)
            })
            put("analyticsContent", JSONObject().apply {
                put("room_id", roomInfo.roomId)
                put("page", "PageBonShowInRoom")
                put("card", "share_panel_card")
            })
        }
        openPage("share", param)
    }
    private fun requestBlockList() {
        viewModelScope.launch {
            val request = ApiRoomUserActionForbitList.Request.newBuilder().setRoomId(roomInfo.roomId).build()
            val result = LiveNetRequestManager.requestBlockList(request)
            // On any code other than 1 the old list stays. On success a null body clears the list,
            // and the result is emitted and sent to the conversation service.
            if (result.first != 1) {
                MDLog.d(TAG, "requestBlockList: failed with code ${result.first}")
                return@launch
            }
            blockUids.clear()
            val responseData = result.second
            blockUids.addAll(responseData?.uidsList ?: emptyList())
            blockUidsFlow.emit(blockUids)
            notifyBlockUidToConversation()
            MDLog.d(TAG, "requestBlockList: success, blockUids: ${blockUids.toString()}")
        }
    }

    /** 表情白名单 */
    private fun requestEmojiData() {
        // Waits: NetworkManager.requestEmojiData/BaseCallbackV2, safeFromJson, EmojiDataBean and liveUnity stand
        // nowhere in the tree, so the body stays out of the build as written.
        /*
        // The vip check and the entrance check run one after the other, and the emoji request is
        // sent only once both results are known.
        UserInfoServiceManager.checkVipWhiteList { vipCheckResult ->
            UserInfoServiceManager.checkEntranceWhiteList { entranceCheckResult ->
                val map = HashMap<String, String>()
                map["economic_entrance_switch"] = if (entranceCheckResult) "on" else "off"
                map["vip_entrance_switch"] = if (vipCheckResult) "on" else "off"
                NetworkManager.requestEmojiData(map, object : NetworkManager.BaseCallbackV2 {
                    override fun onResponse(p0: NetworkManager.BaseCallbackV2.CallbackResponse?) {
                        // A null response or a missing JSON body is dropped without a log.
                        val json = p0?.jsonObj ?: return
                        // A missing code reads as -1, which takes the failure branch.
                        if (json.optInt("code", -1) == 1) {
                            val emojiData = json.optString("data")
                            MDLog.json(TAG, "requestEmojiData: emoji data $emojiData")
                            val emojiDataBean = safeFromJson<EmojiDataBean>(emojiData)
                            // If the data cannot be parsed, nothing is passed on. Missing fields
                            // fall back to empty lists and a status of 0.
                            if (emojiDataBean != null) {
                                liveUnity.onInitializeEmotion(
                                    emojiDataBean.emojiDataConfig ?: emptyList(),
                                    emojiDataBean.status ?: 0,
                                    emojiDataBean.benefitEmojiDataConfig ?: emptyList(),
                                    emojiDataBean.benefitStatus ?: 0
                                )
                            }
                        } else {
                            val msg = json.optString("msg") ?: "未知错误"
                            MDLog.d(TAG, "emojiDataCallback: request emoji data failed: $msg")
                        }
                    }
                })
            }
        }
        */
    }
    private fun logGroupOutResult(it: RouteXResult) {
        MDLog.d(TAG, "convertIntoResponse: end group conversation result: $it")
    }

    private fun requestInto(bundle: Bundle) {
        // A missing roomId becomes an empty string, and missing types become 0.
        val roomId = bundle.getString("roomId") ?: ""
        val gameId = bundle.getString("gameId")
        val roomType = bundle.getInt("roomType", 0)
        val roomBizType = bundle.getInt("roomBizType", 0)
        viewModelScope.launch {
            requestInto(this@LiveViewModel, roomId, roomType, roomBizType)
        }
    }

    private fun requestSeatUpdate(seatUpdate: SeatUpdateData) {
        viewModelScope.launch {
            // Sends the seat from Unity's SeatUpdateData with the current room fields and showId;
            // the outcome is only logged.
            val request = ApiRoomMultiSeatUpdate.Request.newBuilder()
                .setRoomId(roomInfo.roomId)
                .setRoomType(roomInfo.roomType)
                .setRoomBizType(roomInfo.roomBizType)
                .setShowId(intoResponse?.roomInfo?.showId ?: "")
                .setSeat(seatUpdate.seat)
                .build()
            val result = LiveNetRequestManager.requestMultiSeatUpdate(request)
            if (result.first == 1) {
                MDLog.d(TAG, "requestSeatUpdate: requestSeatUpdate success")
                return@launch
            }
            MDLog.d(TAG, "requestSeatUpdate: requestSeatUpdate failed with code ${result.first}")
        }
    }
    private fun saveDataOnFloating(): Bundle {
        // Only bgmSwitch survives the switch to floating; closeLive hands this Bundle to
        // LiveManager.
        return Bundle().apply {
            putBoolean("bgmSwitch", bgmSwitch)
        }
    }

    private fun sendGroupOutAndClose(message: String? = null, destroy: Boolean = false) {
        MDLog.d(TAG, "sendGroupOutAndClose")
        // 退群操作
        LiveManager.sendGroupOutAndClose(message, destroy)
    }

    private fun updateCommonInfo(intoInfo: RoomIntoInfo) {
        // Every entry path runs these steps in this order. updateRoomMutedStatus runs before
        // updateIntoInfo, so the mute status emitted from updateIntoInfo already uses the new room
        // mute.
        MDLog.d(TAG, "updateCommonInfo: intoInfo = " + intoInfo.muted)
        // 初始化追踪帮助类
        LiveTrackHelper.init(intoInfo)
        // 更新在线用户列表
        updateOnlineUsers(intoInfo.onlineUsersList)
        // 禁言状态
        updateRoomMutedStatus(intoInfo.muted)
        // 在线人数
        updateOnlineNum(intoInfo.onlineNum)
        updateIntoInfo(intoInfo)
        convertIntoResponse(intoInfo)
        // Mic info is copied only when this entry is newer than what is held.
        updateMicInto(intoInfo)
        LiveManager.init(intoInfo)
    }

    private fun updateExpireTime() {
        val authExpireTimeMs =
            if (role == StreamRole.VIEWER) {
                intoResponse?.streamInfo?.getViewerInfo()?.rtc?.authExpireMs
            } else {
                intoResponse?.streamInfo?.pusherInfo?.authSeconds
            } ?: 0
        val authMillis = authExpireTimeMs * 1000L
        expireTime =
            if (authMillis <= 0L) {
                0L
            } else {
                System.currentTimeMillis() + authMillis
            }

        MDLog.d(TAG, "updateExpireTime: reNewToken expireTime = $expireTime , authSeconds = ${authMillis} time = ${TimeUtil.simpleFormatDateByTime(expireTime)}")
    }
    private fun updateMicInto(into: RoomIntoInfo) {
        // 判断是否需要更新
        if (into.lastMs > apiMicInfoResponse.lastMs) {
            apiMicInfoResponse = apiMicInfoResponse.toBuilder()
                .clearMicInfoMap()
                .putAllMicInfoMap(into.micInfoMapMap)
                .build()
            MDLog.d(TAG, "updateMicInto: updated mic info: $apiMicInfoResponse")
        } else {
            MDLog.d(TAG, "updateMicInto: no new mic info, lastMs: ${into.lastMs}, current: ${apiMicInfoResponse.lastMs}")
        }
    }
    internal fun updateMute() {
        viewModelScope.launch {
            muteFlow.emit(mute)
        }
    }

    private fun updateMuteStatus() {
        viewModelScope.launch {
            // Account status 200 or above forces 1; otherwise the room value is used.
            if (UserInfoServiceManager.getUserStatus() >= 200) {
                mutedStatus.emit(1)
            } else {
                mutedStatus.emit(mutedStatusRoom)
            }
        }
        // The event reads interactionEnable from the last replayed mutedStatus, treating no value
        // as 0, and attaches the current hint.
        val json = JSONObject()
        val muteStatus = mutedStatus.replayCache.lastOrNull() ?: 0
        json.put("interactionEnable", muteStatus == 0)
        json.put("interactionEnableHint", interactionHint())
        EventBus.getDefault().post(XBaseEvent("InteractionEnableStatusEvent", json))
    }

    private fun updateOnlineUsers(users: List<RoomUserOuterClass.RoomUser>) {
        viewModelScope.launch { onlineUsers.emit(users) }
    }
    internal fun updateRole(role: StreamRoleOuterClass.StreamRole) {
        // Keeps the private field, roleFlow and LiveManager in step.
        this.role = role
        viewModelScope.launch {
            roleFlow.emit(role)
        }
        LiveManager.updateRole(role)
    }

    private fun updateRoomMutedStatus(status: Int) {
        // Mutes the mic before storing the new status, because muteAudio returns early once
        // mutedStatusRoom is above 0. Going from 0 to 1 therefore mutes, while going from 1 to 1
        // leaves mute untouched. The snapshot's muted field changes only when a snapshot exists.
        if (status > 0) {
            muteAudio(true)
        }
        mutedStatusRoom = status
        updateMuteStatus()
        val into = intoResponse
        if (into != null) {
            intoResponse = into.toBuilder().setMuted(status).build()
        }
    }

    fun checkCacheMessage() {
        // Copies LiveManager.cacheMessages, clears it and replays the copy on Dispatchers.IO in
        // order; entries of any type not listed are dropped.
        viewModelScope.launch(Dispatchers.IO) {
            val originalList = LiveManager.cacheMessages.toList()
            LiveManager.cacheMessages.clear()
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
        // Launched on viewModelScope like the other request wrappers.
        viewModelScope.launch {
            acceptJoinLiveRequest(roomInfo, uid)
        }
    }

    /**
     * EventBus delivers every XBaseEvent both here and to onEventShareResponse, and each method
     * filters by name. This mute path updates the flag, the flow and the server, but unlike
     * muteAudio it neither checks the room mute nor calls streamManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun baseEvent(event: XBaseEvent) {
        if (event.name == "MuteAudioEvent") {
            event.body?.let {
                val json = it.getJSONObject()
                if (json != null) {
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
        // Each addition emits a fresh timestamp so collectors peek the queue again.
        giftMessagePriorityQueue.addAndUpdate(type, item)
        viewModelScope.launch {
            giftMessageNewFlow.emit(System.currentTimeMillis())
        }
    }

    // 坑位中的最大高度，坑位为空时抛出异常
    val giftMsgLayerHeight: Int
        get() = giftLayerHeights.values.max()

    val volumeFLow: SharedFlow<List<UserVolume>>
        get() = streamManager.volumeFLow

    // 处理BonShow消息
    fun handleBonShowMessage(message: ObtetoImBody.LiveroomData) {
        // Only the game round result code is parsed and emitted; other codes are logged and
        // ignored.
        MDLog.i("LiveViewModel", "handleBonShowMessage: ${message.dataCode}")
        if (message.dataCode == Common.GameIMMessageId.GAME_ROUND_RESULT.number) {
            val msg = IMGameRoundResult.Message.parseFrom(message.dataContent)
            MDLog.i("LiveViewModel", "handleBonShowMessage: game round result: $msg")
            viewModelScope.launch {
                imGameRoundResult.emit(msg)
            }
        }
    }

    // 关闭直播间
    fun closeLive(switchToFloating: Boolean = false) {
        // LiveManager receives the bgmSwitch Bundle either way, but the page is told to close only
        // when switching to floating.
        LiveManager.closeLive(switchToFloating, saveDataOnFloating())
        if (switchToFloating) {
            closePage()
        }
    }

    // 通知页面退出直播间
    override fun closePage(message: String?) {
        // Status 1 equals ROOM_STATE_CLOSE. Delivery needs an active collector, because roomState
        // has no replay.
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
        // Records the click, then opens the cached link or fetches one.
        LiveTrackHelper.clickWidgetVoiceRoomCard("share")
        // 优先使用缓存链接
        cachedShareUrl?.let { webUrl ->
            openSharePage(webUrl)
        } ?: fetchAndCacheShareUrl()
    }

    // 清除申请上麦的状态
    fun clearApplyStatus() {
        viewModelScope.launch {
            applyStatus.emit(0)
        }
    }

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
        // Codes are compared as plain numbers; a code not listed is only logged.
        when (message.dataCode) {
            // auto agree of mic applications switched
            1025 -> {
                // The toast appears only when auto agree is switched on while this user has
                // applied and is still a viewer; switching it off shows nothing.
                val freeMic =
                    IMRoomSwitchApplyAutoAgree.parseFrom(message.dataContent)
                if (freeMic.autoApplyAgree) {
                    if (hasRequestJoinLive && role == StreamRole.VIEWER) {
                        ToastUtils.show(getStrRes("bonshow_roompage_toast_freemicrophone"))
                    }
                }
            }
            // kicked out of the room for five minutes
            1026 -> {
                // Drops to viewer locally before the toast, which formats its text with the number
                // 5.
                onLeaveLive()
                ToastUtils.show(String.format(getStrRes("bonshow_ingame_toast_kickout_fiveminutes"),5))
            }
            1035 -> {
                // Leaves the room with the unsupported-profile text as the quit message.
                quitLive(message = getString(R.string.bonshow_list_profile_unsupported))
            }
            1032 -> {
                // The parsed muted value goes through updateRoomMutedStatus, so a value above 0
                // mutes the mic first.
                val roomMuted = IMRoomMuted.parseFrom(message.dataContent)
                updateRoomMutedStatus(roomMuted.muted)
            }

            1038 -> {
                val sysMsg = IMSysMsg.parseFrom(message.dataContent)
                MDLog.d("LiveViewModel", "handleVoiceMessage: sysMsg: $sysMsg")
                // System messages reach the UI only through systemMsgFlow.
                viewModelScope.launch { systemMsgFlow.emit(sysMsg) }
            }

            1015 -> {
                // Only the name and remark are copied into the snapshot. roomInfo.roomName changes
                // even without a snapshot, in which case the flow emits a default instance.
                val roomInfoUpdate = IMRoomInfoUpdate.parseFrom(message.dataContent)
                intoResponse?.also {
                    intoResponse = it.toBuilder().setRoomInfo(
                        it.roomInfo.toBuilder().setName(roomInfoUpdate.roomInfo.name)
                            .setRemark(roomInfoUpdate.roomInfo.remark).build()
                    ).build()
                    updateIntoInfo()
                }
                roomInfo.roomName = roomInfoUpdate.roomInfo.name
                viewModelScope.launch {
                    roomInfoFlow.emit(roomInfo)
                    intoResponseFlow.emit(intoResponse ?: RoomIntoInfo.getDefaultInstance())
                }

            }
            1014 -> {
                // The new online count goes to both the flow and LiveTrackHelper before the entry
                // event is emitted.
                val roomInto = IMRoomUserInto.parseFrom(message.dataContent)
                MDLog.i("LiveViewModel", "handelVoiceMessage: user into room: $roomInto")
                updateOnlineNum(roomInto.onlineNum)
                LiveTrackHelper.updateOnlineNum(roomInto.onlineNum)
                viewModelScope.launch { roomUserIntoFlow.emit(roomInto) }
            }
            1016 -> {
                // Mirrors the entry case: the count is updated first, then the quit event is
                // emitted.
                val roomQuit = IMRoomUserQuit.parseFrom(message.dataContent)
                MDLog.i("LiveViewModel", "handelVoiceMessage: user quit room: $roomQuit")
                updateOnlineNum(roomQuit.onlineNum)
                LiveTrackHelper.updateOnlineNum(roomQuit.onlineNum)
                viewModelScope.launch { roomUserQuitFlow.emit(roomQuit) }
            }
            1017 -> {
                // Multi info is only forwarded to tracking.
                val multi = IMRoomMultiInfoUpdate.parseFrom(message.dataContent)
                LiveTrackHelper.updateMultiInfo(multi.multiInfoMapMap)

            }
            // red dot count of pending mic applications
            1036 -> {
                // The red-dot count replaces the previous applyStatus value.
                val dot = IMRoomApplyRedDot.parseFrom(message.dataContent)
                viewModelScope.launch {
                    applyStatus.emit(dot.redDotNum)
                }
            }
            // mic application accepted
            1030 -> {
                // Switches to the MUILT role and re-emits the current mute flag; the stream is not
                // touched here.
                updateRole(StreamRole.MUILT)
                updateMute()
            }
            // mic application rejected
            1031 -> {
                // A rejected application shows a toast and clears hasRequestJoinLive.
                ToastUtils.show(getStrRes("bonshow_roompage_toast_application_fail"))
                hasRequestJoinLive = false
            }
            1033 -> {
                // Replaces the whole online user list.
                val roomQuit = IMRoomUserOnlineUpdate.parseFrom(message.dataContent)
                updateOnlineUsers(roomQuit.onlineUsersList)
            }
            //unity microphone info change notify
            1018 -> {
                // Uses the same newer-lastMs rule as updateMicInto, but also stores lastMs and
                // pushes the result to Unity as bytes. For example, held 2000 and update 1800 is
                // ignored.
                val micUpdate = IMRoomMicInfoUpdate.parseFrom(message.dataContent)
                //check timestamp
                if (micUpdate.lastMs > apiMicInfoResponse.lastMs) {
                    apiMicInfoResponse =
                        apiMicInfoResponse.toBuilder().clearMicInfoMap()
                            .putAllMicInfoMap(micUpdate.micInfoMapMap)
                            .setLastMs(micUpdate.lastMs).build()
                    voiceRoomUnityService.updateMicInfo(apiMicInfoResponse.toByteString())
                }
            }

        }
    }

    /**
     * True when key 0 holds a value above 0; an absent key reads as 0.
     */
    fun isGiftMsgVisible() = giftLayerHeights.getOrDefault(0, 0) > 0

    /**
     * Call once before other use. It installs the callbacks, picks the parse path from fromScene,
     * and starts the block-list and emoji requests. The EventBus registration is guarded because
     * registering the same subscriber twice throws.
     */
    fun init(bundle: Bundle) {
        LiveManager.callBack = this
        scenType = bundle.getInt("fromScene")  //初始化场景
        IMMessageReceiveListener.addListener(messageReceiveListener2)
        when (scenType) {
            1 -> parseFromLiveCreate(bundle)
            2 -> parseFromPrepare(bundle)
            3 -> parseFromFloating(bundle)
            else -> parseIntoResponse(bundle)
        }
        refreshEconomicSwitch()
        NAVoiceRoomCommonService.addActionHandler(this)  // 接口处理事件调用在此
        EventBus.getDefault().run {
            if (!isRegistered(this@LiveViewModel)) {
                register(this@LiveViewModel)
            }
        }
        requestBlockList() // 请求屏蔽列表
        requestEmojiData() // 请求聊天emoji表情
        LiveRoomService.actionHandler = this  // 接口处理事件调用在此
        // The interceptor is added only when the chat service resolves; otherwise nothing happens.
        getZap().of<IChatService>("ChatService")?.run {
            this.addUnityMessageToInterceptor(this@LiveViewModel)   //加入拦截器
        }
    }

    /**
     * Returns true, dropping the message, only when the message targets this room's group and its
     * sender is blocked; messages to other targets always pass.
     */
    override fun intercept(message: Message): Boolean {   // 会话消息拦截器
        val isBlock = message.targetId == roomInfo.imGroupId && blockUids.contains(message.senderUserId)
        if (isBlock) {
            MDLog.d(TAG, "intercept: message from blocked user ${message.senderUserId}, ignoring")
        }
        return isBlock
    }

    /**
     * 是否有交互权限 （参加连麦 赠送礼物等） 如果没有权限 toastHint 为true时 显示toast
     * @param toastHint 是否显示toast
     */
    fun isInteractionAvailable(toastHint: Boolean): Boolean {
        // An account status of 200 or more returns false even when the hint is null. Otherwise the
        // result is mutedStatusRoom == 0, and the toast appears only for a muted room when
        // toastHint is set.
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
        return mutedStatusRoom == 0
    }

    /** 当前用户是否为房主 */
    fun isRoomOwner(): Boolean = intoResponse?.roomInfo?.roomOwner == UserInfoServiceManager.getUserId()

    // region 事件监听
    fun onDestroy(activity: FragmentActivity) {
        // Undoes the listener, handler, EventBus and interceptor registrations made in init.
        IMMessageReceiveListener.removeListener(messageReceiveListener2)  // 在销毁时候 取消注册
        NAVoiceRoomCommonService.removeActionHandler(this)
        EventBus.getDefault().unregister(this)
        LiveRoomService.actionHandler = null
        LiveTrackHelper.onDestroy()
        getZap().of<IChatService>("ChatService")?.run {
            this.removeUnityMessageToInterceptor(this@LiveViewModel)   //不再生效
        }
    }
    // endregion

    /**
     * 本地更新房间信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun micSwitchEvent(event : AutoMicSwitch) {
        // Copies the new auto-agree value into the snapshot, forwards it to LiveManager and emits
        // it; without a snapshot nothing changes.
        intoResponse?.run {
            intoResponse = toBuilder().setAutoApplyAgree(event.switch).build()
            updateIntoInfo()
            viewModelScope.launch {
                intoResponseFlow.emit(intoResponse!!)
            }
        }
    }

    /** 切换本地麦克风静音 */
    fun muteAudio(muteSwitch: Boolean?, isClick: Boolean = false) {
        // A null switch toggles, so false becomes true. Any room mute above 0 makes the call a
        // no-op. Only MUILT or ANCHOR roles apply the change to the stream and report it to the
        // server; other roles update only the flag and the flow.
        if (mutedStatusRoom > 0) return
        mute = muteSwitch ?: !mute
        if (isClick) {
            LiveTrackHelper.clickWidgetVoiceRoomCard(if (mute) "unmic" else "mic")
        }
        updateMute()
        if ((StreamRoleOuterClass.StreamRole.MUILT == role || StreamRoleOuterClass.StreamRole.ANCHOR == role)) {
            streamManager.muteAudio(mute)
            reportMuteStatus()
        }
    }

    //region 处理Unity调用
    override fun onAction(action: String, data: ByteArray, resolver: ResultResolver) {
        // Each handled branch answers the resolver once, and data queries reply with a JSON object
        // holding the encoded message under data. An unknown action returns without answering.
        MDLog.d(TAG, "onAction: action = $action")
        when (action) {
            //查询麦位信息
            "queryMicInfo" -> {
                val json = JSONObject()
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
                // Viewers get the apply dialog, and their data payload is not parsed; other roles
                // send the seat change. Both paths record the click and answer success.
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
                // Replies with the join status and the snapshot bytes, or the bytes of a default
                // instance before entry.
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
        // Back presses are always consumed: the room closes without switching to floating.
        closeLive()
        return true
    }

    // region 屏蔽
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBlockStatusChange(event: BlockUserStatusChangeEvent) {
        // Blocking adds the uid once and re-sends the full list, while unblocking sends only that
        // uid to unBlockUser. In both cases the uid's remote audio mute follows the block state.
        if (event.block) {
            blockUids.apply { if (!contains(event.uid)) add(event.uid) }
            notifyBlockUidToConversation()
        } else {
            blockUids.remove(event.uid)
            ZapTicket("IMConversationService").withAction("unBlockUser")
                .withServiceParams(JSONObject().apply { put("uids", listOf(event.uid).toJson()) }).ship()
        }
        muteLiveUser(event.uid, event.block)
        viewModelScope.launch {
            blockUidsFlow.emit(blockUids)
        }
    }
    // endregion

    /**
     * 表情面板开关
     */
    fun onEmojiSwitch(isShow: Boolean) {
        // Emits the panel state; the replay slot keeps the last value for late collectors.
        viewModelScope.launch {
            emojiSwitchFlow.emit(isShow)
        }
    }


    fun peekGiftMsgItem(): GiftMsgItem? {
        // An empty queue also resets the key-0 height to 0, which makes isGiftMsgVisible return
        // false.
        val peek = giftMessagePriorityQueue.peek()
        if (peek == null) {
            // 没有礼物消息时
            setGiftMsgLayerHeight(0, 0)
        }
        return peek
    }

    fun removeGiftMsgItem(item: GiftMsgItem) {
        // Emits a tick after removal, and resets the key-0 height once the queue is empty.
        giftMessagePriorityQueue.remove(item)
        viewModelScope.launch {
            giftMessageNewFlow.emit(System.currentTimeMillis())
        }

        if (giftMessagePriorityQueue.isEmpty()) {
            // 没有礼物消息时
            setGiftMsgLayerHeight(0, 0)
        }
    }

    fun sendTextMessage(text: String) {
        // Empty text is ignored. The group id comes from the snapshot, so it is null before entry,
        // and the extended group type is 3 with the snapshot's roomId.
        if (text.isEmpty()) return

        val textMessage = TextMessage.obtain(text)
        val gId = intoResponse?.roomInfo?.imGroupId
        val message = Message.obtain(gId, Conversation.ConversationType.GROUP, textMessage)

        message.uId = IMUtils.getMID()
        message.setSenderUserId(UserInfoServiceManager.getUserId())
        message.setExtendGid(intoResponse?.roomInfo?.roomId ?: "")
        message.setExtendGroupType(3)
        MDLog.d(TAG, "sendTextMessage: sending message: ${message.uId}, text: $text")

        ChatServiceManager.getInstance().run {
            sendMessage(message, null, null, TextMessageCallback())
        }
    }

    fun sendActiveActionMessage(
        itemId: String, assetId: String, showName: String, actionDesc: String, thumbPath: String,
    ) {
        // Unlike sendTextMessage, the target group comes from roomInfo.imGroupId; fixed empty
        // strings and zeros fill the remaining ActiveActionMessage fields, with the source set to
        // live.
        val messageContent = ActiveActionMessage(
            itemId, assetId, showName, actionDesc, thumbPath, "", "", 0, 0,
            "live"
        )
        val message = Message.obtain(roomInfo.imGroupId, Conversation.ConversationType.GROUP, messageContent)
        message.uId = IMUtils.getMID()
        message.setSenderUserId(UserInfoServiceManager.getUserId())
        message.setExtendGid(intoResponse?.roomInfo?.roomId ?: "")
        message.setExtendGroupType(3)
        ChatServiceManager.getInstance().sendMessage(
            message, "", "", false, ActiveActionMessageCallback()
        )

    }


    override fun queryUserBlockStatus(uid: String): Boolean {
        // Answers from the in-memory blockUids, which requestBlockList fills after init.
        return blockUids.contains(uid)
    }

    fun quitLive(quitType: Int = 1, message: String? = null) {
        // The default quitType is 1; userStatusUpdate passes 4 and 5.
        LiveManager.quitLive(quitType, message)
    }

    fun onSceneActived() {
        recoverDataOnSceneActived()
    }

    fun refreshGiftList() {
        // Skips the request while the last replayed gift list is non-empty. A failure shows only
        // the server message as a toast.
        if ((giftListFlow.replayCache.lastOrNull()?.giftList?.size ?: 0) > 0) {
            return
        }
        val queryMap = java.util.HashMap<String, Any>()
        queryMap["scene_type"] = 4
        queryMap["limit"] = 100
        NetworkManager.getGiftGiveList(
            queryMap, object : BaseObserver<GiftListBean>() {
                override fun onSuccess(data: GiftListBean) {
                    viewModelScope.launch {
                        emitGiftList(data)
                    }
                }

                override fun onFailure(code: Int, error: String?, msg: String?) {
                    super.onFailure(code, error, msg)
                    ToastUtils.show(msg)
                }
            })
    }

    fun requestLeaveLive(
        roomInfo: SimpleRoomInfo, successCallBack: () -> Unit = {},
    ) {
        viewModelScope.launch {
            // Runs on viewModelScope; successCallBack defaults to doing nothing.
            leaveLiveRequest(roomInfo, successCallBack)
        }
    }

    fun requestApplyList(roomId: String, np: Long) {
        viewModelScope.launch {
            requestApplyList(this@LiveViewModel, roomId, np)
        }
    }

    fun refuseJoinLive(roomInfo: SimpleRoomInfo, uid: String) {
        viewModelScope.launch {
            refuseJoinLiveRequest(roomInfo, uid)
        }
    }


    fun requestApplySwitch(roomInfo: SimpleRoomInfo, isOpen: Boolean) {
        viewModelScope.launch {
            requestApplySwitch(this@LiveViewModel, roomInfo, isOpen)
        }

    }


    fun requestGroupOut() {
        // The result is parsed and logged only for code 0; other codes are ignored.
        MDLog.d(TAG, "requestGroupOut roomId ${roomInfo.roomId}")
        zap.ticket("IMConversationService").withAction("endGroupConversation")
            .withServiceParams(JSONObject())
            .onResult {
                if (it.code == 0) {
                    val jsonObject = JSONObject(it.result.toString())
                    MDLog.d(TAG, "group_out_response = $jsonObject")
                }
            }.ship()
    }

    fun requestRoomInfoUpdate(request: ApiRoomInfoUpdate.Request) {
        viewModelScope.launch {
            roomInfoUpdateRequest(request)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShareResponse(event: XBaseEvent) {
        // Invites the uids and gids from a share event to this room; the response code is only
        // logged.
        if (event.name == "kShareMessageWithoutMessageType") {
            val json: JSONObject? = event.body?.let { getJSONObject(it) }
            json?.apply {
                // Both arrays must be present, because getJSONArray throws on a missing key.
                val uids = JSONObjectUtil.run { json.getJSONArray("uids").toList() } as List<String>
                val gids = JSONObjectUtil.run { json.getJSONArray("gids").toList() } as List<String>
                viewModelScope.launch {
                    val queryParams =
                        ApiRoomUserInvite.Request.newBuilder().setRoomId(roomInfo.roomId)
                            .setRoomType(roomInfo.roomType).setRoomBizType(roomInfo.roomBizType)
                            .setShowId(intoResponse?.roomInfo?.showId ?: "")
                            .addAllFriendUid(uids).addAllGroupId(gids).build()
                    val pair = LiveNetRequestManager.requestRoomShareUserShare(queryParams)
                    MDLog.i(TAG, "requestRoomShareUserShare response code = ${pair.first}")
                }
            }
        }
    }

    /**
     * 同步背景音乐开关到 Unity
     */
    fun setBgmSwitchToUnity() {
        // Unity receives type 1 for on and 0 for off.
        val isOpen = if (bgmSwitch) 1 else 0
        VoiceRoomUnityService.instance.bgmSwitch(
            VoiceRoomCommonService.BGMStateSwitchData.newBuilder()
                .setType(isOpen)
                .build()
                .toByteString()
        )
    }

    fun setGiftMsgLayerHeight(type: Int, height: Int) {
        // Stores the height and emits a timestamp tick; collectors read giftLayerHeights
        // themselves.
        giftLayerHeights[type] = height

        viewModelScope.launch {
            giftLayerHeightFlow.emit(System.currentTimeMillis())
        }
    }
    
    /**
     * A status of 1 means close, as emitted by closePage.
     */
    data class RoomStatus(val status: Int, val message: String? = null)
    
    
    fun showConversationDialog(mute: Boolean, draft: String, displayEmoji: Boolean) {
        /**
         * Sends two nickname styles, the owner first and the current user second; when the user is
         * the owner, both entries share one uid.
         */
        val nicknameBgs = ArrayList<UserBackGround>()
        val owner = UserBackGround().apply {
            uid = intoResponse?.roomInfo?.roomOwner ?: ""
            specifiedName =
                if (this@LiveViewModel.isRoomOwner()) getString(R.string.bonshow_avatar_name_me) else getString(R.string.bonshow_roompage_top_roomowner)
            color = "#BDFFDD"
        }
        nicknameBgs.add(owner)
        val current = UserBackGround().apply {
            uid = UserInfoServiceManager.getUserId()
            specifiedName = getString(R.string.bonshow_avatar_name_me)
            color = "#BDFFDD"
        }
        nicknameBgs.add(current)
        val builder =
            getZap().ticket("IMConversationService").withAction("showGroupConversation")
        val params = JSONObject().apply {
            put("scene", "VoiceRoom")
            put("style", "viewGroup")
            put("defaultBgColor", "#1A0B0B0B")
            // Parses as (last mute status or 0) == UNMUTED, so it is true before any emission and
            // false once 1 is emitted.
            put("interactionEnable", mutedStatus.replayCache.lastOrNull() ?: 0 == UNMUTED)
            put("interactionEnableHint", interactionHint() ?: "")
            put("nicknameBg", GsonUtil.gson.toJson(nicknameBgs))
            put("displayMicIcon", role != StreamRoleOuterClass.StreamRole.VIEWER)
            put("mute", mute)
            put("draft", draft)
            put("displayNoteName", true)
            put("displayProfilePopOnItemClick", false)
            put("displayGiftIcon", economicSwitchFlow.replayCache.lastOrNull() ?: true)
            put("displayEmojiIcon", displayEmoji)
            put("isOwner", this@LiveViewModel.isRoomOwner())
            put("roomId", roomInfo.roomId)
            put("analysis", LiveTrackHelper.buildHistoryParams())
            put("profileTrackParams", LiveTrackHelper.buildProfileTrackParams(""))
        }
        builder.withServiceParams(params).ship()
    }
    
    
    fun showGiftMsgLayer(visible: Boolean) {
        // Writes 1 or 0 under key 0 rather than a real height.
        giftLayerHeights[0] = if (visible) HEIGHT_SHOW else HEIGHT_HIDE
        viewModelScope.launch {
            giftLayerHeightFlow.emit(System.currentTimeMillis())
        }
    }

    
    fun showMoreDialog() {
        val isRoomOwner = isRoomOwner()
        // The roomId is passed as the token argument, and the snapshot is encoded with to64String,
        // or sent as an empty string before entry.
        val token = roomInfo.roomId
        val roomType = roomInfo.roomType
        val roomBizType = roomInfo.roomBizType
        val imGroupId = roomInfo.imGroupId ?: ""
        val roomIntoInfo = intoResponse?.let { it.to64String() } ?: ""
        val dialog = LiveMoreDialog.newInstance(
            isRoomOwner, token, roomType, roomBizType, imGroupId, roomIntoInfo
        )
        dialog.show(
            (AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager,
            "LiveUserManageDialog"
        )
    }
    
    fun showOnlineUserDialog() {
        // Hands the room fields and the owner flag to the online-user dialog.
        val bundle = bundleOf()
        bundle.putString("roomId", roomInfo.roomId)
        bundle.putInt("roomType", roomInfo.roomType)
        bundle.putBoolean("isOwner", isRoomOwner())
        bundle.putInt("roomBizType", roomInfo.roomBizType)
        bundle.putString("groupId", roomInfo.imGroupId)
        LiveOnlineUserFragment.showDialog(bundle)
    }
    
    fun updateOnlineNum(num: Int) {
        viewModelScope.launch {
            onlineNum.emit(num)
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userStatusUpdate(event: UserStatusUpdate) {
        // Recomputes the mute status first. Status 300 shows a toast and quits with type 4 only
        // when not in a game, while status 400 quits with type 5.
        updateMuteStatus()

        if (UserInfoServiceManager.getUserStatus() == 300){ //被禁言
            if (!LiveManager.isInGaming()){
                ToastUtils.show(getStrRes("global_security_toast_mineaccout_muted"))
                quitLive(4)
            }
        } else if (UserInfoServiceManager.getUserStatus() == 400){
            quitLive(5)
        }
    }
    
    data class RoomInfo(val info: RoomIntoInfoOuterClass.RoomIntoInfo) {
        /**
         * Reads the room fields live from the wrapped entry info instead of copying them.
         */
        val roomId: String get() = info.roomInfo.roomId
        val roomType: Int get() = info.roomInfo.roomType
        val roomBizType: Int get() = info.roomInfo.roomBizType
    }
}
