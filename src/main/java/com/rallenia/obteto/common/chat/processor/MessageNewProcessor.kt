/*
 * Declares the messaging operations the chat layer calls on top of the IM library: sending text
 * and media messages, reading and deleting history, drafts, unread counts and read receipts,
 * conversation tags, group IDs and offline messages, message expansions, muting and typing
 * listeners. Most operations hand their result to an IMClient or ICallback callback instead of
 * returning it. The few that return a value, such as isSupportNew and buildTeenagerMeesage, return
 * it directly. Send listeners are registered and unregistered through a matching add/remove pair.
 */
package com.rallenia.obteto.common.chat.processor

import com.md.imlib.CommonDefine
import com.md.imlib.ICallback
import com.md.imlib.ICoreCallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.ConversationIdentifier
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.imlib.model.SendMessageOption
import java.util.HashMap

interface MessageNewProcessor {
    /**
     * Sends a prepared message with optional push text, push data and send options; the outcome
     * arrives through ISendMessageCallback, and every parameter type admits null.
     */
    fun sendNewMessage(
        message: Message?,
        pushContent: String?, pushData: String?,
        option: SendMessageOption?,
        callback: ICallback.ISendMessageCallback?
    )

    /**
     * Takes a non-null message and offers no callback, so the caller gets no result back from this
     * call.
     */
    fun sendMessage(message: Message)

    /**
     * Unread count for one conversation, named by type and target ID; the other overload takes an
     * array of conversation types and a containBlocked flag instead.
     */
    fun getUnreadCount(conversationType: Conversation.ConversationType, targetId: String, callback: IMClient.ResultCallback<Int?>)

    fun removeConversation(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean>?
    )

    fun getConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Conversation?>?
    )

    fun clearTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun getConversationDraftById(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<String?>?
    )

    fun saveTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String, content: String, callback: IMClient.ResultCallback<Boolean?>?
    )

    fun getHistoryShowMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectNames: MutableList<String?>,
        receiveTime: Long,
        count: Int,
        direction: CommonDefine.GetMessageDirection,
        callback: IMClient.ResultCallback<MutableList<Message>?>
    )

    /**
     * Deletes by conversation; the other overloads take message IDs as an IntArray, as an IntArray
     * with a notifyServer flag, or as a list of strings.
     */
    fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun deleteMessages(
        messageIds: IntArray,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    /**
     * Same arguments as the IntArray overload plus notifyServer; its callback carries a non-null
     * Boolean type argument, unlike the overload above.
     */
    fun deleteMessages(
        messageIds: IntArray,
        notifyServer: Boolean,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: IMClient.ResultCallback<Boolean>?
    )

    fun clearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun getUnreadCount(
        conversationTypes: Array<Conversation.ConversationType?>,
        containBlocked: Boolean,
        callback: IMClient.ResultCallback<Int?>
    )

    /**
     * 批量已读消息
     */
    fun sendReadReceiptMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: ICallback.ISendMessageCallback?
    )

    /**
     * 更新消息已读状态
     */
    fun updateMessageReadStatus(
        conversationType: Conversation.ConversationType, targetId: String,
        readStatus: Message.ReceivedStatus,
        messageUId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun setAppForeground(foreground: Boolean)

    /****************多媒体*****************/

    fun sendMediaMessage(
        message: Message?,
        pushContent: String?, pushData: String?,
        callback: ICallback.ISendMediaMessageCallback?
    )

    /**
     * Differs from the overload above only in its callback type, so a call passing a bare null
     * callback is ambiguous in Kotlin and needs a cast or a typed variable.
     */
    fun sendMediaMessage(
        message: Message?, pushContent: String?, pushData: String?,
        callback: ICallback.ISendMediaMessageCallbackWithUploader?
    )

    /**
     * Inserts a message attributed to sendUid with the given statuses, content and time; the
     * created Message, or null, comes back through resultCallback.
     */
    fun insertOutgoingMessage(
        type: Conversation.ConversationType?,
        targetId: String?,
        sendUid: String?,
        receivedStatus: Message.ReceivedStatus?,
        sentStatus: Message.SentStatus?,
        content: MessageContent?,
        time: Long,
        resultCallback: IMClient.ResultCallback<Message?>?
    )

    fun queryBadgeByTagId(
        tagId: String,
        containBlocked: Boolean,
        callback: IMClient.ResultCallback<Int?>
    )

    fun getChatroomHistoryMessages(
        targetId: String,
        lastTime: Long,
        count: Int,
        callback: IMClient.ResultCallback<List<Message>?>
    )

    /**
     * 调整好友在列表展示，添加到某个标签
     */
    fun addConversationsToTag(
        tagId: String,
        conversationIdentifier: ConversationIdentifier, callback: IMClient.OperationCallback
    )

    /**
     * 删除好友或者群聊从某个标签调整
     */
    fun removeTagsFromConversation(
        conversationIdentifier: ConversationIdentifier, tagId: String,
        callback: IMClient.ResultCallback<Boolean>?
    )

    /**
     * 分页查询标签下的好友或群聊
     */
    fun getConversationsFromTagByPage(
        tagId: String?, ts: Long, dbId: Int, count: Int,
        resultCallback: ICoreCallback.ResultCallback<List<Conversation?>?>?
    )

    fun groupJoinAndRequestOfflineMsgs(
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    /**
     * 离线
     */
    fun requestGroupOfflineMsgs(targetId: String, callback: IMClient.ResultCallback<Boolean?>?)

    fun isSupportNew(): Boolean

    /**
     * Builds a hint message for the conversation and returns it directly; null is a possible
     * result, so callers must check it.
     */
    fun buildTeenagerMeesage(
        targetId: String,
        conversationType: Conversation.ConversationType,
        saveToDb: Boolean,
        from: String
    ): Message?

    fun canHintTeenagerByMessageName(messageName: String): Boolean

    /**
     * Returns a nullable Boolean, so callers must handle null as well as true and false.
     */
    fun isTeenagerHintMessage(message: Message): Boolean?

    fun addOnMessageSendListener(listener: OnMessageSendListener)

    /**
     * Takes the listener to unregister, pairing with addOnMessageSendListener.
     */
    fun removeOnMessageSendListener(listener: OnMessageSendListener)

    /**
     * Overload anchored on sentTime with separate before and after counts, rather than one count
     * and a direction like the other getHistoryMessages overloads.
     */
    fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        sentTime: Long,
        before: Int,
        after: Int,
        resultCallback: IMClient.ResultCallback<List<Message>>
    )

    /**
     * 插入group id 和会话id 映射关系
     */
    fun insertGroupIdInfo(
        groupId: String,
        conversationId: String,
        gid: String
    )

    /**
     * Delivers a gid for groupId through the callback; insertGroupIdInfo is the call that records
     * a groupId, conversationId and gid together.
     */
    fun queryGroupGid(groupId: String, callback: IMClient.ResultCallback<String?>?)

    fun isNotShowConversationTime(objectName: String): Boolean

    /**
     * 更新消息的扩展信息
     */
    fun updateMessageExpansion(
        message: Message, expansion: HashMap<String?, String?>,
        callback: IMClient.OperationCallback
    )

    /**
     * 更新消息的扩展信息
     */
    fun updateMessageExpansion(
        targetId: String,
        conversationType: Conversation.ConversationType,
        msgId: String,
        expansion: HashMap<String?, String?>,
        callback: IMClient.OperationCallback
    )


    /**
     * Adds msgVisibility to the objectName-list query of getHistoryShowMessages, and its result
     * list admits null elements.
     */
    fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        msgVisibility: Int,
        objectNames: MutableList<String?>,
        receiveTime: Long,
        count: Int,
        direction: CommonDefine.GetMessageDirection,
        callback: IMClient.ResultCallback<MutableList<Message?>?>
    )

    /**
     * String-ID variant of deleteMessages, taking a mutable list whose elements may be null.
     */
    fun deleteMessages(
        messageIds: MutableList<String?>,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun registTypeStatusListener(listener: TypingStatusListener)

    fun setConversationTop(targetId: String, top: Boolean)

    /**
     * Filters on a single objectName, where the other direction-based history queries take a list.
     */
    fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectName: String,
        receiveTime: Long,
        count: Int,
        direction: CommonDefine.GetMessageDirection,
        callback: IMClient.ResultCallback<List<Message>?>
    )

    /**
     * mute is passed as an Int, not a Boolean.
     */
    fun updateMute(
        targetId: String,
        conversationType: Conversation.ConversationType,
        mute: Int,
        callback: IMClient.ResultCallback<Boolean>?
    )

    fun sendPoiGroupHeartbeatMessage(
        groupId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun sendPoiGroupOutMessage(
        groupId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    )

    fun joinGroup(targetId: String)
}
