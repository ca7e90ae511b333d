/*
 * Stands in for the IM client before it has been initialized: a singleton implementing IMState
 * that forwards almost every operation unchanged to one private UnSupportImpl, built with the
 * label "UnInitState" and ErrorCode.NOT_INIT. Only two members take another path. The init call
 * goes to RealIMClientImpl with the Application and InitOption, and the connection-status getter
 * returns a fixed UN_INIT without asking the delegate. The object holds no mutable fields of its
 * own, so any effect of repeated or out-of-order calls depends on the delegate and
 * RealIMClientImpl.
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

/**
 * Being an object, exactly one instance exists, and the delegate below is created once, when the
 * object is first accessed. Internal visibility limits direct use to this module.
 */
internal object UnInitState : IMState {
    /**
     * Receives nearly every call made on this state. The label and NOT_INIT code are the only
     * configuration it is given here, so changing either affects every forwarded method at once.
     */
    private val delegate = UnSupportImpl("UnInitState", ErrorCode.NOT_INIT)

    /**
     * Answers from a constant rather than the delegate, so this property reads UN_INIT whatever
     * the delegate holds.
     */
    override val currentConnectionStatus: ConnectionStatus
        get() = ConnectionStatus.UN_INIT
    /**
     * Unlike the status above, the user id is read from the delegate, so its value in this state
     * is whatever UnSupportImpl returns for it.
     */
    override val currentUserId: String
        get() = delegate.currentUserId

    /**
     * The only operation routed to RealIMClientImpl instead of the delegate. Nothing here records
     * that init ran, so currentConnectionStatus on this object still reports UN_INIT afterwards.
     */
    override fun init(context: Application, initOption: InitOption) {
        RealIMClientImpl.init(context, initOption)
    }

    /**
     * Each member below uses an expression body, so its return type is inferred from the
     * delegate's method and must stay compatible with the IMState declaration. The optional data
     * map is passed on as is, null included.
     */
    override fun enterState(data: Map<String, Any>?) = delegate.enterState(data)

    /**
     * Exit is forwarded like entry. This object has nothing of its own to release.
     */
    override fun exitState() = delegate.exitState()

    /**
     * Listeners are handed straight to the delegate. This object keeps no listener list, so
     * nothing registered here is stored outside UnSupportImpl.
     */
    override fun addConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) =
        delegate.addConnectionStatusListener(onStatusChanged)


    /**
     * Kotlin lambdas compare by reference, so to remove a listener a caller must pass the same
     * function object it added, not a new lambda with the same body.
     */
    override fun removeConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) =
        delegate.removeConnectionStatusListener(onStatusChanged)

    /**
     * Same forwarding as the status listeners. Add and remove must be given the same function
     * instance to pair up.
     */
    override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) =
        delegate.addOnReceiveMessageListener(onReceiveMessage)

    override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) =
        delegate.removeOnReceiveMessageListener(onReceiveMessage)

    /**
     * The four-argument listener type has to match the IMState declaration exactly, or this
     * override will not compile.
     */
    override fun addConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) =
        delegate.addConversationStatusListener(listener)

    override fun removeConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) =
        delegate.removeConversationStatusListener(listener)

    override fun addMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) =
        delegate.addMessageExpansionListener(listener)

    override fun removeMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) =
        delegate.removeMessageExpansionListener(listener)

    /**
     * The recall listener receives two Message values. Their order is defined by the delegate and
     * callers, not here.
     */
    override fun addRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) =
        delegate.addRecallMessageListener(listener)

    override fun removeRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) =
        delegate.removeRecallMessageListener(listener)

    /**
     * The vararg array is spread again with *, so the delegate receives the same classes as
     * separate arguments. A call with no classes forwards an empty array.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) =
        delegate.registerMessagesType(*messageContentList)

    /**
     * The reporter is forwarded without being wrapped, so this state never invokes it itself.
     */
    override fun setLogReporter(logReporter: (String, String) -> Unit) =
        delegate.setLogReporter(logReporter)

    /**
     * All three callbacks are nullable and pass through unchanged. Whether any of them fires in
     * this state is decided by the delegate.
     */
    override fun connect(
        connectOption: ConnectOption,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onDatabaseOpened: ((Boolean) -> Unit)?
    ) =
        delegate.connect(connectOption, onSuccess, onError, onDatabaseOpened)

    /**
     * The push flag and both optional callbacks go through untouched. This state does nothing
     * locally on logout.
     */
    override fun logout(
        isReceivePush: Boolean,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.logout(isReceivePush, onSuccess, onError)

    /**
     * Here both callbacks are non-null, unlike the delete and tag methods, so the delegate can
     * invoke them without a null check.
     */
    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Conversation) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getConversation(conversationType, targetId, onSuccess, onError)

    /**
     * The array of types is forwarded by reference. An empty array reaches the delegate as empty.
     */
    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getConversationList(conversationTypes, onSuccess, onError)

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.deleteConversation(conversationType, targetId, deleteMessages, onSuccess, onError)

    /**
     * In the tag methods from here on, success callbacks that take no data are nullable. getTags
     * and getTagsFromConversation require a non-null success callback because they deliver a list.
     */
    override fun addTag(
        tagInfo: TagInfo,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.addTag(tagInfo, onSuccess, onError)

    override fun removeTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.removeTag(tagId, onSuccess, onError)

    override fun getTags(
        onSuccess: (List<TagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.getTags(onSuccess, onError)

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.getTagsFromConversation(conversationType, targetId, onSuccess, onError)

    /**
     * The conversation identifiers are pairs of type and target id. The list is passed on as the
     * same reference, so the caller should not modify it while the call is in progress.
     */
    override fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)

    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)

    override fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.clearUnReadMessage(conversationType, targetId, onSuccess, onError)

    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)

    /**
     * timestamp and count are forwarded without range checks. Any handling of zero or negative
     * values is up to the delegate.
     */
    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)

    /**
     * This error callback takes no IMError, unlike every other error callback in this object, so
     * whatever the delegate does on failure cannot give this caller an error code through it.
     */
    override fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) =
        delegate.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)

    /**
     * Mute uses the usual IMError callback, although its parameter list otherwise mirrors
     * setConversationTop.
     */
    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.setConversationMuteStatus(toSelfConversationType, targetId, mute, onSuccess, onError)

    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)

    /**
     * The incoming and outgoing insert methods have identical signatures. Only the method name
     * tells the delegate which direction is meant.
     */
    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.insertIncomingMessage(message, onSuccess, onError)

    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.insertOutgoingMessage(message, onSuccess, onError)

    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)

    override fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.cancelSendMediaMessage(message, onSuccess, onError)

    override fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.cancelDownloadMediaMessage(message, onSuccess, onError)

    /**
     * onProgress receives two Long values and, like the other callbacks, is optional. This state
     * forwards it without calling it.
     */
    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?
    ) =
        delegate.downloadMediaMessage(message, onSuccess, onError, onProgress)

    /**
     * The first of three getHistoryMessages overloads. Kotlin tells it apart from the next one by
     * parameter count: two Int values (before, after) here against one count there.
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
    ) = delegate.getHistoryMessages(conversationType, targetId, dbId, before, after, enableRemote, onSuccess, onError)

    /**
     * Same leading types as the overload above, but with seven parameters instead of eight. Adding
     * or removing a parameter in either can make calls ambiguous or resolve to the other overload.
     */
    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) = delegate.getHistoryMessages(conversationType, targetId, oldestMessageId, count, enableRemote, onSuccess, onError)

    /**
     * Distinguished by the List<String> of object names in third position. All nine arguments are
     * forwarded in declared order.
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
    ) = delegate.getHistoryMessages(conversationType, targetId, objectNames, dbId, isForward, count, enableRemote, onSuccess, onError)

    /**
     * The oldest id here is a String, while getHistoryMessages uses a Long for a similar role. The
     * separate name avoids overload clashes.
     */
    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) = delegate.getHistoryMessagesByMessageId(conversationType, targetId, oldestMessageId, count, onSuccess, onError)

    /**
     * Declared on one line but otherwise forwards exactly like the others.
     */
    override fun getLatestMessages(conversationType: ConversationType, targetId: String, count: Int, onSuccess: (List<Message>) -> Unit, onError: (IMError) -> Unit) =
        delegate.getLatestMessages(conversationType, targetId, count, onSuccess, onError)

    override fun getMessageByDbId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getMessageByDbId(messageId, onSuccess, onError)

    /**
     * Takes a list of local ids and returns a list through an optional callback, so an empty input
     * list is forwarded as empty.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message>) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.getMessageByLocalMsgId(localMsgId, onSuccess, onError)

    override fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (Message) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getMessageByMessageId(messageId, onSuccess, onError)

    override fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.setMessageExtra(localDbId, value, onSuccess, onError)

    /**
     * Both status setters take the list of database ids as is. No deduplication or empty check
     * happens in this state.
     */
    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.setMessageSendStatus(dbIds, status, onSuccess, onError)

    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.setMessageReadStatus(dbIds, status, onSuccess, onError)

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getMessageCount(conversationType, targetId, onSuccess, onError)

    /**
     * LongArray is a primitive array, so the ids pass through without boxing. Message-id deletion
     * below takes the same type.
     */
    override fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.deleteMessagesByDbIds(ids, onSuccess, onError)

    override fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.deleteMessagesByMessageIds(ids, onSuccess, onError)

    /**
     * deleteMessages is passed through with the types. Whether messages are removed along with the
     * conversations is left to the delegate.
     */
    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.clearConversationByConversationType(conversationTypes, deleteMessages, onSuccess, onError)

    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.clearAllConversation(deleteMessages, onSuccess, onError)

    /**
     * includeRemote is forwarded untouched, so this state never contacts any remote side itself.
     */
    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.clearHistoryMessages(conversationType, targetId, timestamp, includeRemote, onSuccess, onError)

    /**
     * count and order are both Int and sit next to each other, so swapping them in this forwarding
     * call would still compile. Keep the argument order matching the delegate's declaration.
     */
    override fun getRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getRemoteHistoryMessages(
            conversationType,
            targetId,
            dateTime,
            count,
            order,
            onSuccess,
            onError
        )

    /**
     * Uses a single completion callback carrying both a list and a non-null IMError, instead of
     * separate success and error callbacks.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError) -> Unit
    ) = delegate.getMessages(conversationType, targetId, dateTime, count, order, onComplete)

    /**
     * The remote clear mirrors clearHistoryMessages without the includeRemote flag.
     */
    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) = delegate.clearRemoteHistoryMessages(conversationType, targetId, timestamp, onSuccess, onError)

    /**
     * The expansion map is passed by reference. A caller that keeps mutating it could affect what
     * the delegate sees.
     */
    override fun updateMessageExpansion(
        messageId: Long,
        expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.updateMessageExpansion(messageId, expansion, onSuccess, onError)

    /**
     * Both the conversation-type and mute-type lists are forwarded unchanged. Empty lists are not
     * treated specially here.
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) =
        delegate.getUnReadCount(conversations, muteTypes, onSuccess, onError)

    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) =
        delegate.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)

    /**
     * Besides the callbacks, sendMessage carries an optional IMError argument of its own, which is
     * forwarded untouched alongside them.
     */
    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) =
        delegate.sendMessage(message, onSuccess, onError, onAttached, error)

    /**
     * The two sendMediaMessage overloads differ in their first parameter: a prepared Message here,
     * and a conversation type, target id and content in the next.
     */
    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) =
        delegate.sendMediaMessage(message, mimeType, onSuccess, onError, onProgress, onAttached)

    /**
     * All eight arguments go through in declared order. Success and error callbacks here take no
     * Message, unlike sendMessage.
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
    ) =
        delegate.sendMediaMessage(
            conversationType, targetId, messageContent, mimeType,
            onSuccess, onError, onProgress, onAttached
        )
}
