package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.bonshow.proto.im.IMGameRoundResult
import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApplyCancel
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.api.party.ApiRoomMultiMicInfo
import com.obteto.liveroom.proto.api.party.ApiRoomMultiRefuse
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.obteto.liveroom.proto.common.RoomUserOuterClass
import com.obteto.liveroom.proto.enums.StreamRoleOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserIntoOuterClass
import com.obteto.liveroom.proto.im.party.IMRoomUserQuitOuterClass
import com.obteto.liveroom.proto.im.party.IMSysMsgOuterClass
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.wrapper.IMMessageWrapper
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.OnReceiveListener
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.common.ui.widget.dialog.system.SystemDialog
import com.rallenia.obteto.common.ui.widget.dialog.system.listener.OnDialogPositiveListener
import com.rallenia.obteto.extend.getString
import com.rallenia.obteto.live.R
import com.rallenia.obteto.live.entity.LiveEmojiMenuBean
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import service.live.LiveConfig
import utils.AppStateObservable

class LiveViewModel(
    application: Application
) : AndroidViewModel(application), IPbService, ILiveRoom, MessageToUnityInterceptor,
    LiveCallBack {

    companion object {
        const val TAG = "LiveViewModel"

        /**
         * Stored in groupInStatus, which starts at 0 (connecting) and moves to connected only on
         * the join-ack message.
         */
        const val GROUP_IN_STATUS_CONNECTING = 0
        const val GROUP_IN_STATUS_CONNECTED = 1

        const val ROOM_STATE_CLOSE = 1

        const val ACTION_QUERY_BLOCK_UID = "queryBlockUids"
        const val ACTION_QUERY_ONLINE_NUM = "queryOnlineNum"
        const val ACTION_QUERY_GROUP_STATUS = "queryGroupStatus"
        const val ACTION_QUIT_ROOM = "quitVoiceRoom"

        const val ACTION_QUERY_MIC_INFO = "queryMicInfo"
        const val ACTION_SEAT_UPDATE = "seatUpdate"
        const val ACTION_QUERY_BOARD_STATUS = "queryBoardState"
        const val GIFT_TYPE_VISIBLE = 0
        const val GIFT_HIGHT_INPUT = 1
        const val GIFT_HIGHT_GIFT_DIALOG = 2
        const val GIFT_HIGHT_PAY_BON = 3
        const val GIFT_HIGHT_EMOJI_LAYER = 4
    }

    private var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null

    private var groupInStatus = 0

    private val giftMessagePriorityQueue by lazy {
        GiftMessagePriorityQueue()
    }

    private val giftLayerHeightMap: MutableMap<Long, Long> = mutableMapOf()

    /**
     * Replay of 1 lets a collector that subscribes late still get the latest value; flows built
     * without a replay argument, such as roomState and the apply responses, drop emissions made
     * while nobody is collecting.
     */
    private var giftMessageNewFlow = MutableSharedFlow<Long>(1)
    private var giftLayerHeightFlow = MutableSharedFlow<Long>(1)
    private var giftLayerHeights: MutableMap<Int, Int> = mutableMapOf()

    private var economicSwitchFlow = MutableSharedFlow<Boolean>(1)

    private var emojiSwitchFlow = MutableSharedFlow<Boolean>(1)

    private var giftListFlow = MutableSharedFlow<GiftListBean>(1)

    private var roomInfoFlow = MutableSharedFlow<SimpleRoomInfo>(1)

    /**
     * No replay buffer here, so a state change emitted before the UI starts collecting is lost.
     */
    private var roomState = MutableSharedFlow<RoomStatus>()

    private var groupInAck = MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>(1)
    private var intoResponseFlow = MutableSharedFlow<RoomIntoInfoOuterClass.RoomIntoInfo>(1)
    private var imGameRoundResult = MutableSharedFlow<IMGameRoundResult.Message>(1)
    private var roomUserIntoFlow = MutableSharedFlow<IMRoomUserIntoOuterClass.IMRoomUserInto>(1)
    private var systemMsgFlow = MutableSharedFlow<IMSysMsgOuterClass.IMSysMsg>(1)
    private var roomUserQuitFlow = MutableSharedFlow<IMRoomUserQuitOuterClass.IMRoomUserQuit>(1)
    private var cacheMessageFlow = MutableSharedFlow<Message>(1)

    private var acceptApplyLiveResponse = MutableSharedFlow<Pair<String, ApiRoomMultiJoin.Response>>()
    private var refuseApplyLiveResponse = MutableSharedFlow<Pair<String, ApiRoomMultiRefuse.Response>>()

    private var applyJoinResponse = MutableSharedFlow<Pair<String, ApiRoomMultiApply.Response>>()

    private var cancelApplyJoinResponse = MutableSharedFlow<Pair<String, ApiRoomMultiApplyCancel.Response>>()

    private var autoApplySwitchResponse = MutableSharedFlow<Pair<Boolean, Int>>()

    private var appListListResponse = MutableSharedFlow<ApiRoomJoinApplyList.Response>()

    private var roomInfoUpdateResponse = MutableSharedFlow<ApiRoomInfoUpdate.Response>()

    private var roleFlow = MutableSharedFlow<StreamRoleOuterClass.StreamRole>(1)

    private var applyStatus = MutableSharedFlow<Int>(1)

    private var onlineNum = MutableSharedFlow<Int>(1)

    private var mutedStatus = MutableSharedFlow<Int>(1)

    private var onlineUsers = MutableSharedFlow<List<RoomUserOuterClass.RoomUser>>(1)

    private var blockUidsFlow = MutableSharedFlow<List<String>>(1)

    private var muteFlow = MutableSharedFlow<Boolean>(1)

    private var mute = false

    private var blockUids: ArrayList<String> = arrayListOf()

    private var role = StreamRoleOuterClass.StreamRole.ROLE_UNKNOWN

    private var scenType: Int = 0

    private var emojiMenuBean: LiveEmojiMenuBean? = null

    var apiMicInfoResponse = ApiRoomMultiMicInfo.Response.getDefaultInstance()

    private var mutedStatusRoom = 0

    /**
     * Starts as an empty placeholder and is filled in place by parse() when into-info arrives, so
     * anyone holding this instance sees the update.
     */
    private var roomInfo = SimpleRoomInfo("", 0, 0, "")
    private var bgmSwitch = true

    private var cachedShareUrl: String? = null

    private val voiceRoomUnityService by lazy {
        VoiceRoomUnityService()
    }

    private var hasRequestJoinLive: Boolean = false

    /**
     * Without an into-info yet received, LiveManager is left untouched.
     */
    private fun updateIntoInfo() {
        intoResponse?.let {
            LiveManager.updateIntoInfo(it)
        }
    }

    /**
     * Stores the into-info first so updateMuteStatus and the emitted value both see the new room;
     * the emit is asynchronous, while the game popup is shown right away.
     */
    private fun updateIntoInfo(intoInfo: RoomIntoInfoOuterClass.RoomIntoInfo) {
        intoResponse = intoInfo
        viewModelScope.launch {
            updateMuteStatus()
            // The non-null assertion reads the field, not the parameter, so a later call that
            // replaces intoResponse before this coroutine runs emits the newer value.
            getIntoResponseFlow().emit(intoResponse!!)
        }
        displayGameDescPop(intoInfo.roomInfo.gameId)
    }

    fun requestJoinLive() {
        // Casts the top activity to FragmentActivity; if the topmost activity is not one, this
        // throws.
        SystemDialog.create((AppStateObservable.getTopActivity() as FragmentActivity).supportFragmentManager)
            .setTitle(getString(R.string.bonshow_roompage_popup_title_application_onstage))
            .setPositive(getString(R.string.bonshow_roompage_popup_button_onstage))
            .setRequestCode(-1)
            .setNegative(getString(R.string.global_popupbutton_general_center_think))
            .setListener(object : OnDialogPositiveListener {
                override fun onPositiveButtonClicked(requestCode: Int) {
                    requestJoinLive(getRoomInfo())
                }
            })
            .setListener(JoinLiveListener())
            .showCancelView(false)
            .show(AppStateObservable.getTopActivity())
    }

    /**
     * Runs on viewModelScope, so a join still in progress is cancelled when the view model is
     * cleared.
     */
    fun requestJoinLive(roomInfo: SimpleRoomInfo) {
        viewModelScope.launch {
            performJoinLive(roomInfo, streamManager)
        }
    }

    private fun checkPermission(success: () -> Unit) {
        LiveConfig.checkMicPermission(MicPermissionListener {
            success()
        })
    }

    /**
     * Parses into the shared roomInfo instance, then emits that same object, so collectors receive
     * a reference whose contents can change later.
     */
    private fun convertIntoResponse(intoInfo: RoomIntoInfoOuterClass.RoomIntoInfo) {
        roomInfo.parse(intoInfo)
        viewModelScope.launch {
            getRoomInfoFlow().emit(getRoomInfo())
        }
    }

    /**
     * Declared after the requestJoinLive methods, but property initializers run in declaration
     * order during construction, so it is set before any method can be called.
     */
    private var streamManager = LiveStreamManager(viewModelScope)

    private var expireTime = System.currentTimeMillis()

    private var messageReceiveListener2 = object : OnReceiveListener {

        override fun onReceiveMessage(message: IMMessageWrapper, model: BaseChatModel?) {
            // Only live, non-offline messages of type 19 carrying a LiveroomData body are handled;
            // replayed offline messages never flip the group status or re-emit the join ack.
            if (model != null && model.mType == 19 && model.message is ObtetoImBody.LiveroomData && !model.isOffline) {
                val data: ObtetoImBody.LiveroomData = model.message as ObtetoImBody.LiveroomData
                // data code 10 acknowledges the group join
                if (10 == data.dataCode.toInt()) {
                    groupInStatus = GROUP_IN_STATUS_CONNECTED
                    MDLog.d(TAG, "onReceiveMessage: group in ack")
                    notifyBlockUidToConversation()
                    viewModelScope.launch {
                        // The ack re-emits the stored into-info, so it assumes updateIntoInfo ran
                        // before the join ack arrives; a null intoResponse here throws inside the
                        // coroutine.
                        groupInAck.emit(intoResponse!!)
                    }
                }
                // The join-ack check above does not return, so an ack message is still routed by
                // bizType afterwards.
                if (data.bizType == ObtetoImBody.LiveroomBizType.LIVEROOM_BIZ_MEDIAN_GAME) {
                    handleBonShowMessage(data)
                } else if (data.bizType == ObtetoImBody.LiveroomBizType.LIVEROOM_BIZ_VOICE_ROOM) {
                    handleVoiceMessage(data)
                }
            }
        }
    }


}
