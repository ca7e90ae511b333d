/*
 * Defines the logged-out client state as a singleton IMState that answers almost every client call
 * by forwarding its arguments and callbacks unchanged to one UnSupportImpl, built with the
 * "LogoutState" tag and ErrorCode.LOGOUT. Only four members do something else: init does nothing,
 * enterState broadcasts LOGOUT, getCurrentConnectionStatus returns LOGOUT, and connect is handed
 * to RealIMClientImpl. The unSupportImpl field is the only state, and every forwarding method
 * shares it. No call order is enforced here; which state receives calls, and when enterState or
 * exitState runs, is decided by the caller.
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
 * 已退出状态，大部分方法调用交由 UnSupportImpl 处理（ErrorCode.LOGOUT）
 *
 * 可通过 connect 方法重连 IM 服务器
 */
object LogoutState : IMState {

    /**
     * Built once, because the enclosing declaration is an object. Its tag and error code are fixed
     * at construction, so every forwarded call is handled with ErrorCode.LOGOUT without passing it
     * per call.
     */
    private val unSupportImpl = UnSupportImpl("LogoutState", ErrorCode.LOGOUT)

    /**
     * The Application and InitOption are dropped. Calling init while in this state has no effect
     * and is not forwarded to unSupportImpl.
     */
    override fun init(context: Application, initOption: InitOption) {
        // 此状态下不做任何处理
    }

    /**
     * The interface's own enterState runs first, then connection-status listeners in
     * RealIMClientImpl hear LOGOUT. Swapping the order would notify before the inherited entry
     * logic has run.
     */
    override fun enterState(data: Map<String, Any>?) {
        super.enterState(data)
        RealIMClientImpl.notifyConnectionStatusChanged(ConnectionStatus.LOGOUT)
    }

    /**
     * This is a constant rather than a query to RealIMClientImpl, so it always agrees with the
     * LOGOUT status broadcast in enterState.
     */
    override fun getCurrentConnectionStatus(): ConnectionStatus {
        return ConnectionStatus.LOGOUT
    }

    override fun getConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Conversation?) -> Unit,
        onError: (IMError) -> Unit
    ) {
        // Callbacks are passed through untouched, so whether onSuccess or onError fires, and with
        // what value, is decided entirely by unSupportImpl.
        unSupportImpl.getConversation(conversationType, targetId, onSuccess, onError)
    }

    override fun getConversationList(
        conversationTypes: Array<ConversationType>,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getConversationList(conversationTypes, onSuccess, onError)
    }

    override fun getConversationListByPage(
        conversationTypes: Array<ConversationType>,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)
    }

    override fun getTheFirstUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Message?) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    override fun insertIncomingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.insertIncomingMessage(message, onSuccess, onError)
    }

    override fun insertOutgoingMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.insertOutgoingMessage(message, onSuccess, onError)
    }

    override fun getLatestMessages(
        conversationType: ConversationType,
        targetId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getLatestMessages(conversationType, targetId, count, onSuccess, onError)
    }

    override fun getHistoryMessagesByMessageId(
        conversationType: ConversationType,
        targetId: String,
        oldestMessageId: String,
        count: Int,
        onSuccess: (List<Message>) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getHistoryMessagesByMessageId(
            conversationType,
            targetId,
            oldestMessageId,
            count,
            onSuccess,
            onError
        )
    }

    /**
     * Unlike its neighbours, this method reports through a single onComplete that takes a list and
     * a nullable IMError. That one callback is forwarded as-is.
     */
    override fun getMessages(
        conversationType: ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        order: Int,
        onComplete: (List<Message>, IMError?) -> Unit
    ) {
        unSupportImpl.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
    }

    override fun getMessageCount(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getMessageCount(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Both callbacks may be null, and the success list and its elements are nullable. Nulls are
     * forwarded without any check here.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: List<String>,
        onSuccess: ((List<Message?>?) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.getMessageByLocalMsgId(localMsgId, onSuccess, onError)
    }

    override fun getMessageByDbId(
        messageId: Long,
        onSuccess: (Message?) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getMessageByDbId(messageId, onSuccess, onError)
    }

    override fun deleteMessagesByDbIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.deleteMessagesByDbIds(ids, onSuccess, onError)
    }

    override fun getMessageByMessageId(
        messageId: Long,
        onSuccess: (Message?) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getMessageByMessageId(messageId, onSuccess, onError)
    }

    override fun deleteMessagesByMessageIds(
        ids: LongArray,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.deleteMessagesByMessageIds(ids, onSuccess, onError)
    }

    override fun deleteMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.deleteMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    override fun clearUnReadMessage(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearUnReadMessage(conversationType, targetId, onSuccess, onError)
    }

    /**
     * onError here is a no-argument function, not one taking an IMError. A failure reported
     * through it cannot carry an error code to the caller.
     */
    override fun setConversationTop(
        toSelfConversationType: ConversationType,
        id: String,
        top: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        unSupportImpl.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)
    }

    override fun deleteConversation(
        conversationType: ConversationType,
        targetId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.deleteConversation(conversationType, targetId, deleteMessages, onSuccess, onError)
    }

    override fun clearAllConversation(
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearAllConversation(deleteMessages, onSuccess, onError)
    }

    override fun clearConversationByConversationType(
        conversationTypes: Array<ConversationType>,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearConversationByConversationType(conversationTypes, deleteMessages, onSuccess, onError)
    }

    override fun setConversationMuteStatus(
        toSelfConversationType: ConversationType,
        targetId: String,
        mute: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.setConversationMuteStatus(toSelfConversationType, targetId, mute, onSuccess, onError)
    }

    /**
     * The spread operator is needed because the vararg parameter arrives as an Array, and Kotlin
     * will not pass an Array where a vararg is expected without it.
     */
    override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
        unSupportImpl.registerMessagesType(*messageContentList)
    }

    /**
     * Together with enterState, this is the only path from this state into RealIMClientImpl. All
     * four callbacks, including the nullable onDatabaseOpened, go through unchanged. Nothing in
     * this method changes state itself.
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
     * A second logout is not sent to RealIMClientImpl. It goes to unSupportImpl along with
     * isReceivePush and both callbacks.
     */
    override fun logout(
        isReceivePush: Boolean,
        onSuccess: ((String) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.logout(isReceivePush, onSuccess, onError)
    }

    /**
     * A reporter set while in this state is given to unSupportImpl, not to RealIMClientImpl.
     */
    override fun setLogReporter(logReporter: (String, String) -> Unit) {
        unSupportImpl.setLogReporter(logReporter)
    }

    /**
     * This is synchronous with no error callback, so the caller gets back exactly the String that
     * unSupportImpl returns.
     */
    override fun getCurrentUserId(): String {
        return unSupportImpl.getCurrentUserId()
    }

    /**
     * The trailing error argument is forwarded alongside the callbacks. onError here receives the
     * Message as well as the IMError.
     */
    override fun sendMessage(
        message: Message,
        onSuccess: ((Message) -> Unit)?,
        onError: ((Message, IMError) -> Unit)?,
        onAttached: ((Message) -> Unit)?,
        error: IMError?
    ) {
        unSupportImpl.sendMessage(message, onSuccess, onError, onAttached, error)
    }

    /**
     * This overload builds nothing from its conversation type, target and content. All eight
     * arguments go straight to the matching unSupportImpl overload.
     */
    override fun sendMediaMessage(
        conversationType: ConversationType,
        targetId: String,
        messageContent: MessageContent,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, max: Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        unSupportImpl.sendMediaMessage(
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
     * This is the Message-based overload of sendMediaMessage. It is forwarded to the unSupportImpl
     * overload with the same parameter list.
     */
    override fun sendMediaMessage(
        message: Message,
        mimeType: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, max: Long) -> Unit)?,
        onAttached: ((Message) -> Unit)?
    ) {
        unSupportImpl.sendMediaMessage(message, mimeType, onSuccess, onError, onProgress, onAttached)
    }

    override fun cancelSendMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.cancelSendMediaMessage(message, onSuccess, onError)
    }

    /**
     * onProgress is nullable and forwarded as-is. No download is started from this state.
     */
    override fun downloadMediaMessage(
        message: Message,
        onSuccess: ((filePath: String) -> Unit)?,
        onError: ((IMError) -> Unit)?,
        onProgress: ((progress: Long, max: Long) -> Unit)?
    ) {
        unSupportImpl.downloadMediaMessage(message, onSuccess, onError, onProgress)
    }

    override fun cancelDownloadMediaMessage(
        message: Message,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.cancelDownloadMediaMessage(message, onSuccess, onError)
    }

    override fun setMessageSendStatus(
        dbIds: List<Long>,
        status: SendStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.setMessageSendStatus(dbIds, status, onSuccess, onError)
    }

    override fun setMessageExtra(
        localDbId: Long,
        value: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.setMessageExtra(localDbId, value, onSuccess, onError)
    }

    override fun setMessageReadStatus(
        dbIds: List<Long>,
        status: ReadStatus,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.setMessageReadStatus(dbIds, status, onSuccess, onError)
    }

    override fun clearMessagesUnreadStatusByTag(
        tagId: String,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
    }

    override fun addTag(tagInfo: TagInfo, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupportImpl.addTag(tagInfo, onSuccess, onError)
    }

    override fun clearConversationsByTag(
        tagId: String,
        deleteMessages: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
    }

    /**
     * includeRemote is forwarded, but this method itself makes no local or remote deletion.
     */
    override fun clearHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        includeRemote: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearHistoryMessages(conversationType, targetId, timestamp, includeRemote, onSuccess, onError)
    }

    override fun clearRemoteHistoryMessages(
        conversationType: ConversationType,
        targetId: String,
        timestamp: Long,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.clearRemoteHistoryMessages(conversationType, targetId, timestamp, onSuccess, onError)
    }

    override fun addConversationToTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun removeConversationsFromTag(
        tagId: String,
        conversationIdentifiers: List<Pair<ConversationType, String>>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.removeConversationsFromTag(tagId, conversationIdentifiers, onSuccess, onError)
    }

    override fun removeTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
        unSupportImpl.removeTag(tagId, onSuccess, onError)
    }

    override fun removeTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        tagIds: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.removeTagsFromConversation(conversationType, targetId, tagIds, onSuccess, onError)
    }

    override fun updateMessageExpansion(
        messageId: Long,
        expansion: Map<String, String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.updateMessageExpansion(messageId, expansion, onSuccess, onError)
    }

    override fun getConversationsFromTagByPage(
        tagId: String,
        timestamp: Long,
        count: Int,
        onSuccess: (List<Conversation>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.getConversationsFromTagByPage(tagId, timestamp, count, onSuccess, onError)
    }

    /**
     * There are three getHistoryMessages overloads, and each forwards to the unSupportImpl
     * overload with the same parameters. This one is selected for calls of the form (type, target,
     * Long, Int, Int, Boolean, ...).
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
        unSupportImpl.getHistoryMessages(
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
     * This overload is selected for calls of the form (type, target, Long, Int, Boolean, ...). It
     * differs from the previous one by having a single Int count instead of before and after.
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
        unSupportImpl.getHistoryMessages(conversationType, targetId, oldestMessageId, count, enableRemote, onSuccess, onError)
    }

    /**
     * This overload is selected by its List<String> of objectNames and the isForward flag. All
     * nine arguments are forwarded in the same order.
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
        unSupportImpl.getHistoryMessages(conversationType, targetId, objectNames, dbId, isForward, count, enableRemote, onSuccess, onError)
    }

    /**
     * No remote fetch is issued from this state. dateTime, count and order reach unSupportImpl
     * unchanged.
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
        unSupportImpl.getRemoteHistoryMessages(conversationType, targetId, dateTime, count, order, onSuccess, onError)
    }

    /**
     * Both filter lists are forwarded without any check for emptiness.
     */
    override fun getUnReadCount(
        conversations: List<ConversationType>,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: (IMError) -> Unit
    ) {
        unSupportImpl.getUnReadCount(conversations, muteTypes, onSuccess, onError)
    }

    override fun getUnreadCountByTag(
        tagId: String,
        muteTypes: List<MuteType>,
        onSuccess: (Int) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
    }

    /**
     * Listener registration in this state goes to unSupportImpl rather than RealIMClientImpl. Each
     * add and remove pair below follows this same pattern.
     */
    override fun addConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        unSupportImpl.addConnectionStatusListener(onStatusChanged)
    }

    override fun removeConnectionStatusListener(@Ignore onStatusChanged: (ConnectionStatus, Int, String) -> Unit) {
        unSupportImpl.removeConnectionStatusListener(onStatusChanged)
    }

    override fun addMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
        unSupportImpl.addMessageExpansionListener(listener)
    }

    override fun removeMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
        unSupportImpl.removeMessageExpansionListener(listener)
    }

    override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        unSupportImpl.addOnReceiveMessageListener(onReceiveMessage)
    }

    override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
        unSupportImpl.removeOnReceiveMessageListener(onReceiveMessage)
    }

    override fun addRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
        unSupportImpl.addRecallMessageListener(listener)
    }

    override fun removeRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
        unSupportImpl.removeRecallMessageListener(listener)
    }

    override fun addConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        unSupportImpl.addConversationStatusListener(listener)
    }

    override fun removeConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
        unSupportImpl.removeConversationStatusListener(listener)
    }

    /**
     * onSuccess is non-null while onError is nullable. Both are forwarded unchanged.
     */
    override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
        unSupportImpl.getTags(onSuccess, onError)
    }

    override fun getTagsFromConversation(
        conversationType: ConversationType,
        targetId: String,
        onSuccess: (List<ConversationTagInfo>) -> Unit,
        onError: ((IMError) -> Unit)?
    ) {
        unSupportImpl.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
    }

    /**
     * Unlike enterState, this does not call the interface's own implementation. Leaving the state
     * is handled solely by unSupportImpl.exitState.
     */
    override fun exitState() {
        unSupportImpl.exitState()
    }


}
