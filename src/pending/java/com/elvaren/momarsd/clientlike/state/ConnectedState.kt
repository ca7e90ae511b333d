/*
 * Implements the connected phase of the client's state machine as a singleton IMState. Entering it
 * tells status listeners the SDK is CONNECTED, and from then on almost every call is forwarded
 * with the same arguments and callbacks to the shared RealIMClientImpl object. Results, progress
 * and errors reach the caller only through the callbacks it passes in. The exceptions are init and
 * connect, which only log an error in this state and never touch the client or the callbacks.
 * getCurrentConnectionStatus is also answered locally, and exitState hands leaving the state over
 * to the client.
 */
package com.elvaren.momarsd.clientlike.state

import android.app.Application
import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.model.ConnectOption
import com.elvaren.momarsd.clientlike.model.ConnectionStatus
import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.ConversationTagInfo
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.InitOption
import com.elvaren.momarsd.clientlike.model.MuteType
import com.elvaren.momarsd.clientlike.model.ReceivedProfile
import com.elvaren.momarsd.clientlike.model.TagInfo
import com.elvaren.momarsd.clientlike.model.message.Message
import com.elvaren.momarsd.clientlike.model.message.MessageContent
import com.elvaren.momarsd.clientlike.model.message.ReadStatus
import com.elvaren.momarsd.clientlike.model.message.SendStatus
import com.elvaren.momarsd.clientlike.state.impl.RealIMClientImpl
import com.elvaren.momarsd.clientlike.utils.LogUtils

/**
 * A Kotlin object, so there is one shared instance. Its only field is the client reference below,
 * so the state holds no per-connection data of its own and entering it again starts from the same
 * object.
 */
object ConnectedState : IMState {

    /**
     * Points at the RealIMClientImpl singleton, which is referenced without a constructor. Every
     * delegating method below goes through this reference, so all of them act on one client
     * instance.
     */
    private val realClient = RealIMClientImpl

    /**
     * Runs the IMState default entry logic first and only then broadcasts CONNECTED. Listeners
     * therefore hear the new status after entry handling has finished. The broadcast happens on
     * every entry, so entering this state again announces CONNECTED again.
     */
    override fun enterState(data: Map<String, Any>?) {
        // The data map passed on entry may be null, and it is handed to the default logic
        // unchanged.
        super.enterState(data)
        realClient.notifyConnectionStatusChanged(ConnectionStatus.CONNECTED)
    }

    /**
     * Calling init while connected only writes an error log. The context and initOption are not
     * applied, and nothing is forwarded to the client.
     */
    override fun init(context: Application, initOption: InitOption) {
        LogUtils.e("ConnectedState", "sdk is already init")
    }

    /**
     * A second connect in this state only logs. onSuccess, onError and onDatabaseOpened are never
     * invoked, so a caller that waits on them gets no reply from this state.
     */
    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((code: Boolean) -> Unit)?
    ) {
        LogUtils.e("ConnectedState", "sdk is already connected")
    }


    /**
     * 获取当前用户id
     *
     * @return [String] 当前用户id
     */
    override fun getCurrentUserId(): String = realClient.getCurrentUserId()

    /**
     * 获取当前连接状态
     *
     * @return [ConnectionStatus] 返回SDK当前状态
     * @see ConnectionStatus 连接状态
     */
    override fun getCurrentConnectionStatus(): ConnectionStatus = ConnectionStatus.CONNECTED

    /**
     * 退出当前状态
     */
    override fun exitState(): Unit = realClient.exitState()

    /**
     * The spread operator passes the content classes on as the same vararg list, including an
     * empty one.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) =
        realClient.registerMessagesType(*messageContentList)

    /**
     * The listener goes straight to the client; this state keeps no listener list of its own. The
     * client also receives the CONNECTED notification sent from enterState.
     */
    override fun addConnectionStatusListener(
        @Ignore onStatusChanged: (connectStatus: ConnectionStatus, code: Int, extra: String) -> Unit
    ) = realClient.addConnectionStatusListener(onStatusChanged)

    /**
     * Removal is delegated as well, so which registered listener matches the one passed here is
     * decided by the client.
     */
    override fun removeConnectionStatusListener(
        @Ignore onStatusChanged: (connectStatus: ConnectionStatus, code: Int, extra: String) -> Unit
    ) = realClient.removeConnectionStatusListener(onStatusChanged)

    /**
     * Listeners receive the conversation type, target id, MuteType and pin flag. Registration and
     * storage are handled entirely by the client.
     */
    override fun addConversationStatusListener(
        @Ignore listener: (conversationType: ConversationType, targetId: String, muteType: MuteType, pin: Boolean) -> Unit
    ) = realClient.addConversationStatusListener(listener)

    override fun removeConversationStatusListener(
        @Ignore listener: (conversationType: ConversationType, targetId: String, muteType: MuteType, pin: Boolean) -> Unit
    ) = realClient.removeConversationStatusListener(listener)


    /**
     * Logout is forwarded with the isReceivePush flag and both optional callbacks. This method
     * makes no state transition itself.
     */
    override fun logout(isReceivePush: Boolean, onSuccess: ((code: String) -> Unit)?, onError: ((IMError) -> Unit)?) =
        realClient.logout(isReceivePush, onSuccess, onError)

    /**
     * Passed to the client without wrapping; the reporter takes a title and a body string.
     */
    override fun setLogReporter(logReporter: (title: String, body: String) -> Unit) =
        realClient.setLogReporter(logReporter)


    /**
     * 添加消息指定回调
     *
     * @param listener 消息回调
     */
    override fun addMessageExpansionListener(@Ignore listener: (Message, key: String) -> Unit) =
        realClient.addMessageExpansionListener(listener)

    /**
     * 移除消息指定回调
     *
     * @param listener 消息回调
     * @see addMessageExpansionListener 监听消息指定回调
     */
    override fun removeMessageExpansionListener(@Ignore listener: (message: Message, key: String) -> Unit) =
        realClient.removeMessageExpansionListener(listener)

    /**
     * 设置指定消息属性
     *
     * @param localDbId 本地消息id
     * @param value     指定消息属性
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    override fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.setMessageExtra(localDbId, value, onSuccess, onError)

    /**
     * 手动扩展消息
     *
     * @param messageId  本地消息id
     * @param expansion  [Map&lt;String, String&gt;] 回调的扩展属性
     * @param onSuccess  成功回调
     * @param onError    失败回调
     * @see addMessageExpansionListener 监听消息扩展属性
     */
    override fun updateMessageExpansion(
        messageId: Long, expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.updateMessageExpansion(messageId, expansion, onSuccess, onError)

    /**
     * 设置消息的已读状态
     *
     * @param dbIds     数据库id列表
     * @param status    消息状态
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    override fun setMessageReadStatus(
        dbIds: List<Long>, status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.setMessageReadStatus(dbIds, status, onSuccess, onError)

    /**
     * 设置消息的发送状态
     *
     * @param dbIds     数据库id
     * @param status    消息状态
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    override fun setMessageSendStatus(
        dbIds: List<Long>, status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.setMessageSendStatus(dbIds, status, onSuccess, onError)

    /**
     * Unlike most methods here, both callbacks are non-null. A caller must always supply handlers
     * for the first-unread lookup.
     */
    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (message: Message) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)

    /**
     * Both callbacks may be null, which makes a fire-and-forget clear of one conversation's unread
     * state possible.
     */
    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.clearUnReadMessage(conversationType, targetId, onSuccess, onError)


    /**
     * 设置会话置顶状态
     *
     * @param toSelfConversationType 目标会话类型
     * @param id                     目标id
     * @param top                    是否置顶
     * @param onSuccess              成功回调
     * @param onError                失败回调
     */
    override fun setConversationTop(
        toSelfConversationType: ConversationType, id: String, top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) = realClient.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)

    /**
     * 获取单个会话
     *
     * @param conversationType [ConversationType]
     * @param targetId         会话id
     * @param onSuccess        成功回调
     * @param onError          失败回调
     */
    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (conversation: Conversation) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getConversation(conversationType, targetId, onSuccess, onError)

    /**
     * The array of conversation types reaches the client as is, so the client alone decides how an
     * empty array is treated.
     */
    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (conversationList: List<Conversation>) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getConversationList(conversationTypes, onSuccess, onError)

    /**
     * Paged variant in which timestamp and count select the page and are forwarded unchanged. No
     * paging cursor is kept in this object, so every page request must carry its own timestamp.
     */
    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (conversationList: List<Conversation>) -> Unit,
        onError: (error: IMError) -> Unit
    ) =
        realClient.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)

    /**
     * 获取全部会话未读数
     *
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (unReadCount: Int) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getUnReadCount(conversations, muteTypes, onSuccess, onError)


    /**
     * The deleteMessages flag is forwarded and decides whether the conversation's stored messages
     * are removed along with the conversation.
     */
    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.deleteConversation(conversationType, targetId, deleteMessages, onSuccess, onError)

    /**
     * The same deleteMessages choice as deleteConversation, applied to all conversations in one
     * call.
     */
    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.clearAllConversation(deleteMessages, onSuccess, onError)

    /**
     * Scope is limited to the given conversation types; the array is not checked or filtered here.
     */
    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.clearConversationByConversationType(conversationTypes, deleteMessages, onSuccess, onError)

    /**
     * One of three getHistoryMessages overloads. Kotlin selects this one by its dbId Long followed
     * by two Int counts, before and after, and the enableRemote flag.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType, targetId: String,
        dbId: Long, before: Int, after: Int, enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) = realClient.getHistoryMessages(
        conversationType, targetId,
        dbId, before, after, enableRemote,
        onSuccess, onError
    )

    /**
     * 获取消息历史
     *
     * @param conversationType Conversation 会话类型
     * @param targetId         会话id
     * @param oldestMessageId  从这个消息id开始获取
     * @param count            每次获取的消息数量
     * @param enableRemote     是否允许远端补拉
     * @param onSuccess        成功回调
     * @param onError          失败回调
     */
    override fun getHistoryMessages(
        conversationType: ConversationType, targetId: String,
        oldestMessageId: Long, count: Int, enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) = realClient.getHistoryMessages(
        conversationType, targetId,
        oldestMessageId, count, enableRemote,
        onSuccess, onError
    )

    /**
     * The anchor id is a String here, which keeps this method apart from the Long-based
     * getHistoryMessages overloads.
     */
    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType, targetId: String,
        oldestMessageId: String, count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) = realClient.getHistoryMessagesByMessageId(
        conversationType, targetId, oldestMessageId, count, onSuccess, onError
    )

    /**
     * Remote query anchored at dateTime. order is a plain Int whose values are interpreted only by
     * the client.
     */
    override fun getRemoteHistoryMessages(
        conversationType: ConversationType, targetId: String,
        dateTime: Long, count: Int, order: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) = realClient.getRemoteHistoryMessages(
        conversationType, targetId, dateTime, count, order, onSuccess, onError
    )

    /**
     * Overload that adds objectNames and isForward to the dbId anchor. Every argument, including
     * the mutable list, is forwarded unchanged.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType, targetId: String,
        objectNames: MutableList<String>, dbId: Long, isForward: Boolean,
        count: Int, enableRemote: Boolean, onSuccess: (List<Message>) -> Unit, onError: (IMError) -> Unit
    ) = realClient.getHistoryMessages(
        conversationType, targetId, objectNames, dbId, isForward
        , count, enableRemote, onSuccess, onError
    )

    /**
     * Takes a single Long id; compare getMessageByLocalMsgId, which takes a list of String ids.
     */
    override fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (message: Message) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getMessageByMessageId(messageId, onSuccess, onError)

    /**
     * Both callbacks are optional here, and onSuccess receives a MutableList of the messages
     * found.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((messages: MutableList<Message>) -> Unit)?,
        onError: ((error: IMError) -> Unit)?
    ) = realClient.getMessageByLocalMsgId(localMsgId, onSuccess, onError)

    /**
     * The onSuccess type allows both a null list and null entries, so handlers must check for
     * both.
     */
    override fun getLatestMessages(
        conversationType: ConversationType, targetId: String,
        count: Int, onSuccess: (messages: List<Message?>?) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getLatestMessages(conversationType, targetId, count, onSuccess, onError)

    /**
     * 插入一条本地消息
     *
     * @param message   message
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((message: Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.insertOutgoingMessage(message, onSuccess, onError)

    /**
     * Counterpart of insertOutgoingMessage for the incoming direction. The stored message comes
     * back through onSuccess.
     */
    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((message: Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.insertIncomingMessage(message, onSuccess, onError)

    /**
     * includeRemote is passed through. Compare clearRemoteHistoryMessages, which takes no such
     * flag and has no local counterpart call here.
     */
    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        realClient.clearHistoryMessages(
            conversationType,
            targetId,
            timestamp,
            includeRemote,
            onSuccess,
            onError
        )

    /**
     * Same shape as clearHistoryMessages without the includeRemote flag.
     */
    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.clearRemoteHistoryMessages(conversationType, targetId, timestamp, onSuccess, onError)

    /**
     * 删除单条或多条消息
     *
     * @param ids       数据库id
     * @param onSuccess 成功回调
     * @param onError   失败回调
     */
    override fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.deleteMessagesByDbIds(ids, onSuccess, onError)

    /**
     * 获取指定会话的消息数量
     *
     * @param conversationType Conversation 会话类型
     * @param targetId         会话id
     * @param onSuccess        [Int] 成功回调
     * @param onError          [IMError] 失败回调
     */
    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (count: Int) -> Unit,
        onError: (error: IMError) -> Unit
    ) = realClient.getMessageCount(conversationType, targetId, onSuccess, onError)

    /**
     * From here on most methods use block bodies, so they return Unit no matter what the client
     * call returns.
     */
    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((localPath: String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, total: Long) -> Unit)?
    ) {
        // onProgress receives progress and total as Long values. All four arguments go to the
        // client, which alone invokes them.
        realClient.downloadMediaMessage(message, onSuccess, onError, onProgress)
    }

    /**
     * Cancellation is matched by the client against the Message passed in; both callbacks may be
     * null.
     */
    override fun cancelDownloadMediaMessage(message: Message, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        realClient.cancelDownloadMediaMessage(message, onSuccess, onError)
    }

    /**
     * Sends an already built Message. onAttached receives a Message, while onSuccess receives
     * nothing, so a caller that needs the message object must use onAttached.
     */
    override fun sendMediaMessage(
        message: Message, mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((code: Long, total: Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        realClient.sendMediaMessage(message, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    /**
     * Overload that takes conversationType, targetId and content instead of a finished Message,
     * with the same set of callbacks.
     */
    override fun sendMediaMessage(
        conversationType: ConversationType,
        targetId: String, messageContent: MessageContent,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((code: Long, total: Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        realClient.sendMediaMessage(
            conversationType, targetId, messageContent, mimeType, onSuccess, onError,
            onProgress, onAttached
        )
    }

    /**
     * Same optional-callback shape as cancelDownloadMediaMessage.
     */
    override fun cancelSendMediaMessage(message: Message, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        realClient.cancelSendMediaMessage(message, onSuccess, onError)
    }

    /**
     * onSuccess is required, while onError may be null; passing null leaves errors unreported to
     * the caller.
     */
    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: ((unReadCount: Int) -> Unit),
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }

    /**
     * The unread state is cleared for the conversations under tagId. Both callbacks are optional.
     */
    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    /**
     * Tag-scoped form of clearConversationByConversationType, carrying the same deleteMessages
     * flag.
     */
    override fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
    }

    /**
     * The TagInfo object is passed whole; no field of it is read here.
     */
    override fun addTag(
        tagInfo: TagInfo,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.addTag(tagInfo, onSuccess, onError)
    }

    /**
     * A tag is removed by its id alone, not by a TagInfo.
     */
    override fun removeTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.removeTag(tagId, onSuccess, onError)
    }

    /**
     * onSuccess is required and receives the full tag list. onError may be null.
     */
    override fun getTags(
        onSuccess: ((List<TagInfo>) -> Unit),
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getTags(onSuccess, onError)
    }


    /**
     * Returns ConversationTagInfo entries for one conversation rather than plain TagInfo.
     */
    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: ((List<ConversationTagInfo>) -> Unit),
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Each conversation is identified by a Pair of type and target id, and the whole list goes to
     * the client in a single call.
     */
    override fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    /**
     * Inverse of addConversationToTag, with the same Pair-based identifiers.
     */
    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    /**
     * Paged like getConversationListByPage, but scoped to one tag and delivering a MutableList.
     */
    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long, count: Int,
        onSuccess: (conversationList: MutableList<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)
    }

    /**
     * Incoming messages reach the listener together with a ReceivedProfile. The listener is stored
     * by the client, not here.
     */
    override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (message: Message, ReceivedProfile) -> Unit) {
        realClient.addOnReceiveMessageListener(onReceiveMessage)
    }

    /**
     * Delegates removal; matching is done by the client.
     */
    override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (message: Message, ReceivedProfile) -> Unit) {
        realClient.removeOnReceiveMessageListener(onReceiveMessage)
    }

    /**
     * The second argument is a nullable Message, so a recall can arrive without a notify message.
     */
    override fun addRecallMessageListener(@Ignore listener: (message: Message, notify: Message?) -> Unit) {
        realClient.addRecallMessageListener(listener)
    }

    /**
     * Mirrors addRecallMessageListener for removal.
     */
    override fun removeRecallMessageListener(@Ignore listener: (message: Message, notify: Message?) -> Unit) {
        realClient.removeRecallMessageListener(listener)
    }

    /**
     * onError receives both the message and the error. The trailing nullable error argument is
     * forwarded without being read in this state.
     */
    override fun sendMessage(
        message: Message,
        onSuccess: ((message: Message) -> Unit)?,
        onError: ((message: Message, error: IMError) -> Unit)?,
        onAttached: ((message: Message) -> Unit)?,
        error: IMError?
    ) {
        realClient.sendMessage(message, onSuccess, onError, onAttached, error)
    }

    /**
     * Deletes by timestamp within one conversation. Compare deleteMessagesByDbIds and
     * deleteMessagesByMessageIds, which take id arrays.
     */
    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String, timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    /**
     * Takes a LongArray like deleteMessagesByDbIds but forwards it to a different client method.
     */
    override fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.deleteMessagesByMessageIds(ids, onSuccess, onError)
    }

    /**
     * A single onComplete receives both the messages and an IMError. The error parameter is
     * non-null in its type, unlike the split success and error callbacks elsewhere.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (messages: List<Message>, error: IMError) -> Unit
    ) {
        realClient.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
    }


    /**
     * Same callback shape as getMessageByMessageId, but the Long is routed to getMessageByDbId on
     * the client.
     */
    override fun getMessageByDbId(
        messageId: Long,
        onSuccess: (message: Message) -> Unit,
        onError: (error: IMError) -> Unit
    ) {
        realClient.getMessageByDbId(messageId, onSuccess, onError)
    }

    /**
     * Mute is set with a Boolean here, while the conversation status listener reports a MuteType.
     */
    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.setConversationMuteStatus(toSelfConversationType, targetId, mute, onSuccess, onError)

    /**
     * Removes several tag ids from one conversation; compare removeConversationsFromTag, which
     * removes several conversations from one tag.
     */
    override fun removeTagsFromConversation(
        conversationType: ConversationType, targetId: String,
        tagIds: MutableList<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = realClient.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)

}
