package com.rallenia.obteto.live.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.liveroom.proto.api.ApiRoomUserInvite
import com.obteto.liveroom.proto.api.party.ApiRoomInfoUpdate
import com.obteto.liveroom.proto.api.party.ApiRoomJoinApplyList
import com.obteto.liveroom.proto.api.party.ApiRoomMultiApply
import com.obteto.liveroom.proto.api.party.ApiRoomMultiJoin
import com.obteto.liveroom.proto.common.RoomIntoInfoOuterClass
import com.md.im.MDLog
import com.md.im.utils.IMUtils
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.services.IPbService
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.live.LiveNetRequestManager
import com.rallenia.obteto.live.entity.SimpleRoomInfo
import com.rallenia.obteto.live.ui.floating.LiveCallBack
import com.rallenia.obteto.live.ui.floating.LiveManager
import com.rallenia.obteto.live.ui.widget.GiftMsgItem
import com.rallenia.obteto.local.purse.model.GiftListBean
import com.rallenia.obteto.local.unity.bean.ActiveActionMessage
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.utils.JSONObjectUtil
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import com.rallenia.obteto.yac.aninterface.ILiveRoom
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor
import com.rallenia.obteto.yac.core.zap.zap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import utils.UserInfoServiceManager

class LiveViewModel(
    application: Application,
) : AndroidViewModel(application), IPbService, ILiveRoom, MessageToUnityInterceptor, LiveCallBack {

    companion object {
        private const val TAG = "LiveViewModel"
    }

    var bgmSwitch = false

    internal var intoResponse: RoomIntoInfoOuterClass.RoomIntoInfo? = null
    /**
     * Read once at construction and never reassigned, so LiveManager.roomInfo must already be set
     * when this view model is created, or construction throws; a later room change is not picked
     * up here.
     */
    val roomInfo: SimpleRoomInfo = LiveManager.roomInfo!!

    /**
     * replay = 1 keeps the latest change timestamp, so a collector that subscribes after an update
     * still sees one value and redraws.
     */
    val giftMessageNewFlow = MutableSharedFlow<Long>(replay = 1)

    /**
     * Lazy so the queue is built only on first gift use and ties its work to viewModelScope, which
     * stops when the view model is cleared.
     */
    val giftMessagePriorityQueue by lazy {
        GiftMessagePriorityQueue(viewModelScope, giftMessageNewFlow)
    }


    /**
     * An empty queue collapses the gift layer to zero height as a side effect of peeking, so
     * callers polling for the next item also clear the layer.
     */
    fun peekGiftMsgItem(): GiftMsgItem? {
        val peek = giftMessagePriorityQueue.peek()
        if (peek == null) {
            // 没有礼物消息时
            setGiftMsgLayerHeight(0, 0)
        }
        return peek
    }

    fun removeGiftMsgItem(item: GiftMsgItem) {
        giftMessagePriorityQueue.remove(item)
        // A fresh timestamp makes each removal a distinct value, so collectors react even when two
        // removals land close together.
        viewModelScope.launch {
            giftMessageNewFlow.emit(System.currentTimeMillis())
        }

        if (giftMessagePriorityQueue.isEmpty()) {
            // 没有礼物消息时
            setGiftMsgLayerHeight(0, 0)
        }
    }


    private val giftListFlow = MutableSharedFlow<GiftListBean>(replay = 1)

    fun sendTextMessage(text: String) {
        if (text.isEmpty()) return

        val textMessage = TextMessage.obtain(text)
        // The group id comes from the entry response, so before that response arrives gId is null
        // and the message has no target group.
        val gId = intoResponse?.roomInfo?.imGroupId
        val message = Message.obtain(gId, Conversation.ConversationType.GROUP, textMessage)

        message.uId = IMUtils.getMID()
        message.setSenderUserId(UserInfoServiceManager.getUserId())
        // An empty string is sent when room entry info has not arrived yet, rather than null.
        message.setExtendGid(intoResponse?.roomInfo?.roomId ?: "")
        // Both message kinds use extended group type 3, keeping them in the same room-chat
        // category.
        message.setExtendGroupType(3)
        MDLog.d(TAG, "sendTextMessage: sending message: ${message.uId}, text: $text")

        ChatServiceManager.getInstance().run {
            sendMessage(message, null, null, sendTextMessageCallback())
        }
    }

    fun sendActiveActionMessage(
        itemId: String, assetId: String, showName: String, actionDesc: String, thumbPath: String,
    ) {
        val messageContent = ActiveActionMessage(
            itemId, assetId, showName, actionDesc, thumbPath, "", "", 0, 0,
            "live"
        )
        // Unlike text messages, the group id here comes from the room info captured at
        // construction, so it is available before the entry response.
        val message = Message.obtain(roomInfo.imGroupId, Conversation.ConversationType.GROUP, messageContent)
        message.uId = IMUtils.getMID()
        message.setSenderUserId(UserInfoServiceManager.getUserId())
        message.setExtendGid(intoResponse?.roomInfo?.roomId ?: "")
        message.setExtendGroupType(3)
        ChatServiceManager.getInstance().sendMessage(
            message, "", "", false, sendActiveActionMessageCallback()
        )

    }

    /**
     * Nothing in this class adds to this list, so the block check answers false unless it is
     * filled elsewhere.
     */
    private val blockUids = ArrayList<String>()


    override fun queryUserBlockStatus(uid: String): Boolean {
        return blockUids.contains(uid)
    }

    fun quitLive(quitType: Int, message: String?) {
        LiveManager.quitLive(quitType, message)
    }

    fun onSceneActived() {
        recoverDataOnSceneActived()
    }

    fun refreshGiftList() {
        // A cached non-empty list skips the network call; an empty or missing list is fetched
        // again, with a limit of 100 items.
        if ((giftListFlow.replayCache.lastOrNull()?.giftList?.size ?: 0) > 0) {
            return
        }
        val queryMap = java.util.HashMap<String, Any>()
        queryMap["scene_type"] = 4
        queryMap["limit"] = 100
        NetworkManager.requestGiftList(
            queryMap, object : BaseObserver<GiftListBean>() {
                override fun onSuccess(data: GiftListBean) {
                    viewModelScope.launch {
                        doRefreshGiftList(this@LiveViewModel, data)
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
            doRequestLeaveLive(roomInfo, this@LiveViewModel, successCallBack)
        }
    }

    fun requestApplyList(roomId: String, np: Long) {
        viewModelScope.launch {
            doRequestApplyList(roomId, np, this@LiveViewModel)
        }
    }


    /**
     * These flows have no replay, so a response emitted while nothing collects is lost;
     * applyStatus alone keeps its latest value.
     */
    var acceptApplyLiveResponse = MutableSharedFlow<Pair<String, ApiRoomMultiJoin.Response>>()

    var applyJoinResponse = MutableSharedFlow<Pair<String, ApiRoomMultiApply.Response>>()
    var autoApplySwitchResponse = MutableSharedFlow<Pair<Boolean, Int>>()
    var appListListResponse = MutableSharedFlow<ApiRoomJoinApplyList.Response>()
    var applyStatus = MutableSharedFlow<Int>(replay = 1)

    fun refuseJoinLive(roomInfo: SimpleRoomInfo, uid: String) {
        viewModelScope.launch {
            doRefuseJoinLive(roomInfo, uid, this@LiveViewModel)
        }
    }


    fun requestApplySwitch(roomInfo: SimpleRoomInfo, isOpen: Boolean) {
        viewModelScope.launch {
            doRequestApplySwitch(roomInfo, this@LiveViewModel, isOpen)
        }

    }


    fun requestGroupOut() {
        MDLog.d(TAG, "requestGroupOut roomId ${roomInfo.roomId}")
        // Ends the group conversation with empty service params; the reply is only logged, and a
        // failed result is ignored.
        zap.ticket("IMConversationService").withAction("endGroupConversation")
            .withServiceParams(JSONObject())
            .onResult {
                if (it.isSuccess) {
                    val jsonObject = JSONObject(it.body.toString())
                    MDLog.d(TAG, "group_out_response = $jsonObject")
                }
            }.ship()
    }

    fun requestRoomInfoUpdate(request: ApiRoomInfoUpdate.Request) {
        viewModelScope.launch {
            doRequestRoomInfoUpdate(request, this@LiveViewModel)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShareResponse(event: XBaseEvent) {
        // Only share events of this name are handled; others reaching this subscriber are ignored.
        if (event.name == "kShareMessageWithoutMessageType") {
            val json: JSONObject? = event.body?.let { getJSONObject(it) }
            json?.apply {
                // Both "uids" and "gids" must be present as arrays, or getJSONArray throws on the
                // main thread before any request is made.
                val uids = JSONObjectUtil.toList(json.getJSONArray("uids")) as List<String>
                val gids = JSONObjectUtil.toList(json.getJSONArray("gids")) as List<String>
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

}
