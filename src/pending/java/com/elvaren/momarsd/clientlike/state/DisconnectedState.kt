/*
 * Represents the disconnected phase of the IM client as a singleton that implements IMState by
 * handing each call straight to RealIMClientImpl, with its arguments in the same order. Only
 * entering the state adds behaviour of its own: it runs the interface's default entry handling and
 * then broadcasts ConnectionStatus.DISCONNECTED through the real client. The reported status is a
 * constant, so reading it never consults the real client. Callbacks, listeners and nullable
 * handlers pass through untouched, so when and how they fire is decided inside RealIMClientImpl.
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

/**
 * Being an object, the state has one shared instance and keeps no mutable fields, so each entry
 * reuses the same delegate and nothing carries over between visits.
 */
object DisconnectedState : IMState {
    /**
     * Holds the RealIMClientImpl object itself, so every forwarded call reaches the same client
     * instance that any other code using RealIMClientImpl sees.
     */
    private val realClient = RealIMClientImpl

    override fun enterState(data: Map<String, Any?>?) {
        // The IMState default runs first, so its handling of data finishes before any listener
        // hears about the change. Data may be null, and this override never reads it.
        super.enterState(data)
        // The call is unconditional, so listeners are told DISCONNECTED on every entry, even if
        // the previous state already reported that status.
        realClient.notifyConnectionStatusChanged(ConnectionStatus.DISCONNECTED)
    }

    /**
     * Fixed rather than delegated: while this state is current, the answer is DISCONNECTED
     * whatever the real client holds internally.
     */
    override val currentConnectionStatus: ConnectionStatus
        get() = ConnectionStatus.DISCONNECTED

    /**
     * Forwarded even while disconnected, so subscribing before connect is not refused at this
     * layer, and the exact lambda reference the caller supplied reaches the real client.
     */
    override fun addConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        realClient.addConnectionStatusListener(onStatusChanged)
    }

    /**
     * This uses the same pass-through as the connection listener, and the four lambda parameters
     * are handed on without adaptation.
     */
    override fun addConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        realClient.addConversationStatusListener(listener)
    }

    /**
     * Both callbacks are optional. This layer neither null-checks them nor substitutes defaults,
     * so any handling of a missing callback happens in the real client.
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
     * Registration is forwarded without regard to the connection status reported here.
     */
    override fun addMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
        realClient.addMessageExpansionListener(listener)
    }

    /**
     * The receive listener is forwarded as the same function reference the caller passed.
     */
    override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        realClient.addOnReceiveMessageListener(onReceiveMessage)
    }

    /**
     * The recall listener takes two Message values, and they are passed through in their declared
     * order.
     */
    override fun addRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
        realClient.addRecallMessageListener(listener)
    }

    /**
     * Tag creation is not blocked while disconnected; the request goes to the real client as is.
     */
    override fun addTag(tagInfo: TagInfo, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        realClient.addTag(tagInfo, onSuccess, onError)
    }

    /**
     * Nothing here checks the state before cancelling, so the request reaches the real client even
     * though no connection is reported.
     */
    override fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.cancelDownloadMediaMessage(message, onSuccess, onError)
    }

    /**
     * This follows the same path as cancelling a download: no guard, and the callbacks are
     * forwarded as given.
     */
    override fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.cancelSendMediaMessage(message, onSuccess, onError)
    }

    /**
     * The deleteMessages flag passes through unchanged, so whether stored messages go along with
     * the conversations is set only by the caller's flag.
     */
    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearAllConversation(deleteMessages, onSuccess, onError)
    }

    /**
     * The conversationTypes array is forwarded directly rather than rebuilt here.
     */
    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearConversationByConversationType(conversationTypes, deleteMessages, onSuccess, onError)
    }

    /**
     * It differs from clearAllConversation only in scoping by tagId, and the flag and callbacks
     * are forwarded the same way.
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
     * Four data arguments precede the callbacks, and their order matches the real client's
     * parameter list position for position.
     */
    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearHistoryMessages(conversationType, targetId, timestamp, includeRemote, onSuccess, onError)
    }

    /**
     * The tag's unread state is cleared through the real client, without any local bookkeeping in
     * this state.
     */
    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    /**
     * This is the remote-only counterpart of clearHistoryMessages, with no includeRemote flag. It
     * forwards with the same argument order.
     */
    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearRemoteHistoryMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.clearUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Connecting from this state is forwarded as is. Nothing in this object changes the current
     * state, so any move away from it has to come from code outside this object.
     */
    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((Boolean) -> Unit)?
    ) {
        realClient.connect(connectOption, onSuccess, onError, onDatabaseOpened)
    }

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.deleteConversation(conversationType, targetId, deleteMessages, onSuccess, onError)
    }

    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    /**
     * This and deleteMessagesByMessageIds both take a LongArray, so calling the wrong one still
     * compiles. The method name alone decides which kind of id the real client receives.
     */
    override fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.deleteMessagesByDbIds(ids, onSuccess, onError)
    }

    /**
     * The ids here are message ids, not the local database ids used by the method above.
     */
    override fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.deleteMessagesByMessageIds(ids, onSuccess, onError)
    }

    /**
     * onProgress receives two Long values, and they are forwarded in the order the real client
     * supplies them.
     */
    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?
    ) {
        realClient.downloadMediaMessage(message, onSuccess, onError, onProgress)
    }

    /**
     * Leaving the state only forwards to the real client's exitState. Unlike enterState, it does
     * not invoke the IMState default and broadcasts no status.
     */
    override fun exitState() {
        realClient.exitState()
    }

    /**
     * Unlike most of the mutating calls, both callbacks here are non-null, so the caller must
     * always supply handlers.
     */
    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Conversation) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getConversationList(conversationTypes, onSuccess, onError)
    }

    /**
     * timestamp and count pass through unchanged, so the paging rules are entirely those of the
     * real client.
     */
    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)
    }

    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)
    }

    /**
     * Returns whatever the real client reports, which may be null; the disconnected state does not
     * clear or replace it.
     */
    override fun getCurrentUserId(): String? {
        return realClient.getCurrentUserId()
    }

    /**
     * Overloads differ by parameter types. This one takes a Long, two Ints (before, after) and a
     * Boolean, so it forwards to the real client overload of the same shape.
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
        realClient.getHistoryMessages(conversationType, targetId, dbId, before, after, enableRemote, onSuccess, onError)
    }

    /**
     * A call such as getHistoryMessages(type, id, 100L, 20, true, ok, err) resolves here, because
     * only this overload has exactly one Int between the Long and the Boolean.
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
        realClient.getHistoryMessages(conversationType, targetId, oldestMessageId, count, enableRemote, onSuccess, onError)
    }

    /**
     * This overload is told apart by the List of objectNames before dbId. Its isForward and count
     * arguments are forwarded in this exact order.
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
        realClient.getHistoryMessages(conversationType, targetId, objectNames, dbId, isForward, count, enableRemote, onSuccess, onError)
    }

    /**
     * Here the oldest message is named by a String id, which keeps the overload distinct from the
     * Long-based history queries.
     */
    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getHistoryMessagesByMessageId(conversationType, targetId, oldestMessageId, count, onSuccess, onError)
    }

    /**
     * count is forwarded unchanged, with no clamping or validation at this layer.
     */
    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getLatestMessages(conversationType, targetId, count, onSuccess, onError)
    }

    /**
     * The argument is named messageId, but the method targets lookup by database id, and it is
     * forwarded under that lookup.
     */
    override fun getMessageByDbId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getMessageByDbId(messageId, onSuccess, onError)
    }

    /**
     * It accepts a list of local ids, and the optional callbacks are passed on even when null.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message>) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getMessageByLocalMsgId(localMsgId, onSuccess, onError)
    }

    override fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getMessageByMessageId(messageId, onSuccess, onError)
    }

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getMessageCount(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Unlike its neighbours, it reports results through one onComplete whose parameters are both
     * non-null, a list and an IMError, rather than separate success and error callbacks.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError) -> Unit
    ) {
        realClient.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
    }

    /**
     * order is an Int passed through uninterpreted, so its meaning is set by the real client.
     */
    override fun getRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getRemoteHistoryMessages(conversationType, targetId, dateTime, count, order, onSuccess, onError)
    }

    /**
     * onSuccess is required here, while onError may be null.
     */
    override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
        realClient.getTags(onSuccess, onError)
    }

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    /**
     * The parameter named conversations holds ConversationType values, not Conversation objects,
     * and it is forwarded alongside muteTypes.
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        realClient.getUnReadCount(conversations, muteTypes, onSuccess, onError)
    }

    /**
     * This is the tag-scoped variant of the unread count, with an optional error callback.
     */
    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }

    /**
     * Initialisation is forwarded from this state as well, so init with the Application is
     * accepted at this layer before any connection exists.
     */
    override fun init(context: Application, initOption: InitOption) {
        realClient.init(context, initOption)
    }

    /**
     * Insertion goes straight to the real client, and the optional callback receives the resulting
     * Message from it.
     */
    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.insertIncomingMessage(message, onSuccess, onError)
    }

    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.insertOutgoingMessage(message, onSuccess, onError)
    }

    /**
     * Logout is forwarded even though this state already reports DISCONNECTED. The isReceivePush
     * flag passes through untouched.
     */
    override fun logout(
        isReceivePush: Boolean,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.logout(isReceivePush, onSuccess, onError)
    }

    /**
     * The spread operator re-expands the array Kotlin built for the vararg, so each class goes to
     * the real client as a separate vararg element. Without it, the array would not match the
     * expected element type and the call would not compile.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        realClient.registerMessagesType(*messageContentList)
    }

    /**
     * Removal passes the same reference through, so the real client receives exactly the lambda
     * the caller hands in.
     */
    override fun removeConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        realClient.removeConnectionStatusListener(onStatusChanged)
    }

    override fun removeConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        realClient.removeConversationStatusListener(listener)
    }

    /**
     * This mirrors addConversationToTag, using the same identifier pairs and optional callbacks.
     */
    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun removeMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
        realClient.removeMessageExpansionListener(listener)
    }

    override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        realClient.removeOnReceiveMessageListener(onReceiveMessage)
    }

    override fun removeRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
        realClient.removeRecallMessageListener(listener)
    }

    /**
     * Removing a tag is forwarded with its optional callbacks, with no state check.
     */
    override fun removeTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        realClient.removeTag(tagId, onSuccess, onError)
    }

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)
    }

    /**
     * This overload builds from conversation fields and content, and it is the only send here that
     * takes all four callbacks after mimeType.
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
        realClient.sendMediaMessage(conversationType, targetId, messageContent, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    /**
     * This overload takes an existing Message instead of target fields, and it forwards the same
     * four callbacks.
     */
    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        realClient.sendMediaMessage(message, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    /**
     * The trailing error argument is forwarded alongside the callbacks, and onError receives both
     * the Message and the IMError.
     */
    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) {
        realClient.sendMessage(message, onSuccess, onError, onAttached, error)
    }

    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.setConversationMuteStatus(toSelfConversationType, targetId, mute, onSuccess, onError)
    }

    /**
     * Its onError takes no IMError, unlike the other setters here, so callers learn of a failure
     * but not its cause.
     */
    override fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        realClient.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)
    }

    /**
     * The reporter receives two Strings, and it is installed on the real client whatever the
     * connection status.
     */
    override fun setLogReporter(logReporter: (String, String) -> Unit) {
        realClient.setLogReporter(logReporter)
    }

    /**
     * The value String is stored against a local database id, not a message id.
     */
    override fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.setMessageExtra(localDbId, value, onSuccess, onError)
    }

    /**
     * The list of database ids and the single ReadStatus are forwarded together, so every id in
     * the list is given the same status.
     */
    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.setMessageReadStatus(dbIds, status, onSuccess, onError)
    }

    /**
     * Like the read-status setter, it applies one SendStatus to the whole list of database ids.
     */
    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.setMessageSendStatus(dbIds, status, onSuccess, onError)
    }

    /**
     * The expansion map is passed through as given, keyed by the Long message id.
     */
    override fun updateMessageExpansion(
        messageId: Long,
        expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        realClient.updateMessageExpansion(messageId, expansion, onSuccess, onError)
    }

}
