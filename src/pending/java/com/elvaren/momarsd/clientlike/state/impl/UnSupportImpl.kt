/*
 * Provides an IMState in which almost every data and messaging call fails at once: the method
 * hands the constructor's errorCode to the caller's error callback and does no other work. Three
 * groups of calls differ from this. Conversation paging, the three history overloads and
 * sendMessage first log a start span and a failure event through IMLogReportManager. The two send
 * paths that take a Message also mark it FAILED. Listener and tag calls are not refused and pass
 * straight to RealIMClientImpl. The only state held is a Gson created on first use; refused calls
 * run their callback on the caller's thread before returning.
 */
package com.elvaren.momarsd.clientlike.state.impl

import android.app.Application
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
import com.elvaren.momarsd.clientlike.report.IMLogReportManager
import com.elvaren.momarsd.clientlike.state.IMState
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.google.gson.Gson

/**
 * The class is built from a log tag and an error value. Because errorCode is passed wherever an
 * IMError callback is expected, ErrorCode must be an IMError subtype. The same instance goes to
 * every refused call, so callers always see one code and one message for all refusals.
 */
class UnSupportImpl(val TAG: String, val errorCode: ErrorCode) : IMState {
    /**
     * This Gson is read only by sendMessage, which serializes the whole message into the failure
     * report. Lazy creation means a state that never sends never builds it.
     */
    private val gson by lazy { Gson() }
    /**
     * This state always reports no current user. The report calls below read
     * RealIMClientImpl.currentUserId instead and substitute an empty string when that is null.
     */
    override val currentUserId: String?
        get() = null

    /**
     * The callbacks here are nullable. When onError is null the call ends with no signal at all.
     * onSuccess is never invoked, and the same holds for every refused method in this class.
     */
    override fun clearRemoteHistoryMessages(conversationType: ConversationType, targetId: String, timestamp: Long, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun cancelDownloadMediaMessage(message: Message, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun cancelSendMediaMessage(message: Message, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun clearHistoryMessages(conversationType: ConversationType, targetId: String, timestamp: Long, includeRemote: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun deleteConversation(conversationType: ConversationType, targetId: String, deleteMessages: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun deleteMessages(conversationType: ConversationType, targetId: String, timestamp: Long, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun deleteMessagesByDbIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun deleteMessagesByMessageIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    /**
     * Only the error path runs. onProgress is never called, so a progress UI waiting on it gets no
     * update before the error arrives.
     */
    override fun downloadMediaMessage(message: Message, onSuccess: ((String) -> Unit)?, onError: ((IMError) -> Unit)?, onProgress: ((Long, Long) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    /**
     * Unlike the nullable variants, these callbacks are non-null, so the error is always delivered
     * and no report is made for the full list.
     */
    override fun getConversationList(
        conversationTypes: Array<out ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        onError.invoke(errorCode)
    }

    override fun getConversationListByPage(
        conversationTypes: Array<out ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // The request start is recorded with the user id, the requested types as a list, two nulls
        // and the paging arguments as strings. For example, timestamp 0 and count 20 are logged as
        // "0" and "20". The returned span ties the failure event below to this start.
        val span = IMLogReportManager.reportSelfConversationListCP1(RealIMClientImpl.currentUserId ?: "", conversationTypes.toList(), null, null, "$timestamp", "$count")
        // The numeric code is turned into a string for the report, with its message alongside.
        // Only after this is the caller told of the error.
        IMLogReportManager.reportSelfConversationListCPendFail(span, "${errorCode.code}", errorCode.msg)
        onError.invoke(errorCode)
    }

    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Conversation?) -> Unit,
        onError: (IMError) -> Unit
    ) {
        onError.invoke(errorCode)
    }

    /**
     * The status is UN_INIT whatever errorCode holds. Code that branches on connection status
     * therefore treats this state as never initialised, not as failed.
     */
    override fun getCurrentConnectionStatus(): ConnectionStatus {
        return ConnectionStatus.UN_INIT
    }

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
        // The anchor reported is dbId, and the count is the sum of both directions. For example,
        // before 10 and after 5 is logged as "15". enableRemote is not reported.
        val span = IMLogReportManager.reportSelfGetHistoryMessageCP1(RealIMClientImpl.currentUserId ?: "", listOf(conversationType), targetId, "$dbId", "${before + after}")
        IMLogReportManager.reportSelfGetHistoryMessageCPendFail(span, "${errorCode.code}", errorCode.msg)
        onError.invoke(errorCode)
    }

    override fun getHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: Long,
        count: Int,
        enableRemote: Boolean,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Here the anchor reported is oldestMessageId and the count is passed through as given.
        val span = IMLogReportManager.reportSelfGetHistoryMessageCP1(RealIMClientImpl.currentUserId ?: "", listOf(conversationType), targetId, "$oldestMessageId", "$count")
        IMLogReportManager.reportSelfGetHistoryMessageCPendFail(span, "${errorCode.code}", errorCode.msg)
        onError.invoke(errorCode)
    }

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
        // Only dbId and count reach the report; objectNames and isForward are dropped from it.
        val span = IMLogReportManager.reportSelfGetHistoryMessageCP1(RealIMClientImpl.currentUserId ?: "", listOf(conversationType), targetId, "$dbId", "$count")
        IMLogReportManager.reportSelfGetHistoryMessageCPendFail(span, "${errorCode.code}", errorCode.msg)
        onError.invoke(errorCode)
    }

    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Unlike the getHistoryMessages overloads, this variant makes no report before failing.
        onError.invoke(errorCode)
    }

    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        onError.invoke(errorCode)
    }

    override fun getMessageByDbId(messageId: Long, onSuccess: (Message?) -> Unit, onError: (IMError) -> Unit) {
        onError.invoke(errorCode)
    }

    override fun getMessageByLocalMsgId(localMsgId: List<String>, onSuccess: ((List<Message?>) -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun getMessageByMessageId(messageId: Long, onSuccess: (Message?) -> Unit, onError: (IMError) -> Unit) {
        onError.invoke(errorCode)
    }

    override fun getMessageCount(conversationType: ConversationType, targetId: String, onSuccess: (Int) -> Unit, onError: (IMError) -> Unit) {
        onError.invoke(errorCode)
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
        onError.invoke(errorCode)
    }

    /**
     * There is a single completion callback, so failure is signalled by passing an empty list
     * together with errorCode. A caller that reads only the list cannot tell a refusal from an
     * empty history.
     */
    override fun getMessages(conversationType: ConversationType, targetId: String, dateTime: Long, count: Int, order: Int, onComplete: (List<Message>, IMError) -> Unit) {
        onComplete.invoke(emptyList(), errorCode)
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message?) -> Unit,
        onError: (IMError) -> Unit
    ) {
        onError.invoke(errorCode)
    }

    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        onError.invoke(errorCode)
    }

    /**
     * Nothing is initialised here: context and initOption are ignored and an error line is logged
     * under TAG. No callback exists to report the refusal.
     */
    override fun init(context: Application, initOption: InitOption) {

        LogUtils.e(TAG, "sdk is already init")
    }

    override fun insertIncomingMessage(message: Message, onSuccess: ((Message?) -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun insertOutgoingMessage(message: Message, onSuccess: ((Message?) -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    /**
     * Logout is refused like the other calls, so the onSuccess string is never produced.
     */
    override fun logout(isReceivePush: Boolean, onSuccess: ((String) -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }


    /**
     * No Message is built from messageContent, so onAttached has nothing to carry and is never
     * called; onProgress is never called either.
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
        onError?.invoke(errorCode)
    }

    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((Long, Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        // The caller's message object is changed in place to FAILED and stamped with the current
        // wall-clock time in milliseconds. This happens before onError and whether or not onError
        // is null, so a UI holding the message sees the failure even without a callback.
        message.apply {
            sendStatus = SendStatus.FAILED
            sendTime = System.currentTimeMillis()
        }
        onError?.invoke(errorCode)
    }

    override fun sendMessage(
        message: Message,
        onSuccess: ((Message?) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) {
        // The report target depends on conversation type. For Group it is conversationId, for any
        // other type it is receiverId, and a null falls back to an empty string. The proto and
        // object name are taken from the content for that same type.
        val span = IMLogReportManager.reportSelfSendMessageCP1(RealIMClientImpl.currentUserId ?: "", message.conversationType, (if (message.conversationType == ConversationType.Group) message.conversationId else message.receiverId) ?: "", message.content.getProto(message.conversationType), message.localMsgId, message.content.getObjectName(message.conversationType))
        // The whole message is serialized to JSON for the failure event. Because this runs before
        // the status change below, the JSON records the message's sendStatus and sendTime as they
        // were when passed in.
        IMLogReportManager.reportSelfSendMessageFail(span, "${errorCode.code}", errorCode.msg, message.localMsgId, gson.toJson(message))
        // After reporting, the message is marked FAILED with a fresh sendTime, the same way the
        // message-based sendMediaMessage does.
        message.apply {
            sendStatus = SendStatus.FAILED
            sendTime = System.currentTimeMillis()
        }
        // onError gets the updated message and errorCode. The error argument passed in is never
        // read, and onSuccess and onAttached are never called.
        onError?.invoke(message, errorCode)
    }

    override fun setConversationMuteStatus(toSelfConversationType: ConversationType, targetId: String, mute: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    /**
     * This callback takes no argument, so unlike every other refusal the caller learns only that
     * it failed, not errorCode.
     */
    override fun setConversationTop(toSelfConversationType: ConversationType, id: String, top: Boolean, onSuccess: (() -> Unit)?, onError: (() -> Unit)?) {
        onError?.invoke()
    }


    override fun setMessageReadStatus(dbIds: List<Long>, status: ReadStatus, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun setMessageSendStatus(dbIds: List<Long>, status: SendStatus, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun setMessageExtra(localDbId: Long, value: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun updateMessageExpansion(messageId: Long, expansion: Map<String, String>, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun clearAllConversation(deleteMessages: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun clearConversationByConversationType(
        conversationTypes: Array<out ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        onError?.invoke(errorCode)
    }

    override fun clearUnReadMessage(conversationType: ConversationType, targetId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        onError?.invoke(errorCode)
    }

    override fun connect(
        connectOption: ConnectOption, onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?, onDatabaseOpened: ((Boolean) -> Unit)?
    ) {
        // Connection is refused; onSuccess gets no user id and onDatabaseOpened is never invoked.
        onError?.invoke(errorCode)
    }

    /**
     * Listener calls are not refused. Each add or remove passes the same lambda to
     * RealIMClientImpl, so registration takes effect there even while this state is active.
     */
    override fun addMessageExpansionListener(listener: (Message, String) -> Unit) {
        RealIMClientImpl.addMessageExpansionListener(listener)
    }

    override fun addOnReceiveMessageListener(onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        RealIMClientImpl.addOnReceiveMessageListener(onReceiveMessage)
    }

    override fun removeOnReceiveMessageListener(onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        RealIMClientImpl.removeOnReceiveMessageListener(onReceiveMessage)
    }

    override fun addConnectionStatusListener(onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        RealIMClientImpl.addConnectionStatusListener(onStatusChanged)
    }

    override fun removeConnectionStatusListener(onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        RealIMClientImpl.removeConnectionStatusListener(onStatusChanged)
    }

    override fun addConversationStatusListener(listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        RealIMClientImpl.addConversationStatusListener(listener)
    }

    override fun removeConversationStatusListener(listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        RealIMClientImpl.removeConversationStatusListener(listener)
    }

    /**
     * The log reporter is also set on RealIMClientImpl, not held by this class.
     */
    override fun setLogReporter(logReporter: (String, String) -> Unit) {
        RealIMClientImpl.setLogReporter(logReporter)
    }

    /**
     * Tag operations are forwarded with their callbacks unchanged. Success or failure here comes
     * from RealIMClientImpl, not from errorCode.
     */
    override fun addTag(tagInfo: TagInfo, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.addTag(tagInfo, onSuccess, onError)
    }

    override fun removeTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.removeTag(tagId, onSuccess, onError)
    }

    override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.getTags(onSuccess, onError)
    }

    override fun addConversationToTag(tagId: String, conversationIdentifiers: List<Pair<ConversationType, String>>, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun removeConversationsFromTag(tagId: String, conversationIdentifiers: List<Pair<ConversationType, String>>, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun clearConversationsByTag(tagId: String, deleteMessages: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
    }

    override fun getConversationsFromTagByPage(tagId: String, timestamp: Long, count: Int, onSuccess: (List<Conversation>) -> Unit, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)
    }

    override fun clearMessagesUnreadStatusByTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    override fun getUnreadCountByTag(tagId: String, muteTypes: List<MuteType>, onSuccess: (Int) -> Unit, onError: ((IMError) -> Unit)?) {
        RealIMClientImpl.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }

    override fun addRecallMessageListener(listener: (Message, Message) -> Unit) {
        RealIMClientImpl.addRecallMessageListener(listener)
    }

    override fun removeMessageExpansionListener(listener: (Message, String) -> Unit) {
        RealIMClientImpl.removeMessageExpansionListener(listener)
    }

    override fun removeRecallMessageListener(listener: (Message, Message) -> Unit) {
        RealIMClientImpl.removeRecallMessageListener(listener)
    }

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        RealIMClientImpl.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: MutableList<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        RealIMClientImpl.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)
    }

    /**
     * The spread operator forwards the vararg array as separate arguments to
     * RealIMClientImpl.registerMessagesType.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        RealIMClientImpl.registerMessagesType(*messageContentList)
    }
}
