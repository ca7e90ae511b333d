/*
 * Represents the client's not-connected phase as one IMState. It answers the connection-status
 * query itself with UN_CONNECT and sends connect to RealIMClientImpl. Every other interface call
 * goes straight to a single UnSupportImpl, including listener registration, init, logout and
 * exitState. That helper is built once with this object's simple class name and
 * ErrorCode.NOT_CONNECTED, so it alone decides how each such call is handled in this phase.
 * Entering the state runs the interface's default enterState first and then pushes UN_CONNECT to
 * RealIMClientImpl. Arguments and callbacks are forwarded unchanged and in their declared order,
 * so when callbacks fire depends entirely on the target they reach.
 */
package com.elvaren.momarsd.clientlike.state

import android.app.Application

import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.model.ConnectOption
import com.elvaren.momarsd.clientlike.model.ConnectionStatus
import com.elvaren.momarsd.clientlike.model.Conversation
import com.elvaren.momarsd.clientlike.model.ConversationTagInfo
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.ErrorCode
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
import com.elvaren.momarsd.clientlike.state.impl.UnSupportImpl

import kotlin.Pair

/**
 * As a Kotlin object there is exactly one instance. Every switch into this state reuses the same
 * unSupport helper and the same forwarding, and the object keeps no per-call or per-connection
 * data of its own.
 */
object UnConnectedState : IMState {

    /**
     * this::class.java.simpleName resolves to "UnConnectedState" here, so the helper receives this
     * state's name together with the NOT_CONNECTED code. Because the helper is created once when
     * the object initialises, every forwarded method below reaches an instance carrying that same
     * name and code.
     */
    private val unSupport = UnSupportImpl(this::class.java.simpleName, ErrorCode.NOT_CONNECTED)

    /**
     * This is the only query answered locally rather than through unSupport, so asking for the
     * status works with no connection at all. It returns UN_CONNECT on every call, matching what
     * enterState announces.
     */
    override fun getCurrentConnectionStatus(): ConnectionStatus {
        return ConnectionStatus.UN_CONNECT
    }

    /**
     * The listener is handed to unSupport rather than stored here. Whether a listener added in
     * this state is kept or dropped is therefore decided by that helper, and
     * removeConnectionStatusListener is routed the same way.
     */
    override fun addConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        unSupport.addConnectionStatusListener(onStatusChanged)
    }

    override fun addConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        unSupport.addConversationStatusListener(listener)
    }

    /**
     * The tagId and list of (type, targetId) pairs pass through unchecked, so an empty list or a
     * blank tagId reaches unSupport as given. Null onSuccess or onError values are forwarded as
     * null, not replaced with defaults.
     */
    override fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun addMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
        unSupport.addMessageExpansionListener(listener)
    }

    override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        unSupport.addOnReceiveMessageListener(onReceiveMessage)
    }

    override fun addRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
        unSupport.addRecallMessageListener(listener)
    }

    override fun addTag(tagInfo: TagInfo, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.addTag(tagInfo, onSuccess, onError)
    }

    /**
     * Cancelling a download is not treated specially in this state. The message and both optional
     * callbacks go to unSupport exactly as received.
     */
    override fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.cancelDownloadMediaMessage(message, onSuccess, onError)
    }

    override fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.cancelSendMediaMessage(message, onSuccess, onError)
    }

    /**
     * The deleteMessages flag is forwarded untouched, so whether message history would also be
     * dropped is never decided here.
     */
    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.clearAllConversation(deleteMessages, onSuccess, onError)
    }

    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // The conversationTypes array is passed by reference without copying or filtering. An
        // empty array is not special-cased.
        unSupport.clearConversationByConversationType(conversationTypes, deleteMessages, onSuccess, onError)
    }

    override fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
    }

    /**
     * All six arguments keep their order. timestamp and includeRemote are not validated here, so a
     * 0 or negative timestamp reaches unSupport unchanged.
     */
    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.clearHistoryMessages(conversationType, targetId, timestamp, includeRemote, onSuccess, onError)
    }

    override fun clearMessagesUnreadStatusByTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.clearRemoteHistoryMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.clearUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.deleteConversation(conversationType, targetId, deleteMessages, onSuccess, onError)
    }

    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    /**
     * The LongArray of database ids is forwarded as is. An empty array or duplicate ids are
     * neither rejected nor removed by this method.
     */
    override fun deleteMessagesByDbIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.deleteMessagesByDbIds(ids, onSuccess, onError)
    }

    override fun deleteMessagesByMessageIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.deleteMessagesByMessageIds(ids, onSuccess, onError)
    }

    /**
     * Unlike most mutating calls, this one also forwards an optional onProgress taking two Long
     * values, along with the String success result, all unchanged.
     */
    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?
    ) {
        unSupport.downloadMediaMessage(message, onSuccess, onError, onProgress)
    }

    /**
     * Leaving this state adds no steps of its own and simply defers to unSupport. This differs
     * from enterState, which runs the interface default and then sends a status notification.
     */
    override fun exitState() {
        unSupport.exitState()
    }

    /**
     * The read-style calls from here on take non-null onSuccess and onError lambdas, unlike the
     * nullable pair used by most mutating calls. Both are still passed straight to unSupport.
     */
    override fun getConversation(conversationType: ConversationType, targetId: String, onSuccess: (Conversation) -> Unit, onError: (IMError) -> Unit) {
        unSupport.getConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getConversationList(conversationTypes, onSuccess, onError)
    }

    /**
     * Neither timestamp nor count is checked before forwarding. For example, a count of 0 or -1
     * reaches unSupport unchanged.
     */
    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)
    }

    /**
     * onSuccess is required here while onError is optional. The same mixed nullability appears
     * again in getTags, getTagsFromConversation and getUnreadCountByTag.
     */
    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)
    }

    /**
     * This is a synchronous call. The String returned is exactly what unSupport returns, so this
     * state produces no user id of its own.
     */
    override fun getCurrentUserId(): String {
        return unSupport.getCurrentUserId()
    }

    /**
     * This is the first of three getHistoryMessages overloads, told apart by parameter list. This
     * one anchors on a dbId and takes separate before and after counts plus an enableRemote flag.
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
        unSupport.getHistoryMessages(
            conversationType, targetId, dbId, before, after, enableRemote, onSuccess, onError
        )
    }

    /**
     * This is the second overload. It adds an objectNames filter and a single count paged in the
     * direction given by isForward.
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
        unSupport.getHistoryMessages(
            conversationType, targetId, objectNames, dbId, isForward, count, enableRemote, onSuccess, onError
        )
    }

    /**
     * This is the third overload. It pages backward from a numeric oldestMessageId, while
     * getHistoryMessagesByMessageId below takes the same anchor as a String.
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
        unSupport.getHistoryMessages(
            conversationType, targetId, oldestMessageId, count, enableRemote, onSuccess, onError
        )
    }

    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getHistoryMessagesByMessageId(conversationType, targetId, oldestMessageId, count, onSuccess, onError)
    }

    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getLatestMessages(conversationType, targetId, count, onSuccess, onError)
    }

    override fun getMessageByDbId(messageId: Long, onSuccess: (Message) -> Unit, onError: (IMError) -> Unit) {
        unSupport.getMessageByDbId(messageId, onSuccess, onError)
    }

    /**
     * This takes a list of local ids rather than a single one and forwards both optional callbacks
     * unchanged. An empty list is not short-circuited here.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message>) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.getMessageByLocalMsgId(localMsgId, onSuccess, onError)
    }

    override fun getMessageByMessageId(messageId: Long, onSuccess: (Message) -> Unit, onError: (IMError) -> Unit) {
        unSupport.getMessageByMessageId(messageId, onSuccess, onError)
    }

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getMessageCount(conversationType, targetId, onSuccess, onError)
    }

    /**
     * This method reports through a single onComplete taking the message list and a nullable
     * IMError, instead of separate success and error lambdas. The order argument is an Int passed
     * through without interpretation here.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError?) -> Unit
    ) {
        unSupport.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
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
        unSupport.getRemoteHistoryMessages(conversationType, targetId, dateTime, count, order, onSuccess, onError)
    }

    override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
        unSupport.getTags(onSuccess, onError)
    }

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Both lists, conversation types and mute types, are forwarded without checks. Empty lists are
     * not given a default count here.
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupport.getUnReadCount(conversations, muteTypes, onSuccess, onError)
    }

    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }

    /**
     * Initialisation in this state is forwarded to unSupport, not to RealIMClientImpl. Through
     * this object, init therefore never reaches the real client.
     */
    override fun init(context: Application, initOption: InitOption) {
        unSupport.init(context, initOption)
    }

    /**
     * Inserting incoming and outgoing messages both go to unSupport. Any resulting Message would
     * only arrive through the optional onSuccess that unSupport may call.
     */
    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.insertIncomingMessage(message, onSuccess, onError)
    }

    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.insertOutgoingMessage(message, onSuccess, onError)
    }

    /**
     * Logging out while in this state goes to unSupport. The isReceivePush flag and the
     * String-valued onSuccess pass through unchanged.
     */
    override fun logout(isReceivePush: Boolean, onSuccess: ((String) -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.logout(isReceivePush, onSuccess, onError)
    }

    /**
     * The spread operator re-expands the vararg array, so unSupport receives the same classes as
     * separate vararg elements. Calling with no classes forwards an empty vararg.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        unSupport.registerMessagesType(*messageContentList)
    }

    /**
     * Removal mirrors addConnectionStatusListener. The same lambda reference is passed on, and any
     * matching against earlier registrations happens in unSupport.
     */
    override fun removeConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        unSupport.removeConnectionStatusListener(onStatusChanged)
    }

    override fun removeConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        unSupport.removeConversationStatusListener(listener)
    }

    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun removeMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
        unSupport.removeMessageExpansionListener(listener)
    }

    override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        unSupport.removeOnReceiveMessageListener(onReceiveMessage)
    }

    override fun removeRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
        unSupport.removeRecallMessageListener(listener)
    }

    override fun removeTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.removeTag(tagId, onSuccess, onError)
    }

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)
    }

    /**
     * This overload builds from a conversation type, targetId and MessageContent. The overload at
     * 462 instead takes an already built Message. Both forward onProgress and onAttached
     * unchanged.
     */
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
        unSupport.sendMediaMessage(
            conversationType, targetId, messageContent, mimeType, onSuccess,
            onError, onProgress, onAttached
        )
    }

    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        unSupport.sendMediaMessage(message, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    /**
     * Besides the callbacks, an optional error argument is forwarded. Here onError receives both
     * the Message and a nullable IMError, unlike the single-argument error callbacks elsewhere.
     */
    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError?) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) {
        unSupport.sendMessage(message, onSuccess, onError, onAttached, error)
    }

    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.setConversationMuteStatus(toSelfConversationType, targetId, mute, onSuccess, onError)
    }

    /**
     * The onError callback for this method takes no IMError argument, which differs from its
     * siblings. It is forwarded with that shape unchanged.
     */
    override fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        unSupport.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)
    }

    /**
     * The reporter is passed to unSupport and not held by this object. Any log routing set in this
     * state is therefore decided there.
     */
    override fun setLogReporter(logReporter: (String, String) -> Unit) {
        unSupport.setLogReporter(logReporter)
    }

    override fun setMessageExtra(localDbId: Long, value: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.setMessageExtra(localDbId, value, onSuccess, onError)
    }

    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.setMessageReadStatus(dbIds, status, onSuccess, onError)
    }

    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupport.setMessageSendStatus(dbIds, status, onSuccess, onError)
    }

    /**
     * The expansion map allows null values, and the map is forwarded as is, with no filtering of
     * those nulls or of an empty map.
     */
    override fun updateMessageExpansion(messageId: Long, expansion: Map<String, String?>, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupport.updateMessageExpansion(messageId, expansion, onSuccess, onError)
    }

    /**
     * Connecting is the only operation routed to RealIMClientImpl. All four callbacks, including
     * onDatabaseOpened, pass through, so success, error and database-open results come from there.
     * This method does not change state itself.
     */
    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((Boolean) -> Unit)?
    ) {
        RealIMClientImpl.connect(connectOption, onSuccess, onError, onDatabaseOpened)
    }

    /**
     * This overrides IMState's enterState. The super call keeps the interface's default behaviour
     * and runs it before the notification, so that default work is done before UN_CONNECT is
     * announced.
     */
    override fun enterState(data: Map<String, Any>?) {
        super.enterState(data)
        // UN_CONNECT is sent to RealIMClientImpl on every entry into this state, re-entry
        // included. It is the same value getCurrentConnectionStatus returns while this state is
        // active.
        RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.UN_CONNECT)
    }
}
