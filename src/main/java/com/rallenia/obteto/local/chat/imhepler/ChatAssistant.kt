/*
 * Decides, when a private chat is opened, whether to ask the server for assistant reply
 * suggestions, and clears stale suggestion messages when new visible messages arrive. initConfig
 * fetches the permission held in denyAccessChatHistory. onMessageInit reads recent text messages
 * from the local chat database and checks the loaded messages and a per-peer flag kept through
 * MMKVHelper. It then builds either an opening-scene request or a request carrying chat history.
 * The companion state is process-wide, so history can be attached only after initConfig has
 * succeeded with the setting turned off.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.obteto.im.proto.api.IMChatAssistantRecommendation
import com.obteto.im.proto.api.IMChatAssistantSetting
import com.md.im.MDLog
import com.md.im.eh.proto.ObtetoImExt
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.transport.protocol.MdImBody
import com.md.im.utils.IMUtils
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.listener.ObtetoSendMessageCallback
import com.rallenia.obteto.common.net.adapter.BaseProtocolObserver
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.chat.entity.ChatAssiRecommendMessage
import com.rallenia.obteto.local.chat.entity.EchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.isEchoMessage
import com.rallenia.obteto.local.chat.imhelpernew.receive.IReceiveInterceptor
import com.rallenia.obteto.local.chat.imhelpernew.toChatType
import com.rallenia.obteto.local.unity.bean.INotShow

import utils.UserInfoServiceManager

/**
 * IM聊天助手对话消息处理
 */
class ChatAssistant : IReceiveInterceptor {

    /**
     * denyAccessChatHistory starts as true, so no history is sent until initConfig's success
     * handler clears it. A failed request keeps whatever value was there before.
     */
    companion object {
        const val TAG = "MDIM.ChatAssistant"

        /**
         * 聊天框助手权限
         */
        var denyAccessChatHistory = true

        /**
         * The flag is stored per peer under a key built from targetId and reads false when it was
         * never written.
         */
        private fun hasHintAssistantReply(targetId: String): Boolean {
            return MMKVHelper.getValue("hasHintAssistantReply_${targetId}", false)
        }

        /**
         * Keeps only MdImBody.MsgText models and numbers them after filtering, so indices stay
         * contiguous. For example, of five models whose second is not text, the four kept get
         * indices 0 to 3. Returns null only for a null input.
         */
        private fun mapToRequestMessage(chatModels: MutableList<BaseChatModel>?): List<IMChatAssistantRecommendation.ChatMessage>? {
            return chatModels?.run {
                this
                    .filter { it.message is MdImBody.MsgText }
                    .mapIndexed { index, it ->
                        IMChatAssistantRecommendation.ChatMessage.newBuilder()
                            .setContent((it.message as MdImBody.MsgText).content)
                            .setIndex(index)
                            .setUid(it.sid)
                            .setTimestamp(it.receiveTime)
                            .build()
                    }
            }
        }

        /**
         * 检测助手权限
         */
        fun initConfig() {
            // 权限配置
            NetworkManager.requestAssistantRecommendSetting(
                IMChatAssistantSetting.Request.newBuilder()
                    .setUid(UserInfoServiceManager.getUserId())
                    .build(),
                object : BaseProtocolObserver<IMChatAssistantSetting.Response?>() {
                    override fun onSuccess(result: IMChatAssistantSetting.Response?) {
                        super.onSuccess(result)
                        // A missing response or missing settings falls back to true, which blocks
                        // history.
                        denyAccessChatHistory = result?.settings?.denyAccessChatHistory ?: true
                    }

                    override fun onFailure(errorMessage: String?) {
                        super.onFailure(errorMessage)
                    }
                })
        }

        fun onMessageInit(targetId: String, conversationType: Conversation.ConversationType, messages: MutableList<Message>) {
            // Only private chats are handled, and one hard-coded target id is skipped entirely.
            if (conversationType == Conversation.ConversationType.PRIVATE && targetId != "8krolRjjgqOHW5c") {

                // 已提示过助手回复则不再请求
                if (hasHintAssistantReply(targetId)) {
                    MDLog.d(TAG, "onMessageInit: hasHintAssistantReply, return")
                    // Once a suggestion has been seen in this chat, later openings send no
                    // request.
                    return
                }

                // 查询最近的文本消息，用于判断是否需要请求引导消息
                val chatModels = chatDBHelper.queryChatDBModelsWithNamesByOrder(
                    chatWithId = targetId,
                    timeGT = 0L,
                    ascending = false,
                    chatType = 0,
                    timeLT = 0L,
                    limit = 5,
                    incluedeNames = listOf("RC:TxtMsg")
                )?.reversed()?.toMutableList()

                // 消息中是否存在助手推荐消息
                val hasAssistantReply = messages.any { it.content is ChatAssiRecommendMessage }

                // 如果最新消息是自己发的消息，则不用请求
                val lastMsgSendBySelf = messages.firstOrNull()?.senderUserId == UserInfoServiceManager.getUserId()

                // 是否存在文本消息
                val hasTextMessageInDB = (chatModels?.size ?: 0) > 0

                // 助手消息结尾，如果结尾是助手消息就不重复请求了
                val isEndByRecommendMessage = messages.firstOrNull()?.content is ChatAssiRecommendMessage

                // 本地文本消息中是否存在对方发送的消息
                val hasTextMessageFromPeer = chatModels?.any { it.sid == targetId } ?: false
                // 是否存在对方的回显消息
                val hasEchoMessageFromPeer = messages.any { it.isEchoMessage() && (it.content as EchoMessage).message.type == 0 && it.senderUserId == targetId }

                // chatModels holds at most five stored RC:TxtMsg models for chat type 0, fetched
                // with ascending = false and then reversed. messages is treated as newest-first:
                // its first element decides both lastMsgSendBySelf and isEndByRecommendMessage.
                MDLog.d(TAG, "onMessageInit: hasTextMessageInDB=$hasTextMessageInDB, isEndByRecommendMessage=$isEndByRecommendMessage denyAccessChatHistory=$denyAccessChatHistory lastMsgSendBySelf = $lastMsgSendBySelf")

                // 存在推荐消息
                if (hasAssistantReply) {
                    // The flag is set before the decision below, so this call can still send a
                    // request while the next onMessageInit for this peer returns early.
                    setHintAssistantReply(targetId, true)
                }

                // Branches are tried in order. If the peer has neither text in chatModels nor a
                // type-0 echo, the opening request wins even when history is allowed. The history
                // request needs peer text, permission, and a newest message that is neither the
                // user's own nor a suggestion.
                val request = when {
                    // 聊天消息末尾是推荐消息
                    isEndByRecommendMessage -> null
                    // 不存在对方消息，则是开场场景
                    !hasTextMessageFromPeer && !hasEchoMessageFromPeer -> {
                        // 进入场景：非结算场景，结算场景
                        val isFloatingScene = chatDBHelper.queryChatDBModels(
                            chatWithId = targetId,
                            chatType = 0,
                            msgVersion = 0L,
                            limit = 1,
                            messageNames = listOf("ZL:FloatingSettle")
                        )?.size ?: 0 > 0
                        MDLog.d(TAG, "onMessageInit: isFloatingScene=$isFloatingScene")
                        // routeType is 1 when at least one ZL:FloatingSettle model exists in this
                        // chat and 0 otherwise. The opening request carries no messages and no
                        // scene type.
                        val routeType = if (isFloatingScene) 1 else 0
                        IMChatAssistantRecommendation.Request.newBuilder()
                            .setUid(UserInfoServiceManager.getUserId())
                            .setPeerUid(targetId)
                            .setRouteType(routeType)
                            .build()
                    }

                    // 权限允许且最新消息不是自己发的，附带最近的文本消息
                    !denyAccessChatHistory && !lastMsgSendBySelf -> {
                        // Scene type 1 marks the history request. Messages are attached only when
                        // chatModels is non-empty, and a null mapping adds an empty list.
                        IMChatAssistantRecommendation.Request.newBuilder()
                            .setSceneType(1)
                            .setUid(UserInfoServiceManager.getUserId())
                            .setPeerUid(targetId).apply {
                                if (!chatModels.isNullOrEmpty()) {
                                    addAllChatMessages(mapToRequestMessage(chatModels) ?: mutableListOf())
                                }
                            }.build()
                    }


                    else -> null
                }

                // A null request sends nothing. On success the response is only logged here, and
                // failures go to the base observer with no further handling.
                request?.let {
                    NetworkManager.requestAssistantRecommend(it, object : BaseProtocolObserver<IMChatAssistantRecommendation.Response?>() {
                        override fun onSuccess(result: IMChatAssistantRecommendation.Response?) {
                            super.onSuccess(result)
                            MDLog.d(TAG, "onMessageInit: result = ${result}")
                        }

                        override fun onFailure(errorMessage: String?) {
                            super.onFailure(errorMessage)
                        }
                    })
                }
            }
        }

        /**
         * Uses the same query shape as onMessageInit, but takes the chat type from
         * conversationType and the limit from count. Because count is narrowed with toInt, values
         * beyond Int range change before reaching the query.
         */
        fun queryTextMessage(targetId: String, conversationType: Conversation.ConversationType, count: Long): List<IMChatAssistantRecommendation.ChatMessage>? {
            // 查询最近的文本消息
            val chatModels = chatDBHelper.queryChatDBModelsWithNamesByOrder(
                chatWithId = targetId,
                timeGT = 0L,
                ascending = false,
                chatType = conversationType.toChatType(),
                timeLT = 0L,
                limit = count.toInt(),
                incluedeNames = listOf("RC:TxtMsg")
            )?.reversed()?.toMutableList()

            return mapToRequestMessage(chatModels)
        }


        /**
         * Builds a text message carrying the optional sourceInfo, gives it a new id from
         * IMUtils.getMID and the current user as sender, and sends it without waiting. The
         * callback logs only the three-argument error and success.
         */
        fun sendTextMessage(targetId: String, conversationType: Conversation.ConversationType, content: String, sourceInfo: ObtetoImExt.SourceInfo? = null) {
            val messageContent = TextMessage.obtain(content).apply {
                this.sourceInfo = sourceInfo
            }

            val message = Message.obtain(targetId, conversationType, messageContent).apply {
                uId = IMUtils.getMID()
                senderUserId = UserInfoServiceManager.getUserId()
            }
            IMCenter.getInstance().sendMessage2(message, null, null, object : ObtetoSendMessageCallback {
                override fun onError(message: Message, errorCode: IMClient.ErrorCode) {
                }

                override fun onError(message: Message, errorCode: IMClient.ErrorCode, errMsg: String) {
                    MDLog.e(TAG, "sendTextMessage onError: message = $message, errorCode = $errorCode, errMsg = $errMsg")
                }

                override fun onAttached(message: Message) {
                }

                override fun onSuccess(message: Message) {
                    MDLog.d(TAG, "sendTextMessage onSuccess: message = $message")
                }
            })
        }

        /**
         * Writes the flag read by hasHintAssistantReply; writing false lets onMessageInit request
         * again for that peer.
         */
        fun setHintAssistantReply(targetId: String, hasHint: Boolean) {
            MMKVHelper.putValue("hasHintAssistantReply_${targetId}", hasHint)
        }
    }

    /**
     * 接受到聊天消息
     */
    override fun notifyMessageReceive(chatModel: BaseChatModel, message: Message) {
        // 收到消息后删除该聊天中之前的引导消息
        if (message.content !is INotShow && chatModel.chatType == 0 && chatModel.msgVisibility == 0) {

            // Runs only for visible (msgVisibility 0), chat type 0 messages whose content is not
            // INotShow. It collects every stored ZL:ChatAssiRecommendMessage in the chat except
            // the one sharing the incoming msgid, so a just-received suggestion survives while
            // older ones are deleted.
            val assistantMsgs = chatDBHelper.queryChatDBModels(
                chatWithId = chatModel.chatWithId,
                chatType = chatModel.chatType,
                msgVersion = 0L,
                limit = 0,
                messageNames = listOf("ZL:ChatAssiRecommendMessage")
            )?.filter { it.msgid != chatModel.msgid }?.toMutableList()

            if (!assistantMsgs.isNullOrEmpty()) {
                chatDBHelper.deleteChatDBModels(assistantMsgs)
                MDLog.d(TAG, "notifyMessageReceive: delete assistantMsgs = ${assistantMsgs.size} chatWithId = ${chatModel.chatWithId}")
            }
        }
    }
}
