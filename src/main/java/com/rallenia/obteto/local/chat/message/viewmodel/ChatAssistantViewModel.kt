/*
 * Drives a chat assistant panel for one conversation. It fetches reply recommendations and the
 * assistant's history-access setting over the network, listens for pushed recommendation messages,
 * and publishes results through shared flows that a UI collects. init must run first: it stores
 * targetId and conversationType, registers the message listener and the event-bus subscriber,
 * requests the setting, and restores saved state from MMKVHelper. The setting, leftCount and
 * lastRecommendMessage are shared state that sendUiEvent reads to choose a UI_EVENT code, and
 * onDestroy removes the registrations.
 */
package com.rallenia.obteto.local.chat.message.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.obteto.im.proto.api.IMChatAssistantRecommendation
import com.obteto.im.proto.api.IMChatAssistantSetting
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImBody
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.entity.ChatAssiRecommendMessage
import com.rallenia.obteto.local.chat.event.ChatAssistantSettingUpdate
import com.rallenia.obteto.local.chat.imhepler.ChatAssistant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.UserInfoServiceManager

class ChatAssistantViewModel(application: Application) : AndroidViewModel(application) {

    var targetId: String? = null
    var conversationType: Conversation.ConversationType? = null
    /**
     * Holds the peer's latest text message content at the last successful request. It is stored
     * per peer and user, and requestAssistantReply compares against it to skip repeated requests.
     */
    var lastRequestMessageContent: String? = null

    /**
     * These shared flows are created with no replay or buffer, so a value emitted while nothing
     * collects is lost. Emitting suspends, which is why every emit runs inside
     * viewModelScope.launch.
     */
    val leftTime = MutableSharedFlow<Int>()
    val uiEvent = MutableSharedFlow<Int>()
    val historySwitch = MutableSharedFlow<Boolean>()

    val chatAssistantReplyDataFlow = MutableSharedFlow<List<ObtetoImBody.Recommendation>>()
    /**
     * Only the message listener fills this list; restoring from storage emits to the flow but
     * leaves this list untouched.
     */
    val chatAssistantReplyData = mutableListOf<ObtetoImBody.Recommendation>()

    var lastRecommendId: String? = null
    var lastRecommendMessage: ObtetoImBody.ChatAssistantRecommendation? = null
    var setting: IMChatAssistantSetting.Response? = null
    /**
     * A value of -1 means no count is known yet. sendUiEvent treats -1 differently from 0, and
     * only 0 or less shows the no-more-times state.
     */
    var leftCount: Int = -1

    private val messageReceive = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(msg: Message?, left: Int, isOffLine: Boolean, isHasPackage: Boolean): Boolean {
        // Ignores messages from other peers or conversation types, and reacts only to
        // recommendation pushes in scene 2, the same scene requestAssistantReply asks for. It
        // always returns false.
        if (msg != null && msg.targetId == targetId && msg.conversationType == conversationType) {
            if (msg.content is ChatAssiRecommendMessage) {
                val content = msg.content as ChatAssiRecommendMessage
                if (content.message.sceneType == 2) {
                    lastRecommendMessage = content.message
                    saveResponse()
                    lastRecommendId = content.message.recommendationId
                    MDLog.d(
                        TAG,
                        "onReceived: chatAssistantReplyData:${content.message.recommendationList}"
                    )
                    viewModelScope.launch {
                        var showEvent = UI_EVENT_NORMAL
                        // For example, remainingCount 0 with an empty list gives
                        // UI_EVENT_NO_MORE_TIMES. remainingCount 0 with three recommendations
                        // stays NORMAL so they are still shown.
                        if (content.message.remainingCount <= 0 && (content.message.recommendationList == null || content.message.recommendationList.isEmpty())) {
                            //没有剩余推荐次数了
                            showEvent = UI_EVENT_NO_MORE_TIMES
                        }
                        uiEvent.emit(showEvent)
                        // Clearing first keeps only the latest batch in the list.
                        chatAssistantReplyData.clear()
                        chatAssistantReplyData.addAll(content.message.recommendationList)
                        leftCount = content.message.remainingCount
                        leftTime.emit(content.message.remainingCount)
                        chatAssistantReplyDataFlow.emit(content.message.recommendationList)
                        saveLeftTime()
                    }
                }
            }
        }
        return false
        }
    }

    internal fun hasValidResponse(): Boolean {
        // The Elvis operator binds tighter than !=, so a null message counts as 0 recommendations
        // and gives false.
        return lastRecommendMessage?.recommendationCount ?: 0 != 0
    }

    private fun initDatas() {
        // leftCount is restored before initResponse, whose launched coroutine calls sendUiEvent
        // and reads it.
        initLastMessageContent()
        initLeftTime()
        initResponse()
    }

    private fun initLastMessageContent() {
        // The key joins the prefix, targetId and user id, so each peer has its own value; on first
        // use it is the empty string.
        lastRequestMessageContent =
            MMKVHelper.getValue(
                key = "KEY_LAST_MESSAGE_CONTENT" + targetId + UserInfoServiceManager.getUserId(),
                defValue = ""
            ) as String
        MDLog.d(TAG, "initLastMessageContent: $lastRequestMessageContent")
    }

    private fun initLeftTime() {
        // This key has no targetId, so the remaining count is shared by all conversations of the
        // same user.
        leftCount = MMKVHelper.getValue(
            key = KEY_LAST_LEFT_TIME + UserInfoServiceManager.getUserId(),
            defValue = -1
        ) as Int
        MDLog.d(TAG, "initLeftTime: $leftCount")
        // A stored count is published only when one exists, so the -1 default never reaches the
        // flow.
        if (leftCount >= 0) {
            viewModelScope.launch {
                leftTime.emit(leftCount)
            }
        }
    }

    private fun initResponse() {
        // With nothing stored, the default instance's bytes parse to an empty recommendation.
        // lastRecommendMessage is then non-null, but hasValidResponse returns false.
        lastRecommendMessage =
            ObtetoImBody.ChatAssistantRecommendation.parseFrom(
                MMKVHelper.getValue(
                    key = KEY_LAST_RECOMMEND_DATA + targetId + UserInfoServiceManager.getUserId(),
                    defValue = ObtetoImBody.ChatAssistantRecommendation.getDefaultInstance()
                        .toByteArray()
                ) as ByteArray
            )
        viewModelScope.launch {
            chatAssistantReplyDataFlow.emit(
                lastRecommendMessage?.recommendationList ?: ArrayList()
            )
            sendUiEvent()
        }

        MDLog.d(TAG, "initResponse: ${lastRecommendMessage}")
    }

    internal fun saveLastMessageContent(content: String) {
        MMKVHelper.putValue(
            key = "KEY_LAST_MESSAGE_CONTENT" + targetId + UserInfoServiceManager.getUserId(),
            value = content
        )
    }

    internal fun saveLeftTime() {
        MMKVHelper.putValue(
            key = KEY_LAST_LEFT_TIME + UserInfoServiceManager.getUserId(),
            value = leftCount
        )
        MDLog.d(TAG, "saveLeftTime: $leftCount")
    }

    /**
     * Priority: denied history access, then no remaining count, then no recommendation (loading),
     * else normal. For example, with setting null, leftCount -1 and 0 recommendations the result
     * is LOADING. leftCount 0 gives NO_MORE_TIMES, and leftCount 5 with 3 recommendations gives
     * NORMAL.
     */
    internal suspend fun sendUiEvent() {
        //判断视图的显示
        var showEvent = UI_EVENT_NORMAL
        if (setting?.settings?.denyAccessChatHistory == true) {
            showEvent = UI_EVENT_HISTORY_SWITCH_CLOSE
        } else {
            if (leftCount <= 0 && leftCount != -1) {
                showEvent = UI_EVENT_NO_MORE_TIMES
            } else {
                if (!hasValidResponse()) {
                    showEvent = UI_EVENT_LOADING
                }
            }
        }
        uiEvent.emit(showEvent)
    }

    /**
     * Runs on the main thread for every posted ChatAssistantSettingUpdate, including the one
     * requestConfig posts after a type 1 update. The setting is rebuilt from the deny flag alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatAssistantSettingEvent(event: ChatAssistantSettingUpdate?) {
        if (event != null) {
            setting = IMChatAssistantSetting.Response.newBuilder().setSettings(
                IMChatAssistantSetting.PersonalizationSettings.newBuilder()
                    .setDenyAccessChatHistory(event.denyAccessHistory).build()
            ).build()
            MDLog.d(TAG, "audioRecordEvent: ${event.denyAccessHistory}")
            viewModelScope.launch {
                // A new request is made only when access is allowed, there is no valid
                // recommendation and leftCount is at least 1. An unknown count of -1 also just
                // refreshes the UI.
                if (event.denyAccessHistory || hasValidResponse() || leftCount <= 0) {
                    sendUiEvent()
                } else {
                    requestAssistantReply(0)
                }
            }
        }
    }

    fun init(targetId: String, conversationType: Conversation.ConversationType) {
        this@ChatAssistantViewModel.targetId = targetId
        this@ChatAssistantViewModel.conversationType = conversationType
        // Type 0 only reads the setting, so setting stays null until the response arrives.
        ChatServiceManager.getInstance().addOnReceiveMessageListener(messageReceive)
        requestConfig(0, false)
        initDatas()
        // The check keeps a repeated init from registering this subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * The owner must call this itself; nothing in this class ties it to the ViewModel being
     * cleared.
     */
    fun onDestroy() {
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(messageReceive)
        EventBus.getDefault().unregister(this)
    }


    /**
     * @param type 0 表示正常获取，1 表示刷新
     */
    fun requestAssistantReply(type: Int) {
        //判断是否允许访问消息
        if (setting != null && setting!!.settings != null && setting!!.settings.denyAccessChatHistory) {
            // Returns before any loading event, so the UI keeps its current state.
            MDLog.d(TAG, "requestAssistantReply: denyAccessChatHistory is true, skip request")
            return
        }
        // The request carries user id, type, peer id, scene 2 and up to the last five text
        // messages of the conversation.
        viewModelScope.launch {
            val builder =
                IMChatAssistantRecommendation.Request.newBuilder().setUid(UserInfoServiceManager.getUserId()).setType(type)
                    .setPeerUid(targetId).setSceneType(2)
            // 获取消息
            val list: List<IMChatAssistantRecommendation.ChatMessage>? = ChatAssistant.queryTextMessage(
                targetId ?: "", conversationType ?: Conversation.ConversationType.PRIVATE, 5
            )
            //消息不为空
            if (list != null) {
                if (!list.isEmpty()) {
                    builder.addAllChatMessages(list)
                }
                //判断是否和开始请求的消息相同，相同则不刷新
                val lastMessage = list.lastOrNull { it.uid == targetId }
                val content = lastMessage?.content ?: ""
                // For example, if the peer's last message is "hi", the previous request was also
                // made for "hi", 3 recommendations exist and type is 0, no request is sent. Only
                // the view state is refreshed. A refresh (type 1) always proceeds.
                if (TextUtils.equals(content, lastRequestMessageContent) && hasValidResponse() && type != 1) {
                    MDLog.d(
                        TAG,
                        "requestAssistantReply: last message is same, skip request"
                    )
                    sendUiEvent()
                    return@launch
                }
            }
            // Loading is shown before the network call; on failure it becomes UI_EVENT_LOAD_FAIL.
            uiEvent.emit(UI_EVENT_LOADING)
            // A refresh passes the last recommendation id so the server can relate it to the
            // previous batch.
            if (type == 1 && lastRecommendId != null) {
                builder.recommendationId = lastRecommendId
            }
            NetworkManager.requestAssistantRecommend(builder.build(),
                object : BaseProtocolObserver<IMChatAssistantRecommendation.Response?>() {
                    override fun onSuccess(responseData: IMChatAssistantRecommendation.Response?) {
                        // Uses the list captured when the request was built, so the saved content
                        // reflects messages at request time.
                        val lastMessage = list?.lastOrNull { it.uid == targetId }
                        lastRequestMessageContent = lastMessage?.content ?: ""
                        saveLastMessageContent(lastRequestMessageContent ?: "")
                        MDLog.d(TAG, "requestAssistantReply: response:$responseData")
                        viewModelScope.launch {
                            // A null response stores 0, which sendUiEvent later shows as no
                            // remaining count. The recommendations themselves arrive only through
                            // the pushed message in the listener.
                            leftCount = responseData?.remainingCount ?: 0
                            leftTime.emit(responseData?.remainingCount ?: 0)
                            saveLeftTime()
                        }
                    }

                    override fun onFailure(code: Int, reason: String?, msg: String?) {
                        super.onFailure(code, reason, msg)
                        viewModelScope.launch {
                            uiEvent.emit(UI_EVENT_LOAD_FAIL)
                        }
                    }
                })
        }
    }

    fun requestConfig(type: Int, denyAccessHistory: Boolean) {
        val requestBuilder =
            IMChatAssistantSetting.Request.newBuilder().setUid(UserInfoServiceManager.getUserId())
                .setType(type)
        // Type 0 reads the setting; type 1 also sends the new deny flag.
        if (type == 1) {
            requestBuilder.setSettings(
                IMChatAssistantSetting.PersonalizationSettings.newBuilder()
                    .setDenyAccessChatHistory(denyAccessHistory).build()
            )
        }
        NetworkManager.requestAssistantRecommendSetting(requestBuilder.build(),
            object : BaseProtocolObserver<IMChatAssistantSetting.Response?>() {
                override fun onSuccess(responseData: IMChatAssistantSetting.Response?) {
                    setting = responseData
                    viewModelScope.launch {
                        historySwitch.emit(responseData?.settings?.denyAccessChatHistory ?: false)
                        sendUiEvent()
                        MDLog.d(
                            TAG,
                            "requestConfig: update settings success $responseData"
                        )
                        // After an update, the posted event reaches every registered subscriber,
                        // including this instance's chatAssistantSettingEvent.
                        if (type == 1) {
                            EventBus.getDefault().post(
                                ChatAssistantSettingUpdate(
                                    responseData?.settings?.denyAccessChatHistory ?: false
                                )
                            )
                        }
                    }
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    // With no earlier setting nothing is emitted. Otherwise the known switch state
                    // is re-emitted so a toggle that failed to save shows the stored value again.
                    if (setting != null) {
                        viewModelScope.launch {
                            historySwitch.emit(setting?.settings?.denyAccessChatHistory ?: false)
                            if (setting?.settings?.denyAccessChatHistory == true) {
                                uiEvent.emit(UI_EVENT_HISTORY_SWITCH_CLOSE)
                            }
                        }
                    }
                }
            })

    }

    fun saveResponse() {
        // Stores the serialized message per peer and user, and initResponse reads it back on the
        // next init.
        if (lastRecommendMessage != null) {
            MMKVHelper.putValue(
                key = KEY_LAST_RECOMMEND_DATA + targetId + UserInfoServiceManager.getUserId(),
                value = lastRecommendMessage!!.toByteArray()
            )
        }
    }

    companion object {
        const val KEY_LAST_MESSAGE_CONTENT = "key_last_message_content"
        const val KEY_LAST_LEFT_TIME = "key_recommend_left_time"
        const val KEY_LAST_RECOMMEND_DATA = "key_last_recommend_data"
        const val TAG = "ChatAssistant.ViewModel"

        /**
         * Codes carried by uiEvent and chosen by sendUiEvent and the listener.
         */
        const val UI_EVENT_LOADING = 0
        const val UI_EVENT_NO_MORE_TIMES = 1
        const val UI_EVENT_NORMAL = 2
        const val UI_EVENT_HISTORY_SWITCH_CLOSE = 3
        const val UI_EVENT_LOAD_FAIL = 4

        //请求类型，0表示正常获取，1表示刷新
        const val ASSISTANT_REPLY_TYPE_GET = 0
        const val ASSISTANT_REPLY_TYPE_REFRESH = 1
    }
}
