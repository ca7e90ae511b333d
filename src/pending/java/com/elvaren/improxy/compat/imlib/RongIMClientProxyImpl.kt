/*
 * Adapts each IIMClientProxy call onto the Rong IM SDK through one shared singleton. Most methods
 * forward to io.rong.imlib.RongIMClient and pass the app-side callback through convert() or a
 * named wrapper class. Tag operations and the non-media directional sends go to RongCoreClient.
 * Connect, conversation-list paging, the getHistoryMessages overloads, and the message, media,
 * directional, read-receipt and typing sends first call IMLogReportManager to open a report, then
 * hand the returned session id to a wrapper or to a field. Connection status flows the other way:
 * the SDK listener installed in the init block reports each change, then forwards it to whichever
 * listener setConnectionStatusListener last stored.
 */
package com.elvaren.improxy.compat.imlib

import android.content.Context

import com.elvaren.improxy.compat.imlib.common.MessageUtils
import com.elvaren.momarsd.clientlike.model.ConversationType
import com.elvaren.momarsd.clientlike.model.InitOption
import com.elvaren.momarsd.clientlike.report.IMLogReportManager

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.ConversationTagInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.RemoteHistoryMsgOption
import io.rong.imlib.model.SendMessageOption
import io.rong.imlib.model.TagInfo
import io.rong.message.RecallNotificationMessage

/**
 * Declared as a Kotlin object, so every caller shares one instance and the two fields below. The
 * SDK status listener in the init block is installed once, when the object is first accessed.
 */
@Suppress("unused", "unused_parameter")
object RongIMClientProxyImpl : IIMClientProxy {

    @JvmField
    var connectionListener: RongIMClient.ConnectionStatusListener? = null

    /**
     * Holds the session id that reportRongConnectCP1 returned for the most recent connect call.
     * Each connect overwrites it, and nothing in this object resets it to null. Like
     * connectionListener, Java sees it as a plain public field.
     */
    @JvmField
    var connectReportSessionId: String? = null

    /**
     * Runs once on first access of the object, before any method body here executes. The SDK
     * therefore has this reporting listener in place before a connect made through this proxy
     * starts. The public init(context, appKey, initOption) method is a different function and does
     * not run this block again.
     */
    init {
        // Report every SDK connection status change, then forward it to the registered listener
        io.rong.imlib.RongIMClient.setConnectionStatusListener {
            // The status is reported by its numeric value turned into text, not by its enum name,
            // so report consumers see the SDK's number.
            val statusString = it.value.toString()
            IMLogReportManager.reportRongSingleConnectInfo(statusString)
            // The compat status is looked up with valueOf using the same numeric value, so SDK and
            // compat statuses are matched by value. Forwarding happens only after the report call
            // has returned, and the safe call skips it when no listener is set.
            connectionListener?.onChanged(
                RongIMClient.ConnectionStatusListener.ConnectionStatus.valueOf(it.value)
            )
        }
    }


    /**
     * Tag operations use RongCoreClient and its IRongCoreCallback types, so the nullable callback
     * is passed through as is, without convert() or a wrapper.
     */
    override fun addConversationsToTag(
        tagId: String?,
        conversationIdentifierList: List<ConversationIdentifier>?,
        operationCallback: IRongCoreCallback.OperationCallback?
    ) {
        RongCoreClient.getInstance()
            .addConversationsToTag(tagId, conversationIdentifierList, operationCallback)
    }

    /**
     * Registers with the SDK's static listener method. The same listener object has to be passed
     * to removeOnReceiveMessageListener later to unregister it.
     */
    override fun addOnReceiveMessageListener(listener: OnReceiveMessageWrapperListener) {
        io.rong.imlib.RongIMClient.addOnReceiveMessageListener(listener)
    }

    /**
     * Nullable tagInfo and callback are forwarded unchanged; this proxy adds no checks of its own
     * before the SDK call.
     */
    override fun addTag(tagInfo: TagInfo?, operationCallback: IRongCoreCallback.OperationCallback?) {
        RongCoreClient.getInstance().addTag(tagInfo, operationCallback)
    }

    /**
     * The safe call leaves a null callback as null, so the SDK then receives no callback at all
     * rather than a converted one.
     */
    override fun cancelDownloadMediaMessage(
        message: Message,
        callback: RongIMClient.OperationCallback?
    ) {
        io.rong.imlib.RongIMClient.getInstance().cancelDownloadMediaMessage(message, callback?.convert())
    }

    /**
     * Follows the same null-callback rule as cancelDownloadMediaMessage. The message is passed
     * unchanged to identify the send being cancelled.
     */
    override fun cancelSendMediaMessage(message: Message, callback: RongIMClient.OperationCallback?) {
        io.rong.imlib.RongIMClient.getInstance().cancelSendMediaMessage(message, callback?.convert())
    }

    /**
     * All five arguments reach the SDK unchanged. recordTime and cleanRemote are interpreted by
     * the SDK, not here, and a null callback stays null.
     */
    override fun cleanHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        recordTime: Long,
        cleanRemote: Boolean,
        callback: RongIMClient.OperationCallback?
    ) {
        io.rong.imlib.RongIMClient.getInstance().cleanHistoryMessages(
            conversationType,
            targetId,
            recordTime,
            cleanRemote,
            callback?.convert()
        )
    }

    /**
     * The vararg is spread back into the SDK call, so calling with no types forwards an empty type
     * list. The callback is always wrapped in ClearConversationsCallback, even when it is null.
     */
    override fun clearConversations(
        callback: RongIMClient.ResultCallback<Boolean>?,
        vararg conversationTypes: Conversation.ConversationType
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .clearConversations(ClearConversationsCallback(callback), *conversationTypes)
    }

    /**
     * A null deleteMessage is sent as false, so the SDK receives true only when the caller passes
     * true explicitly.
     */
    override fun clearConversationsByTag(
        tagId: String?,
        deleteMessage: Boolean?,
        resultCallback: IRongCoreCallback.ResultCallback<Boolean>?
    ) {
        RongCoreClient.getInstance()
            .clearConversationsByTag(tagId, deleteMessage ?: false, resultCallback)
    }

    /**
     * Same shape as the other conversation-level calls: type and targetId are forwarded, and a
     * null callback stays null through the safe call.
     */
    override fun clearMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .clearMessages(conversationType, targetId, callback?.convert())
    }

    /**
     * Forwards type and targetId unchanged. The Boolean result arrives through the converted
     * callback, or nowhere when the callback is null.
     */
    override fun clearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .clearMessagesUnreadStatus(conversationType, targetId, callback?.convert())
    }

    /**
     * Tag variant of clearing unread status. It uses RongCoreClient with the core callback,
     * forwarded without conversion.
     */
    override fun clearMessagesUnreadStatusByTag(
        tagId: String?,
        resultCallback: IRongCoreCallback.ResultCallback<Boolean>?
    ) {
        RongCoreClient.getInstance().clearMessagesUnreadStatusByTag(tagId, resultCallback)
    }

    /**
     * Draft removal for one conversation, forwarded unchanged with the usual safe-call conversion
     * of the callback.
     */
    override fun clearTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .clearTextMessageDraft(conversationType, targetId, callback?.convert())
    }

    /**
     * The report is opened before the SDK connect starts, so connectReportSessionId already holds
     * this attempt's id by the time the SDK can invoke ConnectCallback. A second connect
     * overwrites the id of the first one.
     */
    override fun connect(
        userId: String,
        token: String,
        timeLimit: Int,
        connectCallback: RongIMClient.ConnectCallback?
    ) {
        // userId is used only for this report. The SDK connect below takes the token, not the user
        // id.
        connectReportSessionId = IMLogReportManager.reportRongConnectCP1(userId)
        // This is the SDK's static connect. timeLimit is forwarded as given, and ConnectCallback
        // receives only the caller's callback, not the session id.
        io.rong.imlib.RongIMClient.connect(token, timeLimit, ConnectCallback(connectCallback))
    }

    /**
     * Deletes by local message ids. An empty array is forwarded as is, with no early return here.
     */
    override fun deleteMessages(messageIds: IntArray, callback: RongIMClient.ResultCallback<Boolean>?) {
        io.rong.imlib.RongIMClient.getInstance().deleteMessages(messageIds, callback?.convert())
    }

    /**
     * Overload that targets all messages of one conversation instead of a list of ids. The
     * arguments are forwarded unchanged.
     */
    override fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().deleteMessages(conversationType, targetId, callback?.convert())
    }

    /**
     * Forwards the message array unchanged, together with the conversation it belongs to. The
     * operation callback is converted only when non-null.
     */
    override fun deleteRemoteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        messages: Array<Message>,
        callback: RongIMClient.OperationCallback?
    ) {
        io.rong.imlib.RongIMClient.getInstance().deleteRemoteMessages(conversationType, targetId, messages, callback?.convert())
    }

    /**
     * Passes isReceivePush straight to the SDK. No report is made and connectReportSessionId is
     * left as it was.
     */
    override fun disconnect(isReceivePush: Boolean) {
        io.rong.imlib.RongIMClient.getInstance().disconnect(isReceivePush)
    }

    /**
     * The callback is required here, and it is always wrapped in DownloadMediaCallback.
     */
    override fun downloadMedia(
        conversationType: Conversation.ConversationType,
        targetId: String,
        mediaType: RongIMClient.MediaType,
        imageUrl: String,
        callback: RongIMClient.DownloadMediaCallback
    ) {
        // The compat media type is rebuilt as the SDK type through MediaType.setValue from its
        // numeric value, so the two enums are matched by value, not by name.
        io.rong.imlib.RongIMClient.getInstance().downloadMedia(
            conversationType, targetId,
            io.rong.imlib.RongIMClient.MediaType.setValue(mediaType.value), imageUrl,
            DownloadMediaCallback(callback)
        )
    }

    /**
     * The four string arguments are forwarded as given. The required callback is always wrapped in
     * DownloadMediaFileCallback before it reaches the SDK.
     */
    override fun downloadMediaFile(
        fileUniqueId: String,
        fileUrl: String,
        fileName: String,
        path: String,
        callback: IRongCallback.IDownloadMediaFileCallback
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .downloadMediaFile(
                fileUniqueId, fileUrl, fileName, path,
                DownloadMediaFileCallback(callback)
            )
    }

    /**
     * The required callback is wrapped in DownloadMediaMessageCallback, and the message itself is
     * forwarded unchanged.
     */
    override fun downloadMediaMessage(
        message: Message,
        callback: IRongCallback.IDownloadMediaMessageCallback
    ) {
        io.rong.imlib.RongIMClient.getInstance().downloadMediaMessage(message, DownloadMediaMessageCallback(callback))
    }

    /**
     * The callback is non-null in this signature, so convert() is called directly rather than
     * through a safe call.
     */
    override fun getConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Conversation?>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getConversation(conversationType, targetId, callback.convert())
    }

    override fun getConversationListByPage(
        callback: RongIMClient.ResultCallback<List<Conversation>>,
        timeStamp: Long,
        count: Int,
        vararg conversationTypes: Conversation.ConversationType
    ) {
        // The report is opened first, and its session id goes into
        // GetConversationListByPageCallback along with the caller's callback. The user id comes
        // from the compat RongIMClient and becomes an empty string when it is null.
        val sessionId = IMLogReportManager.reportRongConversationListCP1(
            RongIMClient.getInstance().getCurrentUserId() ?: "",
            conversationTypes.toList().mapNotNull {
                when (it) {
                    Conversation.ConversationType.PRIVATE -> ConversationType.Private
                    Conversation.ConversationType.GROUP -> ConversationType.Group
                    Conversation.ConversationType.SYSTEM -> ConversationType.System
                    else -> ConversationType.Private
                }
            }
        )
        // timeStamp and count are forwarded unchanged, and the original vararg array is spread
        // back in. The page itself is produced by the SDK.
        io.rong.imlib.RongIMClient.getInstance().getConversationListByPage(
            GetConversationListByPageCallback(sessionId, callback),
            timeStamp, count, *conversationTypes
        )
    }


    /**
     * Required callback, converted directly. The status result is delivered as the SDK's
     * Conversation.ConversationNotificationStatus.
     */
    override fun getConversationNotificationStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getConversationNotificationStatus(conversationType, targetId, callback.convert())
    }

    /**
     * ts and count are forwarded unchanged to page through the tag's conversations. The nullable
     * core callback passes through untouched.
     */
    override fun getConversationsFromTagByPage(
        tagId: String?,
        ts: Long,
        count: Int,
        resultCallback: IRongCoreCallback.ResultCallback<MutableList<Conversation>>?
    ) {
        RongCoreClient.getInstance().getConversationsFromTagByPage(tagId, ts, count, resultCallback)
    }

    /**
     * Reads the SDK status and converts it by numeric value. This is the same mapping the
     * init-block listener uses, so polled and pushed statuses agree.
     */
    override fun getCurrentConnectionStatus(): RongIMClient.ConnectionStatusListener.ConnectionStatus {
        val status = io.rong.imlib.RongIMClient.getInstance().currentConnectionStatus
        return RongIMClient.ConnectionStatusListener.ConnectionStatus.valueOf(status.value)
    }

    /**
     * Returns the SDK value as is, including null. The report calls in this object substitute an
     * empty string for null.
     */
    override fun getCurrentUserId(): String? {
        return io.rong.imlib.RongIMClient.getInstance().currentUserId
    }

    /**
     * Returned directly from the SDK with no adjustment.
     */
    override fun getDeltaTime(): Long {
        return io.rong.imlib.RongIMClient.getInstance().deltaTime
    }

    /**
     * Each getHistoryMessages overload follows the same order. It maps the conversation type,
     * opens a history report with the user id and that one type, then calls the matching SDK
     * overload with a numbered GetHistoryMessagesCallback wrapper holding the session id.
     */
    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectName: String,
        oldestMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        // PRIVATE maps to Private, GROUP to Group and SYSTEM to System. Every other type falls
        // back to Private.
        val platformType = when (conversationType) {
            Conversation.ConversationType.PRIVATE -> ConversationType.Private
            Conversation.ConversationType.GROUP -> ConversationType.Group
            Conversation.ConversationType.SYSTEM -> ConversationType.System
            else -> ConversationType.Private
        }
        if (platformType == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }
        // The report receives a one-element list; for example, GROUP yields a list holding Group.
        // The user id is an empty string when the compat client returns null.
        val sessionId = IMLogReportManager.reportRongGetHistoryMessageCP1(
            RongIMClient.getInstance().getCurrentUserId() ?: "",
            listOf(
                when (conversationType) {
                    Conversation.ConversationType.PRIVATE -> ConversationType.Private
                    Conversation.ConversationType.GROUP -> ConversationType.Group
                    Conversation.ConversationType.SYSTEM -> ConversationType.System
                    else -> ConversationType.Private
                }
            )
        )
        // objectName, oldestMessageId and count reach the SDK unchanged. The result reaches the
        // caller through GetHistoryMessagesCallback1.
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(
            conversationType, targetId, objectName, oldestMessageId, count,
            GetHistoryMessagesCallback1(sessionId, callback)
        )
    }

    /**
     * Same flow as the first overload, with an added direction relative to baseMessageId.
     */
    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectName: String,
        baseMessageId: Int,
        count: Int,
        direction: RongCommonDefine.GetMessageDirection,
        callback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        // Same type mapping as above; any type other than PRIVATE, GROUP or SYSTEM becomes
        // Private.
        val platformType = when (conversationType) {
            Conversation.ConversationType.PRIVATE -> ConversationType.Private
            Conversation.ConversationType.GROUP -> ConversationType.Group
            Conversation.ConversationType.SYSTEM -> ConversationType.System
            else -> ConversationType.Private
        }
        if (platformType == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }
        // Opens the history report with a single mapped type before the SDK query starts.
        val sessionId = IMLogReportManager.reportRongGetHistoryMessageCP1(
            RongIMClient.getInstance().getCurrentUserId() ?: "",
            listOf(
                when (conversationType) {
                    Conversation.ConversationType.PRIVATE -> ConversationType.Private
                    Conversation.ConversationType.GROUP -> ConversationType.Group
                    Conversation.ConversationType.SYSTEM -> ConversationType.System
                    else -> ConversationType.Private
                }
            )
        )
        // The direction is forwarded as the SDK's own GetMessageDirection, and the result goes
        // through GetHistoryMessagesCallback2.
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(
            conversationType, targetId, objectName, baseMessageId, count, direction,
            GetHistoryMessagesCallback2(sessionId, callback)
        )
    }

    /**
     * Takes a list of object names and a timestamp instead of a single name and a message id.
     * Otherwise it matches the other overloads.
     */
    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectNames: List<String>,
        timestamp: Long,
        count: Int,
        direction: RongCommonDefine.GetMessageDirection,
        callback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        // Mapping identical to the other history overloads; unrecognised types report as Private.
        val platformType = when (conversationType) {
            Conversation.ConversationType.PRIVATE -> ConversationType.Private
            Conversation.ConversationType.GROUP -> ConversationType.Group
            Conversation.ConversationType.SYSTEM -> ConversationType.System
            else -> ConversationType.Private
        }
        if (platformType == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }
        // Report opened with the current user, or an empty string, and the one mapped type.
        val sessionId = IMLogReportManager.reportRongGetHistoryMessageCP1(
            RongIMClient.getInstance().getCurrentUserId() ?: "",
            listOf(
                when (conversationType) {
                    Conversation.ConversationType.PRIVATE -> ConversationType.Private
                    Conversation.ConversationType.GROUP -> ConversationType.Group
                    Conversation.ConversationType.SYSTEM -> ConversationType.System
                    else -> ConversationType.Private
                }
            )
        )
        // objectNames is forwarded as the same list. The session id travels in
        // GetHistoryMessagesCallback3.
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(
            conversationType, targetId, objectNames, timestamp, count, direction,
            GetHistoryMessagesCallback3(sessionId, callback)
        )
    }

    /**
     * Overload with no object name, keyed only by oldestMessageId and count.
     */
    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        oldestMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        // Same mapping; a type outside PRIVATE, GROUP and SYSTEM is reported as Private.
        val platformType = when (conversationType) {
            Conversation.ConversationType.PRIVATE -> ConversationType.Private
            Conversation.ConversationType.GROUP -> ConversationType.Group
            Conversation.ConversationType.SYSTEM -> ConversationType.System
            else -> ConversationType.Private
        }
        if (platformType == null) {
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }
        // The history report is opened before the query, as in the other overloads.
        val sessionId = IMLogReportManager.reportRongGetHistoryMessageCP1(
            RongIMClient.getInstance().getCurrentUserId() ?: "",
            listOf(
                when (conversationType) {
                    Conversation.ConversationType.PRIVATE -> ConversationType.Private
                    Conversation.ConversationType.GROUP -> ConversationType.Group
                    Conversation.ConversationType.SYSTEM -> ConversationType.System
                    else -> ConversationType.Private
                }
            )
        )
        // Wrapped with GetHistoryMessagesCallback4, which receives the session id together with
        // the caller's callback.
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(
            conversationType, targetId, oldestMessageId, count,
            GetHistoryMessagesCallback4(sessionId, callback)
        )
    }

    /**
     * Queries by sentTime with separate before and after counts. Here the callback parameter is
     * named resultCallback, but it is handled the same way.
     */
    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        sentTime: Long,
        before: Int,
        after: Int,
        resultCallback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        // Same mapping as the other overloads.
        val platformType = when (conversationType) {
            Conversation.ConversationType.PRIVATE -> ConversationType.Private
            Conversation.ConversationType.GROUP -> ConversationType.Group
            Conversation.ConversationType.SYSTEM -> ConversationType.System
            else -> ConversationType.Private
        }
        if (platformType == null) {
            resultCallback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            return
        }
        // One-type report list, built in the same way as for the other history queries.
        val sessionId = IMLogReportManager.reportRongGetHistoryMessageCP1(
            RongIMClient.getInstance().getCurrentUserId() ?: "",
            listOf(
                when (conversationType) {
                    Conversation.ConversationType.PRIVATE -> ConversationType.Private
                    Conversation.ConversationType.GROUP -> ConversationType.Group
                    Conversation.ConversationType.SYSTEM -> ConversationType.System
                    else -> ConversationType.Private
                }
            )
        )
        // sentTime, before and after are forwarded unchanged to the SDK. The result goes through
        // GetHistoryMessagesCallback5.
        io.rong.imlib.RongIMClient.getInstance().getHistoryMessages(
            conversationType, targetId, sentTime, before, after,
            GetHistoryMessagesCallback5(sessionId, resultCallback)
        )
    }

    /**
     * Lookup by local id. The required callback is converted directly, and its result type allows
     * null.
     */
    override fun getMessage(messageId: Int, callback: RongIMClient.ResultCallback<Message?>) {
        io.rong.imlib.RongIMClient.getInstance().getMessage(messageId, callback.convert())
    }

    /**
     * Lookup by the message uid string. As with getMessage, the result may be null.
     */
    override fun getMessageByUid(uid: String, callback: RongIMClient.ResultCallback<Message?>) {
        io.rong.imlib.RongIMClient.getInstance().getMessageByUid(uid, callback.convert())
    }

    /**
     * The compat quiet-hours callback is wrapped in GetNotificationQuietHoursCallback before it
     * reaches the SDK, instead of being converted.
     */
    override fun getNotificationQuietHours(callback: RongIMClient.GetNotificationQuietHoursCallback) {
        io.rong.imlib.RongIMClient.getInstance().getNotificationQuietHours(GetNotificationQuietHoursCallback(callback))
    }

    /**
     * Unlike the getHistoryMessages overloads, the remote history calls open no report; the
     * callback is only converted.
     */
    override fun getRemoteHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        callback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .getRemoteHistoryMessages(conversationType, targetId, dateTime, count, callback.convert())
    }

    /**
     * Option-based overload. remoteHistoryMsgOption is forwarded as the same object.
     */
    override fun getRemoteHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        remoteHistoryMsgOption: RemoteHistoryMsgOption,
        callback: RongIMClient.ResultCallback<MutableList<Message>>
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .getRemoteHistoryMessages(conversationType, targetId, remoteHistoryMsgOption, callback.convert())
    }

    /**
     * Core call; the nullable callback is forwarded unchanged.
     */
    override fun getTags(resultCallback: IRongCoreCallback.ResultCallback<MutableList<TagInfo>>?) {
        RongCoreClient.getInstance().getTags(resultCallback)
    }

    /**
     * Reads the tags of one conversation through RongCoreClient. The identifier and the callback
     * may both be null.
     */
    override fun getTagsFromConversation(
        conversationIdentifier: ConversationIdentifier?,
        resultCallback: IRongCoreCallback.ResultCallback<MutableList<ConversationTagInfo>>?
    ) {
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, resultCallback)
    }

    /**
     * Draft text for one conversation. The converted callback's result type allows null.
     */
    override fun getTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<String?>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId, callback.convert())
    }

    /**
     * Forwarded unchanged; the result type allows null.
     */
    override fun getTheFirstUnreadMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Message?>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getTheFirstUnreadMessage(conversationType, targetId, callback.convert())
    }

    /**
     * Single-conversation unread count, delivered as an Int through the converted callback.
     */
    override fun getUnreadCount(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Int>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getUnreadCount(conversationType, targetId, callback.convert())
    }

    /**
     * Overload taking several conversation types and containBlocked. The array and the flag are
     * forwarded unchanged.
     */
    override fun getUnreadCount(
        conversationTypes: Array<Conversation.ConversationType>,
        containBlocked: Boolean,
        callback: RongIMClient.ResultCallback<Int>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getUnreadCount(conversationTypes, containBlocked, callback.convert())
    }

    /**
     * A null containBlocked is sent as false, the same default clearConversationsByTag uses for
     * its flag.
     */
    override fun getUnreadCountByTag(
        tagId: String?,
        containBlocked: Boolean?,
        resultCallback: IRongCoreCallback.ResultCallback<Int>?
    ) {
        RongCoreClient.getInstance().getUnreadCountByTag(tagId, containBlocked ?: false, resultCallback)
    }

    /**
     * Forwarded unchanged; the list result may be null.
     */
    override fun getUnreadMentionedMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<MutableList<Message>?>
    ) {
        io.rong.imlib.RongIMClient.getInstance().getUnreadMentionedMessages(conversationType, targetId, callback.convert())
    }

    /**
     * Only initOption.enablePush is read here. The context and appKey go straight to the SDK's
     * static init.
     */
    override fun init(context: Context, appKey: String, initOption: InitOption) {
        io.rong.imlib.RongIMClient.init(context, appKey, initOption.enablePush)
    }

    /**
     * This overload passes no sentTime; the next overload adds it explicitly.
     */
    override fun insertIncomingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        senderUserId: String,
        receivedStatus: Message.ReceivedStatus,
        content: MessageContent,
        resultCallback: RongIMClient.ResultCallback<Message?>?
    ) {
        // The converted callback is created only when resultCallback is non-null.
        io.rong.imlib.RongIMClient.getInstance()
            .insertIncomingMessage(
                type, targetId, senderUserId,
                receivedStatus, content, resultCallback?.convert()
            )
    }

    /**
     * Same as the previous overload, with sentTime placed before the callback.
     */
    override fun insertIncomingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        senderUserId: String,
        receivedStatus: Message.ReceivedStatus,
        content: MessageContent,
        sentTime: Long,
        resultCallback: RongIMClient.ResultCallback<Message?>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .insertIncomingMessage(
                type, targetId, senderUserId,
                receivedStatus, content, sentTime, resultCallback?.convert()
            )
    }

    /**
     * Outgoing insert without a sender id. The sent status and content are forwarded unchanged.
     */
    override fun insertOutgoingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent,
        resultCallback: RongIMClient.ResultCallback<Message?>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .insertOutgoingMessage(
                type, targetId,
                sentStatus, content, resultCallback?.convert()
            )
    }

    /**
     * Adds an explicit sentTime, and is otherwise identical to the previous overload.
     */
    override fun insertOutgoingMessage(
        type: Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent,
        sentTime: Long,
        resultCallback: RongIMClient.ResultCallback<Message?>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .insertOutgoingMessage(
                type, targetId,
                sentStatus, content, sentTime, resultCallback?.convert()
            )
    }

    /**
     * Delegates directly. No report is made, and the stored listener and session id are left in
     * place.
     */
    override fun logout() {
        io.rong.imlib.RongIMClient.getInstance().logout()
    }

    /**
     * Same null-callback rule as the cancel calls.
     */
    override fun pauseDownloadMediaMessage(
        message: Message,
        callback: RongIMClient.OperationCallback?
    ) {
        io.rong.imlib.RongIMClient.getInstance().pauseDownloadMediaMessage(message, callback?.convert())
    }

    /**
     * pushContent is forwarded as given, and the converted callback receives the SDK's
     * RecallNotificationMessage or null.
     */
    override fun recallMessage(
        message: Message,
        pushContent: String,
        callback: RongIMClient.ResultCallback<RecallNotificationMessage?>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().recallMessage(message, pushContent, callback?.convert())
    }

    /**
     * Static SDK registration of one content class. The list overload below registers several
     * classes in one call.
     */
    override fun registerMessageType(messageContentClass: Class<out MessageContent>) {
        io.rong.imlib.RongIMClient.registerMessageType(messageContentClass)
    }

    override fun registerMessageType(messageContentClassList: List<Class<out MessageContent>>) {
        io.rong.imlib.RongIMClient.registerMessageType(messageContentClassList)
    }

    /**
     * Forwarded unchanged with the safe-call conversion of the callback.
     */
    override fun removeConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().removeConversation(conversationType, targetId, callback?.convert())
    }

    /**
     * The list may contain null identifiers, and they are forwarded to the SDK as they are.
     */
    override fun removeConversationsFromTag(
        tagId: String?,
        conversationIdentifierList: List<ConversationIdentifier?>?,
        operationCallback: IRongCoreCallback.OperationCallback?
    ) {
        RongCoreClient.getInstance()
            .removeConversationsFromTag(tagId, conversationIdentifierList, operationCallback)
    }

    /**
     * Only the callback is passed, converted when it is non-null.
     */
    override fun removeNotificationQuietHours(callback: RongIMClient.OperationCallback?) {
        io.rong.imlib.RongIMClient.getInstance().removeNotificationQuietHours(callback?.convert())
    }

    /**
     * Counterpart of addOnReceiveMessageListener and uses the same static SDK API.
     */
    override fun removeOnReceiveMessageListener(listener: OnReceiveMessageWrapperListener) {
        io.rong.imlib.RongIMClient.removeOnReceiveMessageListener(listener)
    }

    /**
     * Core call; tagId may be null.
     */
    override fun removeTag(tagId: String?, operationCallback: IRongCoreCallback.OperationCallback?) {
        RongCoreClient.getInstance().removeTag(tagId, operationCallback)
    }

    /**
     * Removes several tag ids from one conversation. The mutable list is forwarded as the same
     * object.
     */
    override fun removeTagsFromConversation(
        conversationIdentifier: ConversationIdentifier?,
        tagIds: MutableList<String>?,
        operationCallback: IRongCoreCallback.OperationCallback?
    ) {
        RongCoreClient.getInstance().removeTagsFromConversation(conversationIdentifier, tagIds, operationCallback)
    }

    /**
     * Saves the given content as the draft. A null callback stays null.
     */
    override fun saveTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String,
        content: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, content, callback?.convert())
    }

    /**
     * keyword, count and beginTime are forwarded unchanged. The result list may be null.
     */
    override fun searchMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        keyword: String,
        count: Int,
        beginTime: Long,
        callback: RongIMClient.ResultCallback<MutableList<Message>?>
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .searchMessages(conversationType, targetId, keyword, count, beginTime, callback.convert())
    }

    override fun sendDirectionalMediaMessage(
        message: Message,
        userIds: Array<out String?>,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMediaMessageCallback?
    ) {
        // The send report receives the user id or an empty string, the mapped type (anything other
        // than PRIVATE, GROUP or SYSTEM reports as Private), the target id, msgLocalId and the
        // object name that MessageUtils reads from the message.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // The caller's callback is shadowed by the wrapper that holds the session id, so the SDK
        // call below receives the wrapper.
        @Suppress("NAME_SHADOWING") val callback = SendDirectionalMediaMessageCallback2(
            sessionId, callback
        )
        // A null or empty msgLocalId leaves the message unchanged. Otherwise expansion is enabled,
        // moLocalMessageId is added to the current expansion or to a new map, and a new HashMap of
        // the result is set. For example, k=v becomes k=v plus moLocalMessageId; an existing value
        // for that key is replaced.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // Media directional sends go through RongIMClient, while the two sendDirectionalMessage
        // overloads below use RongCoreClient.
        io.rong.imlib.RongIMClient.getInstance()
            .sendDirectionalMediaMessage(message, userIds, pushContent, pushData, callback)
    }

    override fun sendDirectionalMessage(
        type: Conversation.ConversationType,
        targetId: String,
        content: MessageContent,
        userIds: Array<out String?>,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // The Message is built here from targetId, type and content, so the report and the
        // expansion tag both act on this new object.
        val message = Message.obtain(targetId, type, content)
        // Same report arguments as the other send paths, all read from the freshly built message.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // The wrapper holding the session id replaces the caller's callback for the rest of the
        // method.
        @Suppress("NAME_SHADOWING") val callback = SendDirectionalMessageCallback2(
            sessionId, callback
        )
        // Expansion tagging follows the same rule as in the media send: it applies only when
        // msgLocalId is non-empty.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // Sent through RongCoreClient, with the wrapper from above as its callback.
        RongCoreClient.getInstance()
            .sendDirectionalMessage(message, userIds, pushContent, pushData, callback)
    }

    override fun sendDirectionalMessage(
        message: Message,
        userIds: Array<out String?>,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // Message-based overload; the report values are read from the given message.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // Wrapped in SendDirectionalMessageCallback4 together with the session id.
        @Suppress("NAME_SHADOWING") val callback = SendDirectionalMessageCallback4(
            sessionId, callback
        )
        // Tags the caller's own message object, so the caller sees the added expansion after this
        // call.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // Core-client directional send with the wrapped callback.
        RongCoreClient.getInstance()
            .sendDirectionalMessage(message, userIds, pushContent, pushData, callback)
    }

    override fun sendMediaMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMediaMessageCallback?
    ) {
        // Opens the send report before the message is tagged, using the current user id or an
        // empty string.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // SendMediaMessageCallback2 carries the session id into the media send result.
        @Suppress("NAME_SHADOWING") val callback = SendMediaMessageCallback2(
            sessionId, callback
        )
        // Adds moLocalMessageId only for a non-empty msgLocalId. The caller's message object is
        // modified.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // The SDK receives the wrapper in place of the caller's callback.
        io.rong.imlib.RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, callback)
    }

    /**
     * Same flow as the previous overload, but the callback is the WithUploader variant, wrapped in
     * SendMediaMessageCallback4.
     */
    override fun sendMediaMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMediaMessageCallbackWithUploader?
    ) {
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // The caller's uploader-capable callback is held inside the wrapper together with the
        // session id.
        @Suppress("NAME_SHADOWING") val callback = SendMediaMessageCallback4(
            sessionId, callback
        )
        // Same conditional expansion tagging as the other send paths.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // The SDK receives the message, already tagged when msgLocalId is non-empty, along with
        // the wrapper.
        io.rong.imlib.RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData, callback)
    }

    override fun sendMessage(
        type: Conversation.ConversationType,
        targetId: String,
        content: MessageContent,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // The message is built locally from targetId, type and content before it is reported or
        // tagged.
        val message = Message.obtain(targetId, type, content)
        // Report arguments come from the new message, with an empty string standing in for a null
        // user id.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // SendMessageCallback2 holds the session id and the caller's callback.
        @Suppress("NAME_SHADOWING") val callback = SendMessageCallback2(
            sessionId, callback
        )
        // Tags the built message only when msgLocalId is non-empty.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }

        // Sends the built message with the wrapped callback.
        io.rong.imlib.RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback)
    }

    override fun sendMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // Here the expansion tag is written before the report is opened, the reverse of the
        // overloads above. The report still takes msgLocalId directly either way.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // Report opened after tagging, with the same arguments as the other send paths.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // Wrapped in SendMessageCallback4 with the session id.
        @Suppress("NAME_SHADOWING") val callback = SendMessageCallback4(
            sessionId, callback
        )
        io.rong.imlib.RongIMClient.getInstance()
            .sendMessage(message, pushContent, pushData, callback)
    }

    override fun sendMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        option: SendMessageOption?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // Tags the message first, as in the previous overload, and only for a non-empty
        // msgLocalId.
        if (!msgLocalId.isNullOrEmpty()) {
            message.setCanIncludeExpansion(true)
            val expansion: MutableMap<String, String> = message.expansion ?: HashMap()
            expansion["moLocalMessageId"] = msgLocalId
            message.setExpansion(HashMap(expansion))
        }
        // Report opened after tagging.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (message.conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            message.targetId,
            msgLocalId,
            MessageUtils.getObjectNameFromMessage(message)
        )
        // SendMessageCallback6 carries the session id for this option-based send.
        @Suppress("NAME_SHADOWING") val callback = SendMessageCallback6(
            sessionId, callback
        )
        // option may be null and is passed to the SDK unchanged.
        io.rong.imlib.RongIMClient.getInstance()
            .sendMessage(message, pushContent, pushData, option, callback)
    }

    override fun sendReadReceiptMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // The read-receipt report carries only the user, the mapped type and targetId, with no
        // local id and no object name.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            targetId
        )
        // timestamp is forwarded unchanged. The SendReadReceiptMessageCallback wrapper receives
        // the session id and the caller's callback, which may be null.
        io.rong.imlib.RongIMClient.getInstance()
            .sendReadReceiptMessage(
                conversationType, targetId, timestamp,
                SendReadReceiptMessageCallback(
                    sessionId, callback
                )
            )
    }

    /**
     * Read-receipt requests open no send report; the callback is only converted.
     */
    override fun sendReadReceiptRequest(message: Message, callback: RongIMClient.OperationCallback?) {
        io.rong.imlib.RongIMClient.getInstance().sendReadReceiptRequest(message, callback?.convert())
    }

    override fun sendReadReceiptResponse(
        type: Conversation.ConversationType,
        targetId: String,
        messageList: List<Message>,
        callback: RongIMClient.OperationCallback?
    ) {
        // The message list is forwarded unchanged, and no report is made.
        io.rong.imlib.RongIMClient.getInstance().sendReadReceiptResponse(type, targetId, messageList, callback?.convert())
    }

    override fun sendTypingStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        typingContentType: String
    ) {
        // Opens a send report with the user, mapped type and targetId, like the read-receipt send.
        val sessionId = IMLogReportManager.reportRongSendMessageCP1(
            getCurrentUserId() ?: "",
            when (conversationType) {
                Conversation.ConversationType.PRIVATE -> ConversationType.Private
                Conversation.ConversationType.GROUP -> ConversationType.Group
                Conversation.ConversationType.SYSTEM -> ConversationType.System
                else -> ConversationType.Private
            },
            targetId
        )
        // The SDK call takes no callback, so success is reported as soon as it returns. If the
        // call throws, the success report is skipped.
        io.rong.imlib.RongIMClient.getInstance().sendTypingStatus(conversationType, targetId, typingContentType)
        IMLogReportManager.reportRongSendMessageSuccess(sessionId)
    }

    /**
     * Only stores the listener, with no SDK call. The init-block listener reads this field on each
     * change, so the new listener takes effect with the next status change.
     */
    override fun setConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener?) {
        connectionListener = listener
    }

    /**
     * The new notificationStatus is forwarded unchanged, and the converted callback receives the
     * resulting status.
     */
    override fun setConversationNotificationStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        notificationStatus: Conversation.ConversationNotificationStatus,
        callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().setConversationNotificationStatus(conversationType, targetId, notificationStatus, callback?.convert())
    }

    /**
     * A non-null listener is wrapped so that a null status array from the SDK reaches it as an
     * empty array. Null clears the SDK listener.
     */
    override fun setConversationStatusListener(listener: RongIMClient.ConversationStatusListener?) {
        if (listener != null) {
            io.rong.imlib.RongIMClient.getInstance().setConversationStatusListener {
                listener.onStatusChanged(it ?: emptyArray())
            }
        } else {
            io.rong.imlib.RongIMClient.getInstance().setConversationStatusListener(null)
        }
    }

    /**
     * Overload without needCreate; all arguments are forwarded unchanged.
     */
    override fun setConversationToTop(
        conversationType: Conversation.ConversationType,
        id: String,
        isTop: Boolean,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().setConversationToTop(conversationType, id, isTop, callback?.convert())
    }

    /**
     * needCreate is forwarded as given, before the converted callback.
     */
    override fun setConversationToTop(
        conversationType: Conversation.ConversationType,
        id: String,
        isTop: Boolean,
        needCreate: Boolean,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance()
            .setConversationToTop(
                conversationType, id, isTop, needCreate, callback?.convert()
            )
    }

    /**
     * The core listener type is passed straight to the SDK without a wrapper, and null is
     * forwarded as null.
     */
    override fun setMessageBlockListener(listener: IRongCoreListener.MessageBlockListener?) {
        io.rong.imlib.RongIMClient.getInstance().setMessageBlockListener(listener)
    }

    /**
     * A non-null listener is wrapped in SetMessageExpansionListenerCallback, while null clears the
     * SDK listener.
     */
    override fun setMessageExpansionListener(listener: RongIMClient.MessageExpansionListener?) {
        if (listener != null) {
            io.rong.imlib.RongIMClient.getInstance()
                .setMessageExpansionListener(SetMessageExpansionListenerCallback(listener))
        } else {
            io.rong.imlib.RongIMClient.getInstance().setMessageExpansionListener(null)
        }
    }

    /**
     * Stores value as the extra of the given local message id.
     */
    override fun setMessageExtra(
        messageId: Int,
        value: String,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().setMessageExtra(messageId, value, callback?.convert())
    }

    /**
     * Forwarded unchanged, with a null-safe conversion of the callback.
     */
    override fun setMessageReceivedStatus(
        messageId: Int,
        receivedStatus: Message.ReceivedStatus,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().setMessageReceivedStatus(messageId, receivedStatus, callback?.convert())
    }

    /**
     * The message, with whatever sent status the caller set on it, is forwarded unchanged.
     */
    override fun setMessageSentStatus(
        message: Message,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        io.rong.imlib.RongIMClient.getInstance().setMessageSentStatus(message, callback?.convert())
    }

    /**
     * startTime may be null, and spanMinutes is forwarded as given.
     */
    override fun setNotificationQuietHours(
        startTime: String?,
        spanMinutes: Int,
        callback: RongIMClient.OperationCallback?
    ) {
        io.rong.imlib.RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, callback?.convert())
    }

    /**
     * Uses the SDK's static setter. A recall reaches the listener with both the message and its
     * notification.
     */
    override fun setOnRecallMessageListener(listener: RongIMClient.OnRecallMessageListener?) {
        if (listener != null) {
            io.rong.imlib.RongIMClient.setOnRecallMessageListener { message, recallNotificationMessage ->
                listener.onMessageRecalled(message, recallNotificationMessage)
            }
        } else {
            io.rong.imlib.RongIMClient.setOnRecallMessageListener(null)
        }
    }

    /**
     * Instance setter; the destruction message is forwarded to the listener unchanged.
     */
    override fun setOnReceiveDestructionMessageListener(listener: RongIMClient.OnReceiveDestructionMessageListener?) {
        if (listener != null) {
            io.rong.imlib.RongIMClient.getInstance().setOnReceiveDestructionMessageListener {
                listener.onReceive(it)
            }
        } else {
            io.rong.imlib.RongIMClient.getInstance().setOnReceiveDestructionMessageListener(null)
        }
    }

    /**
     * The level is forwarded as is, with no range check.
     */
    override fun setRLogLevel(pLevel: Int) {
        io.rong.imlib.RongIMClient.getInstance().setRLogLevel(pLevel)
    }

    /**
     * Static setter. A non-null listener is wrapped in SetReadReceiptListenerCallback, and null
     * clears it.
     */
    override fun setReadReceiptListener(listener: RongIMClient.ReadReceiptListener?) {
        if (listener != null) {
            io.rong.imlib.RongIMClient.setReadReceiptListener(SetReadReceiptListenerCallback(listener))
        } else {
            io.rong.imlib.RongIMClient.setReadReceiptListener(null)
        }
    }

    /**
     * fileServer may be null. Both values go to the static SDK setter unchanged.
     */
    override fun setServerInfo(naviServer: String, fileServer: String?) {
        io.rong.imlib.RongIMClient.setServerInfo(naviServer, fileServer)
    }

    /**
     * Forwarded to the static SDK setter as given.
     */
    override fun setStatisticDomain(domain: String) {
        io.rong.imlib.RongIMClient.setStatisticDomain(domain)
    }

    override fun setSyncConversationReadStatusListener(
        listener: RongIMClient.SyncConversationReadStatusListener?
    ) {
        if (listener != null) {
            // Both values are asserted non-null before the call, so a null type or targetId from
            // the SDK throws NullPointerException here instead of reaching the listener.
            io.rong.imlib.RongIMClient.getInstance().setSyncConversationReadStatusListener{ type, targetId ->
                listener.onSyncConversationReadStatus(type!!, targetId!!)
            }
        } else {
            io.rong.imlib.RongIMClient.getInstance().setSyncConversationReadStatusListener(null)
        }
    }

    override fun setTypingStatusListener(listener: RongIMClient.TypingStatusListener?) {
        if (listener != null) {
            // Static setter. The type, target and status set reach the listener unchanged.
            io.rong.imlib.RongIMClient.setTypingStatusListener { type, targetId, typingStatusSet ->
                listener.onTypingStatusChanged(type, targetId, typingStatusSet)
            }
        } else {
            io.rong.imlib.RongIMClient.setTypingStatusListener(null)
        }
    }

    /**
     * The callback is required and converted directly; its result type allows null.
     */
    override fun supportResumeBrokenTransfer(
        url: String,
        callback: RongIMClient.ResultCallback<Boolean?>
    ) {
        io.rong.imlib.RongIMClient.getInstance().supportResumeBrokenTransfer(url, callback.convert())
    }

    /**
     * The timestamp is forwarded unchanged to the SDK.
     */
    override fun syncConversationReadStatus(
        type: Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: RongIMClient.OperationCallback?
    ) {
        io.rong.imlib.RongIMClient.getInstance().syncConversationReadStatus(type, targetId, timestamp, callback?.convert())
    }

    override fun updateMessageExpansion(
        expansion: MutableMap<String, String>,
        messageUId: String,
        callback: RongIMClient.OperationCallback?
    ) {
        // The expansion map and uid are forwarded as given. Unlike the send paths, this method
        // adds no moLocalMessageId key.
        io.rong.imlib.RongIMClient.getInstance().updateMessageExpansion(expansion, messageUId, callback?.convert())
    }

    /**
     * Core tag update; the nullable tagInfo and callback are both forwarded unchanged.
     */
    override fun updateTag(tagInfo: TagInfo?, operationCallback: IRongCoreCallback.OperationCallback?) {
        RongCoreClient.getInstance().updateTag(tagInfo, operationCallback)
    }

}
