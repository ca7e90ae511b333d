/*
 * ConnectingState is the client state used while a connection attempt is running. Entering it
 * announces CONNECTING through RealIMClientImpl, and getCurrentConnectionStatus always answers
 * CONNECTING. init does nothing here, and connect is refused with the CONNECTING error. Every
 * other call is passed unchanged, callbacks included, to the RealIMClientImpl singleton held in
 * delegate, so all of their data and results come from that shared object. The code expects
 * enterState to run when this state becomes active and exitState when it is left.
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

/**
 * A Kotlin object, so there is one shared instance. Its only stored value is the delegate
 * reference, so it holds no per-connection data of its own.
 */
internal object ConnectingState : IMState {
    /**
     * The base enterState runs first and receives the data map unchanged. This override never
     * reads the map itself. Each call to enterState sends a fresh CONNECTING notification, so
     * entering twice announces it twice.
     */
    override fun enterState(data: Map<String, Any>?) {
        super.enterState(data)
        // Calls RealIMClientImpl directly rather than through delegate. Both name the same
        // singleton, so the effect is the same.
        RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.CONNECTING)
    }

    /**
     * The status is a fixed answer and does not ask the delegate, so it stays CONNECTING for as
     * long as this object is the active state.
     */
    override fun getCurrentConnectionStatus(): ConnectionStatus {
        return ConnectionStatus.CONNECTING
    }

    /**
     * This holds the same singleton object used in enterState. Every forwarding method below goes
     * through it.
     */
    private val delegate = RealIMClientImpl

    /**
     * Deliberately empty: both arguments are ignored, and nothing is reported back to the caller,
     * neither success nor error.
     */
    override fun init(
        context: Application,
        initOption: InitOption
    ) {
    }

    // A connection attempt is already in progress, so a second one is rejected.
    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((userId: String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((code: Boolean) -> Unit)?
    ) {
        // onError is nullable, so a caller passing null gets a silent refusal. onSuccess and
        // onDatabaseOpened are never invoked, connectOption is not read, and the state does not
        // change.
        onError?.invoke(ErrorCode.CONNECTING)
    }

    /**
     * Forwards to RealIMClientImpl.exitState and does not call the base exitState. Any cleanup on
     * leaving this state therefore runs in the delegate.
     */
    override fun exitState() {
        delegate.exitState()
    }

    /**
     * Logout is not blocked while connecting. All three arguments go to the delegate, and this
     * state starts no transition of its own.
     */
    override fun



    logout(
        isReceivePush: Boolean,
        onSuccess: ((userId: String) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.logout(isReceivePush, onSuccess, onError)
    }

    /**
     * The reporter function is handed over as is. Storing it and calling it are up to the
     * delegate.
     */
    override fun setLogReporter(logReporter: (tag: String, message: String) -> Unit) {
        delegate.setLogReporter(logReporter)
    }

    /**
     * Returns whatever user id the delegate holds. No check is made that a connection has
     * finished, so the value may come from before this attempt.
     */
    override fun getCurrentUserId(): String {
        return delegate.getCurrentUserId()
    }

    /**
     * The list of ids and the status go through untouched. An empty list is passed on as empty.
     */
    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setMessageSendStatus(dbIds, status, onSuccess, onError)
    }

    /**
     * Unlike most methods here, this one reports through a single non-null onComplete that takes
     * both the message list and an IMError, and it is passed on unchanged.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError) -> Unit
    ) {
        delegate.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
    }

    /**
     * Lookup by local database id. The next method uses the same parameter shape but looks up by
     * message id, so callers must pick the right one for their id.
     */
    override fun getMessageByDbId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getMessageByDbId(messageId, onSuccess, onError)
    }

    override fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getMessageByMessageId(messageId, onSuccess, onError)
    }

    /**
     * Takes a list of local message ids, and its success callback receives a list of messages.
     * Both callbacks are nullable and are forwarded even when null.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((messages: List<Message>) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getMessageByLocalMsgId(localMsgId, onSuccess, onError)
    }

    /**
     * Outgoing and incoming inserts are separate forwards with the same shape. The Message object
     * is handed over without any check in this state.
     */
    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.insertOutgoingMessage(message, onSuccess, onError)
    }

    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.insertIncomingMessage(message, onSuccess, onError)
    }

    /**
     * Sending is not held back while connecting. The message, all three callbacks and the optional
     * error are forwarded, so any queuing or failure while the link is down is decided by the
     * delegate.
     */
    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) {
        delegate.sendMessage(message, onSuccess, onError, onAttached, error)
    }

    /**
     * The first of two sendMediaMessage overloads builds on a conversation type, a target id and
     * the content. Each overload forwards to the delegate overload with the same parameter list.
     */
    override fun sendMediaMessage(
        conversationType: ConversationType,
        targetId: String,
        messageContent: MessageContent,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, total: Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        delegate.sendMediaMessage(
            conversationType,
            targetId,
            messageContent,
            mimeType,
            onSuccess,
            onError,
            onProgress,
            onAttached
        )
    }

    /**
     * The second overload takes a ready Message instead of conversation type, target and content.
     * Its other parameters match the first overload.
     */
    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, total: Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        delegate.sendMediaMessage(
            message,
            mimeType,
            onSuccess,
            onError,
            onProgress,
            onAttached
        )
    }

    /**
     * Cancelling an upload is forwarded like any other call. This state does not track which
     * uploads are in progress.
     */
    override fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.cancelSendMediaMessage(message, onSuccess, onError)
    }

    /**
     * onProgress reports progress and total as Long values. onSuccess receives a URL string, and
     * both are relayed through the delegate.
     */
    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((url: String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, total: Long) -> Unit)?
    ) {
        delegate.downloadMediaMessage(
            message,
            onSuccess,
            onError,
            onProgress
        )
    }

    override fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.cancelDownloadMediaMessage(message, onSuccess, onError)
    }

    /**
     * This is the first of three getHistoryMessages overloads, and Kotlin picks one by its
     * argument types. This one pages backward from oldestMessageId for count messages, with
     * enableRemote passed through.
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
        delegate.getHistoryMessages(
            conversationType,
            targetId,
            oldestMessageId,
            count,
            enableRemote,
            onSuccess,
            onError
        )
    }

    /**
     * The second overload adds objectNames and an isForward direction flag, and it anchors on dbId
     * rather than oldestMessageId.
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
        delegate.getHistoryMessages(
            conversationType,
            targetId,
            objectNames,
            dbId,
            isForward,
            count,
            enableRemote,
            onSuccess,
            onError
        )
    }

    /**
     * The third overload asks for before and after counts around dbId. Its Int parameters sit
     * where the second overload has isForward and count, so the argument types decide which
     * overload is used.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dbId: Long,
        before: Int,
        after: Int,
        enableRemote: Boolean,
        onSuccess: (result: List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getHistoryMessages(
            conversationType,
            targetId,
            dbId,
            before,
            after,
            enableRemote,
            onSuccess,
            onError
        )
    }

    /**
     * A remote history request is forwarded even though the connection is not yet up. Whatever it
     * reports in that case comes from the delegate.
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
        delegate.getRemoteHistoryMessages(
            conversationType,
            targetId,
            dateTime,
            count,
            order,
            onSuccess, onError
        )
    }

    /**
     * Only a count is given, with no anchor id or time. Everything is forwarded as is.
     */
    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (result: List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getLatestMessages(conversationType, targetId, count, onSuccess, onError)
    }

    /**
     * Unlike the history overloads above, the anchor here is a String message id.
     */
    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getHistoryMessagesByMessageId(
            conversationType,
            targetId,
            oldestMessageId,
            count,
            onSuccess,
            onError
        )
    }

    /**
     * This deletes by timestamp. The next two methods delete by arrays of database ids and message
     * ids, and each is forwarded with its LongArray unchanged.
     */
    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    override fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.deleteMessagesByDbIds(ids, onSuccess, onError)
    }

    override fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.deleteMessagesByMessageIds(ids, onSuccess, onError)
    }

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getMessageCount(conversationType, targetId, onSuccess, onError)
    }

    /**
     * includeRemote is forwarded, so a remote clear can be asked for while still connecting.
     */
    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearHistoryMessages(
            conversationType,
            targetId,
            timestamp,
            includeRemote,
            onSuccess,
            onError
        )
    }

    /**
     * The deleteMessages flag travels with the call. What clearing covers beyond that is decided
     * by the delegate.
     */
    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearAllConversation(deleteMessages, onSuccess, onError)
    }

    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearRemoteHistoryMessages(
            conversationType,
            targetId,
            timestamp,
            onSuccess,
            onError
        )
    }

    /**
     * The parameter is named toSelfConversationType here but is forwarded in the same position as
     * conversationType in the other methods.
     */
    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setConversationMuteStatus(
            toSelfConversationType,
            targetId,
            mute,
            onSuccess,
            onError
        )
    }

    /**
     * The error callback here takes no arguments, unlike the IMError callbacks elsewhere, so a
     * failure carries no error detail.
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

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Both filter lists are forwarded unchanged, and empty lists are passed on as empty.
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getUnReadCount(conversations, muteTypes, onSuccess, onError)
    }

    /**
     * A page is given by timestamp and count. The results reach the caller through the non-null
     * onSuccess.
     */
    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (conversations: List<Conversation>) -> Unit,
        onError: (error: IMError) -> Unit
    ) {
        delegate.getConversationListByPage(
            conversationTypes,
            timestamp,
            count,
            onSuccess,
            onError
        )
    }

    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        delegate.getConversationList(conversationTypes, onSuccess, onError)
    }

    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (conversation: Conversation) -> Unit,
        onError: (error: IMError) -> Unit
    ) {
        delegate.getConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.deleteConversation(
            conversationType,
            targetId,
            deleteMessages,
            onSuccess,
            onError
        )
    }

    /**
     * Takes an array of conversation types plus the deleteMessages flag. Both are forwarded
     * together.
     */
    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearConversationByConversationType(
            conversationTypes,
            deleteMessages,
            onSuccess,
            onError
        )
    }

    /**
     * The tag-based methods from here on all forward by tagId. In these, onSuccess is sometimes
     * non-null while onError stays nullable.
     */
    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }

    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    override fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
    }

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
        delegate.removeTagsFromConversation(
            conversationType,
            targetId,
            tagIds,
            onSuccess,
            onError
        )
    }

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

    /**
     * Each conversation is identified by a Pair of conversation type and target id. The list is
     * passed on without checking for duplicates.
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

    /**
     * Fetching tags takes no parameters beyond the two callbacks.
     */
    override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
        delegate.getTags(onSuccess, onError)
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
     * The spread operator turns the vararg array back into separate arguments, so the delegate
     * receives the same classes as its own vararg.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        delegate.registerMessagesType(*messageContentList)
    }

    override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (message: Message, profile: ReceivedProfile) -> Unit) {
        delegate.addOnReceiveMessageListener(onReceiveMessage)
    }

    override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (message: Message, profile: ReceivedProfile) -> Unit) {
        delegate.removeOnReceiveMessageListener(onReceiveMessage)
    }

    override fun addRecallMessageListener(@Ignore listener: (message: Message, recallNotificationMessage: Message) -> Unit) {
        delegate.addRecallMessageListener(listener)
    }

    override fun removeRecallMessageListener(@Ignore listener: (message: Message, recallNotificationMessage: Message) -> Unit) {
        delegate.removeRecallMessageListener(listener)
    }

    /**
     * Registration is forwarded like the other listeners. The CONNECTING notice sent in enterState
     * goes through notifyConnectionStatusChanged on the same delegate.
     */
    override fun addConnectionStatusListener(@Ignore onStatusChanged: (status: ConnectionStatus, code: Int, userId: String) -> Unit) {
        delegate.addConnectionStatusListener(onStatusChanged)
    }

    override fun removeConnectionStatusListener(@Ignore onStatusChanged: (status: ConnectionStatus, code: Int, userId: String) -> Unit) {
        delegate.removeConnectionStatusListener(onStatusChanged)
    }

    override fun addMessageExpansionListener(@Ignore listener: (messages: Message, expansionMessages: String) -> Unit){
        delegate.addMessageExpansionListener(listener)
    }

    override fun removeMessageExpansionListener(@Ignore listener: (messages: Message, expansionMessages: String) -> Unit){
        delegate.removeMessageExpansionListener(listener)
    }

    /**
     * The expansion map of string keys and values is forwarded as given, together with the message
     * id.
     */
    override fun updateMessageExpansion(
        messageId: Long,
        expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.updateMessageExpansion(messageId, expansion, onSuccess, onError)
    }

    /**
     * This takes a local database id and a single string value. Both are forwarded without
     * validation.
     */
    override fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setMessageExtra(localDbId, value, onSuccess, onError)
    }

    /**
     * Like setMessageSendStatus, this takes a list of database ids but sets a ReadStatus instead.
     */
    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        delegate.setMessageReadStatus(dbIds, status, onSuccess, onError)
    }

    /**
     * The listener receives conversation type, target id, mute type and top flag. Adding and
     * removing are both forwarded to the delegate.
     */
    override fun addConversationStatusListener(@Ignore listener: (type: ConversationType, targetId: String, mute: MuteType, top: Boolean) -> Unit) {
        delegate.addConversationStatusListener(listener)
    }

    override fun removeConversationStatusListener(@Ignore listener: (type: ConversationType, targetId: String, mute: MuteType, top: Boolean) -> Unit) {
        delegate.removeConversationStatusListener(listener)
    }
}
