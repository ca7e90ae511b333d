/*
 * Implements the connection-failed state of the client's state machine as a singleton IMState.
 * enterState reads the optional entry data to set needReconnect, reports CONNECT_FAIL with an
 * optional code and message through RealIMClientImpl, then registers a foreground listener and a
 * network listener with AppStatusService. When either listener reports a positive event while
 * needReconnect is set, the flag is cleared and RealIMClientImpl.reconnect() is requested.
 * exitState unregisters both listeners, so they react only between entry and exit. Apart from
 * getCurrentConnectionStatus, every operation is forwarded unchanged to DisconnectedState, so this
 * state reports its own status but otherwise behaves as the disconnected state does.
 */
package com.elvaren.momarsd.clientlike.state

import android.app.Application
import com.elvaren.momarsd.clientlike.AppStatusService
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

/**
 * 连接失败状态。
 * 应用在前后台切换和网络恢复时自动尝试重连。
 */
object ConnectFailed : IMState {

    @JvmField
    var needReconnect = false

    /**
     * Every forwarded call goes to this one DisconnectedState object, so this state holds no
     * conversation, message or listener data of its own.
     */
    private val delegate = DisconnectedState

    /**
     * The entry data may be null or may lack keys. Each lookup uses a safe cast, so a missing or
     * wrongly typed value gives false for the flag and null for code or msg. For example, data =
     * {"needReconnect": true, "code": 5} gives needReconnect = true and reports CONNECT_FAIL with
     * code 5 and msg null. A string "true" would give false, because it is not a Boolean.
     */
    override fun enterState(data: Map<String, Any>?) {
        super.enterState(data)
        // Assigned on every entry, so a value left over from an earlier stay in this state never
        // carries into the next one.
        needReconnect = (data?.get("needReconnect") as? Boolean) ?: false
        RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.CONNECT_FAIL, data?.get("code") as? Int, data?.get("msg") as? String)

        // Both listeners are added only after the flag and the status have been set, so a callback
        // that arrives right after registration already sees this entry's flag.
        AppStatusService.addAppStatusListener(appForegroundListener)
        AppStatusService.addNetworkStatusListener(networkListener)
    }

    /**
     * Removes the same lambda objects that enterState added. Each listener is stored once in a
     * field, so the references match. needReconnect is not reset here, but the next enterState
     * overwrites it.
     */
    override fun exitState() {
        super.exitState()
        AppStatusService.removeAppStatusListener(appForegroundListener)
        AppStatusService.removeNetworkStatusListener(networkListener)
    }

    /**
     * Receives the app's foreground state. Moving to the background does nothing, and the flag
     * stays set, so a later return to the foreground can still trigger the reconnect.
     */
    @JvmField
    val appForegroundListener = { isForeground: Boolean ->
        if (isForeground && needReconnect) {
            // The flag is cleared before reconnect() is called. Any new value set while reconnect
            // runs, for example by entering this state again, is therefore kept rather than wiped
            // afterwards.
            needReconnect = false
            RealIMClientImpl.reconnect()
        }
    }

    /**
     * Follows the same rule as the foreground listener, driven by connectivity. A lost connection
     * leaves the flag untouched, so the next report of a restored connection can still reconnect
     * once.
     */
    @JvmField
    val networkListener = { isConnected: Boolean ->
        if (isConnected && needReconnect) {
            // Cleared first for the same reason as in the foreground listener.
            needReconnect = false
            RealIMClientImpl.reconnect()
        }
    }

    /**
     * Fixed answer, independent of the delegate. This is the one query this state answers itself.
     */
    override fun getCurrentConnectionStatus(): ConnectionStatus {
        return ConnectionStatus.CONNECT_FAIL
    }

    /**
     * Add and remove both go to the same delegate, so each pair of add and remove calls reaches
     * the same object, whichever state is current.
     */
    override fun addConnectionStatusListener(onStatusChanged: @Ignore (ConnectionStatus, Int?, String?) -> Unit) {
        delegate.addConnectionStatusListener(onStatusChanged)
    }

    override fun removeConnectionStatusListener(onStatusChanged: @Ignore (ConnectionStatus, Int?, String?) -> Unit) {
        delegate.removeConnectionStatusListener(onStatusChanged)
    }

    /**
     * Listeners for received messages are forwarded as given; this state does not wrap or filter
     * them.
     */
    override fun addOnReceiveMessageListener(onReceiveMessage: @Ignore (Message, ReceivedProfile) -> Unit) {
        delegate.addOnReceiveMessageListener(onReceiveMessage)
    }

    override fun removeOnReceiveMessageListener(onReceiveMessage: @Ignore (Message, ReceivedProfile) -> Unit) {
        delegate.removeOnReceiveMessageListener(onReceiveMessage)
    }

    /**
     * Conversation status, recall and expansion listeners below follow the same pass-through
     * pattern.
     */
    override fun addConversationStatusListener(listener: @Ignore (ConversationType, String, MuteType, Boolean) -> Unit) {
        delegate.addConversationStatusListener(listener)
    }

    override fun removeConversationStatusListener(listener: @Ignore (ConversationType, String, MuteType, Boolean) -> Unit) {
        delegate.removeConversationStatusListener(listener)
    }

    override fun addRecallMessageListener(listener: @Ignore (Message, Message) -> Unit) {
        delegate.addRecallMessageListener(listener)
    }

    override fun removeRecallMessageListener(listener: @Ignore (Message, Message) -> Unit) {
        delegate.removeRecallMessageListener(listener)
    }

    override fun addMessageExpansionListener(listener: @Ignore (Message, String) -> Unit) {
        delegate.addMessageExpansionListener(listener)
    }

    override fun removeMessageExpansionListener(listener: @Ignore (Message, String) -> Unit) {
        delegate.removeMessageExpansionListener(listener)
    }

    /**
     * Answered by DisconnectedState; this state keeps no user id.
     */
    override fun getCurrentUserId(): String {
        return delegate.getCurrentUserId()
    }

    /**
     * Forwarded without touching needReconnect or the registered listeners.
     */
    override fun init(context: Application, initOption: InitOption) {
        delegate.init(context, initOption)
    }

    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((Boolean) -> Unit)?
    ) {
        // Calling connect here does not itself clear needReconnect or remove the listeners. Those
        // change only when a listener fires or when exitState runs.
        delegate.connect(connectOption, onSuccess, onError, onDatabaseOpened)
    }

    override fun logout(isReceivePush: Boolean, onSuccess: ((String) -> Unit)?, onError: ((IMError) -> Unit)?) {
        // Forwarded as is. The reconnect flag is left alone here as well.
        delegate.logout(isReceivePush, onSuccess, onError)
    }

    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Conversation queries pass their callbacks straight through. Whether they succeed while
        // the connection has failed is decided by DisconnectedState.
        delegate.getConversationList(conversationTypes, onSuccess, onError)
    }

    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // The paging arguments timestamp and count are passed unchanged; no defaults or bounds are
        // applied here.
        delegate.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)
    }

    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Conversation) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) {
        // The extra error argument is handed on exactly as received, including null.
        delegate.sendMessage(message, onSuccess, onError, onAttached, error)
    }

    override fun insertIncomingMessage(message: Message, onSuccess: ((Message) -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.insertIncomingMessage(message, onSuccess, onError)
    }

    override fun insertOutgoingMessage(message: Message, onSuccess: ((Message) -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.insertOutgoingMessage(message, onSuccess, onError)
    }

    /**
     * The two sendMediaMessage overloads each forward to the delegate overload with the same
     * parameter list. Progress and attach callbacks are passed through untouched.
     */
    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        delegate.sendMediaMessage(message, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    override fun sendMediaMessage(
        conversationType: ConversationType,
        targetId: String,
        messageContent: MessageContent,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        // This overload builds on content plus a target rather than a ready Message; building the
        // message is left to the delegate.
        delegate.sendMediaMessage(conversationType, targetId, messageContent, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        // The spread operator re-expands the vararg, so the delegate receives the individual
        // classes rather than the whole array as a single argument.
        delegate.registerMessagesType(*messageContentList)
    }

    override fun cancelSendMediaMessage(message: Message, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.cancelSendMediaMessage(message, onSuccess, onError)
    }

    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?
    ) {
        delegate.downloadMediaMessage(message, onSuccess, onError, onProgress)
    }

    /**
     * Cancelling a download is forwarded just as cancelling a media send is.
     */
    override fun cancelDownloadMediaMessage(message: Message, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.cancelDownloadMediaMessage(message, onSuccess, onError)
    }

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.deleteConversation(conversationType, targetId, deleteMessages, onSuccess, onError)
    }

    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    /**
     * Local database ids and message ids go to separate delegate methods; passing one kind of id
     * to the other method is not caught here.
     */
    override fun deleteMessagesByDbIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.deleteMessagesByDbIds(ids, onSuccess, onError)
    }

    override fun deleteMessagesByMessageIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.deleteMessagesByMessageIds(ids, onSuccess, onError)
    }

    /**
     * The three getHistoryMessages overloads differ in parameter count. Kotlin resolves each call
     * by its argument list, and each overload forwards to the delegate overload with the same
     * signature.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dbId: Long,
        before: Int,
        after: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getHistoryMessages(conversationType, targetId, dbId, before, after, enableRemote, onSuccess, onError)
    }

    /**
     * Pages backward from oldestMessageId by count, as the delegate defines, with enableRemote
     * passed on unchanged.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getHistoryMessages(conversationType, targetId, oldestMessageId, count, enableRemote, onSuccess, onError)
    }

    /**
     * Filters by objectNames and uses isForward to choose the direction; both are passed through
     * without checks.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        objectNames: List<String>,
        dbId: Long,
        isForward: Boolean,
        count: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getHistoryMessages(conversationType, targetId, objectNames, dbId, isForward, count, enableRemote, onSuccess, onError)
    }

    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getHistoryMessagesByMessageId(conversationType, targetId, oldestMessageId, count, onSuccess, onError)
    }

    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message>) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getMessageByLocalMsgId(localMsgId, onSuccess, onError)
    }

    override fun getMessageByDbId(messageId: Long, onSuccess: (Message) -> Unit, onError: (IMError) -> Unit) {
        delegate.getMessageByDbId(messageId, onSuccess, onError)
    }

    override fun getMessageByMessageId(messageId: Long, onSuccess: (Message) -> Unit, onError: (IMError) -> Unit) {
        delegate.getMessageByMessageId(messageId, onSuccess, onError)
    }

    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getLatestMessages(conversationType, targetId, count, onSuccess, onError)
    }

    /**
     * Unlike most queries, this one reports through a single onComplete callback that takes the
     * list and a nullable error. It is forwarded unchanged.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError?) -> Unit
    ) {
        delegate.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
    }

    override fun getRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getRemoteHistoryMessages(conversationType, targetId, dateTime, count, order, onSuccess, onError)
    }

    /**
     * The clear operations forward their deleteMessages and includeRemote switches unchanged.
     */
    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearConversationByConversationType(conversationTypes, deleteMessages, onSuccess, onError)
    }

    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearAllConversation(deleteMessages, onSuccess, onError)
    }

    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearHistoryMessages(conversationType, targetId, timestamp, includeRemote, onSuccess, onError)
    }

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearRemoteHistoryMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    /**
     * The unread count is filtered by the given conversation types and mute types, both passed
     * through as lists.
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getUnReadCount(conversations, muteTypes, onSuccess, onError)
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getMessageCount(conversationType, targetId, onSuccess, onError)
    }

    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setConversationMuteStatus(toSelfConversationType, targetId, mute, onSuccess, onError)
    }

    /**
     * Here onError takes no IMError, unlike the other operations, and is forwarded with that
     * shape.
     */
    override fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        delegate.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)
    }

    /**
     * Message extra, expansion and status updates pass their ids and values straight to the
     * delegate.
     */
    override fun setMessageExtra(localDbId: Long, value: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        delegate.setMessageExtra(localDbId, value, onSuccess, onError)
    }

    override fun updateMessageExpansion(
        messageId: Long,
        expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.updateMessageExpansion(messageId, expansion, onSuccess, onError)
    }

    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setMessageReadStatus(dbIds, status, onSuccess, onError)
    }

    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setMessageSendStatus(dbIds, status, onSuccess, onError)
    }

    /**
     * The log reporter is installed on the delegate.
     */
    override fun setLogReporter(logReporter: (String, String) -> Unit) {
        delegate.setLogReporter(logReporter)
    }

    /**
     * The tag operations forward unchanged. In several of them onError is nullable while onSuccess
     * is required, and that is kept as declared.
     */
    override fun addTag(
        tagInfo: TagInfo,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.addTag(tagInfo, onSuccess, onError)
    }

    override fun removeTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.removeTag(tagId, onSuccess, onError)
    }

    override fun getTags(
        onSuccess: (List<TagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getTags(onSuccess, onError)
    }

    /**
     * Conversations are identified by pairs of type and target id; the list is passed on as given,
     * including when it is empty.
     */
    override fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Tag paging forwards timestamp and count unchanged, like the conversation paging above.
     */
    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)
    }

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)
    }

    override fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
    }

    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    /**
     * Unread counts per tag use the same muteTypes filtering list as getUnReadCount and are
     * forwarded unchanged.
     */
    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }
}
