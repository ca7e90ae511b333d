/*
 * Translates Rong-style client calls into IMClient calls and turns IMClient results and events
 * back into Rong types, so callers written against the Rong API keep working. Most request methods
 * first map the Rong conversation type with IMCompatUtils.toSelfConversationType, convert the
 * target with toConversationId, call IMClient, then pass the result through converters such as
 * toRongMessage and toRongIMError to the caller's callback. Events flow the other way: the
 * listeners registered in init convert each IMClient event and hand it to the listener fields or
 * to messageListenerList. Group sends pass a mapping check against IMProxyDataUtils, which
 * syncGetIdMapping can fill from an app-supplied delegate, and most sends and inserts run on
 * imWorker.
 */
package com.elvaren.improxy.compat.imlib

import android.app.Application
import android.content.Context

import com.elvaren.improxy.compat.imlib.common.IMCompatUtils
import com.elvaren.improxy.compat.imlib.common.IMIdType
import com.elvaren.improxy.compat.imlib.common.IMProxyDataUtils
import com.elvaren.improxy.compat.imlib.common.MessageTranslator
import com.elvaren.improxy.compat.imlib.common.MessageUtils
import com.elvaren.improxy.compat.imlib.common.toConversationId
import com.elvaren.improxy.compat.imlib.common.toNotificationStatus
import com.elvaren.improxy.compat.imlib.common.toRongConnectErrorCode
import com.elvaren.improxy.compat.imlib.common.toRongConnectionStatus
import com.elvaren.improxy.compat.imlib.common.toRongConversation
import com.elvaren.improxy.compat.imlib.common.toRongConversationStatusTag
import com.elvaren.improxy.compat.imlib.common.toRongConversationType
import com.elvaren.improxy.compat.imlib.common.toRongCoreError
import com.elvaren.improxy.compat.imlib.common.toRongIMError
import com.elvaren.improxy.compat.imlib.common.toRongMessage
import com.elvaren.improxy.compat.imlib.common.toRongTagInfo
import com.elvaren.improxy.compat.imlib.common.toSelfMessageContent
import com.elvaren.improxy.compat.imlib.common.toSelfMessageReceivedStatus
import com.elvaren.improxy.compat.imlib.common.toSelfReadStatus
import com.elvaren.improxy.compat.imlib.common.toSelfSendStatus
import com.elvaren.improxy.compat.imlib.common.toSelfTagInfo
import com.elvaren.momarsd.clientlike.IMClient
import com.elvaren.momarsd.clientlike.client.proxy.imWorker
import com.elvaren.momarsd.clientlike.model.ConnectOption
import com.elvaren.momarsd.clientlike.model.ErrorCode
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.InitOption
import com.elvaren.momarsd.clientlike.model.MuteType
import com.elvaren.momarsd.clientlike.model.ReceivedProfile
import com.elvaren.momarsd.clientlike.model.message.ReadConversationMessage
import com.elvaren.momarsd.clientlike.utils.IMUtils
import com.elvaren.momarsd.clientlike.utils.LogUtils

import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.ConversationTagInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.RemoteHistoryMsgOption
import io.rong.imlib.model.SendMessageOption
import io.rong.imlib.model.TagInfo
import io.rong.imlib.rtc.RoomUserStateMessage
import io.rong.imlib.typingmessage.TypingStatus
import io.rong.imlib.typingmessage.TypingStatusMessage
import io.rong.message.BlockMessage
import io.rong.message.CommandMessage
import io.rong.message.CommandNotificationMessage
import io.rong.message.ContactNotificationMessage
import io.rong.message.DeliverMessage
import io.rong.message.DestructionCmdMessage
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.GroupDeliverReportMessage
import io.rong.message.GroupNotificationMessage
import io.rong.message.GroupReadReceiptV2Message
import io.rong.message.HQVoiceMessage
import io.rong.message.HandshakeMessage
import io.rong.message.HistoryDividerMessage
import io.rong.message.ImageMessage
import io.rong.message.InformationNotificationMessage
import io.rong.message.LogCmdMessage
import io.rong.message.MessageExpansionMessage
import io.rong.message.ProfileNotificationMessage
import io.rong.message.QueryContentMessage
import io.rong.message.QueryUidMessage
import io.rong.message.ReadReceiptMessage
import io.rong.message.ReadReceiptRequestMessage
import io.rong.message.ReadReceiptResponseMessage
import io.rong.message.RecallCommandMessage
import io.rong.message.RecallNotificationMessage
import io.rong.message.ReferenceMessage
import io.rong.message.RichContentMessage
import io.rong.message.SuspendMessage
import io.rong.message.SyncReadStatusMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.CoroutineDispatchers2

/**
 * Adapter that serves the Rong client API on top of IMClient. It is a Kotlin object, so the init
 * block below runs once, on first access, and every listener it registers with IMClient stays
 * registered for the life of the process.
 */
object SelfIMClientProxyImpl : IIMClientProxy {

    /**
     * Listeners are called in the order they were added, and the same instance can be added more
     * than once.
     */
    @JvmField
    val messageListenerList: MutableList<OnReceiveMessageWrapperListener> = CopyOnWriteArrayList()
    /**
     * Single slot set by setConversationStatusListener. The conversation status listener
     * registered in init reads it on every event, so a replacement applies from the next event on
     * and null drops events.
     */
    @JvmField
    var conversationStatusListener: RongIMClient.ConversationStatusListener? = null
    /**
     * Read only by needInternalHandlerMessage. Typing messages are withheld from
     * messageListenerList whether or not this is set.
     */
    @JvmField
    var typingStatusListener: RongIMClient.TypingStatusListener? = null
    /**
     * Called from init's expansion listener, with the IMClient uid turned into a String. When it
     * is null, expansion updates are dropped.
     */
    @JvmField
    var messageExpansionListener: RongIMClient.MessageExpansionListener? = null
    /**
     * Receives each incoming ReadReceiptMessage from handlerInternalMessage. It is the only place
     * such messages can reach app code.
     */
    @JvmField
    var readReceiptListener: RongIMClient.ReadReceiptListener? = null
    /**
     * Gets every IMClient connection change after toRongConnectionStatus. Only the last listener
     * set is kept, and null drops the changes.
     */
    @JvmField
    var connectionListener: RongIMClient.ConnectionStatusListener? = null
    /**
     * Called from init's recall listener with the recalled message and the recall notice built
     * from it. Set through setOnRecallMessageListener.
     */
    @JvmField
    var recallMessageDelegate: RongIMClient.OnRecallMessageListener? = null
    /**
     * Set by setSyncMissMappingListener and invoked only inside syncGetIdMapping. It gets the id
     * type and ids and returns pairs to store, or null.
     */
    @JvmField
    var syncGetIdMappingDelegate: ((IMIdType, List<String>) -> Map<String, String>?)? = null
    /**
     * Read by every history query; it changes only through enableRemoteHistoryMessage.
     */
    @JvmField
    var enableRemoteHistoryMessage = false

    /**
     * The lambdas below read the object's fields each time they run, not once at registration. A
     * listener set later through the setters is therefore used for every event after that.
     */
    init {
        // Every incoming IMClient message is converted to a Rong Message once, and that same
        // instance goes to the internal handlers and then to each registered listener.
        val receiveMessageListener = { message: com.elvaren.momarsd.clientlike.model.message.Message, profile: ReceivedProfile ->
            val rongMessage = message.toRongMessage()
            if (!handlerInternalMessage(rongMessage, profile) && !needInternalHandlerMessage(rongMessage)) {
                // CopyOnWriteArrayList iterates over a snapshot. A listener that adds or removes
                // listeners during this loop changes only later deliveries and causes no
                // ConcurrentModificationException.
                messageListenerList.forEach {
                    // Each listener gets the same rongMessage and profile objects, so a change
                    // that one listener makes to the message is seen by the listeners after it.
                    it.onReceivedMessage(rongMessage, profile)
                }
            }
        }
        IMClient.getInstance().addOnReceiveMessageListener(receiveMessageListener)
        // Each status is converted on arrival. When connectionListener is null the change is
        // dropped, but getCurrentConnectionStatus still reads the current value from IMClient.
        IMClient.getInstance().addConnectionStatusListener { status ->
            connectionListener
                ?.onChanged(status.toRongConnectionStatus())
        }
        // Each IMClient conversation status is copied field by field into Rong's
        // ConversationStatus. Only the tag and the conversation type go through converters;
        // operator, timestamp, target and value map are passed as they are.
        IMClient.getInstance().addConversationStatusListener { statusSet ->
            val set = mutableSetOf<io.rong.imlib.model.ConversationStatus>()
            // A null status set is delivered as an empty set, not skipped.
            statusSet?.forEach {
                set.add(
                    io.rong.imlib.model.ConversationStatus(
                        it.operatorId,
                        it.tag.toRongConversationStatusTag(),
                        it.timestamp,
                        it.targetId,
                        it.type.toRongConversationType(),
                        it.valueMap,
                    )
                )
            }
            // One onChanged call per IMClient event, carrying the whole converted batch as a set.
            // With no listener set, the converted set is discarded.
            conversationStatusListener?.onChanged(set)
        }
        // Registers the built-in Rong content classes through registerMessageType, in the same
        // init pass that sets up the listeners.
        registerRongInternalMessage()
        // The expansion map is passed on unchanged, and only the uid is converted with toString to
        // fit the Rong listener's String parameter.
        IMClient.getInstance().addMessageExpansionListener { messageExpansion, messageUid ->
            messageExpansionListener?.onMessageExpansionUpdated(messageExpansion, messageUid.toString())
        }
        IMClient.getInstance().addRecallMessageListener { message ->
            val rongMessage = message.toRongMessage(false)
            // The recall notice is built from the recalled message's sender, sent time and object
            // name.
            val recallNotificationMessage = RecallNotificationMessage(
                rongMessage.senderUserId,
                rongMessage.sentTime,
                rongMessage.objectName
            )
            // With no delegate set, the message and notice are still built and then discarded.
            recallMessageDelegate?.onMessageRecalled(rongMessage, recallNotificationMessage)
        }
    }

    /**
     * Returns true when no mapping is required or one exists. A null or empty targetId, or a null
     * type, skips the check and counts as mapped. Only GROUP conversations can fail, because
     * suspendGetSelfId returns the targetId unchanged for every other type.
     */
    internal suspend fun checkTargetIdMapping(
        targetId: String?,
        conversationType: io.rong.imlib.model.Conversation.ConversationType?,
    ): Boolean {
        // An empty id or null type returns true, so getMappingError gives null and the send goes
        // ahead without any lookup.
        if (targetId.isNullOrEmpty() || conversationType == null) {
            return true
        }
        // For an unmapped group id, suspendGetSelfId returns null and this returns false. For a
        // private chat it returns the same id, so this is true without any lookup.
        return suspendGetSelfId(targetId, conversationType) != null
    }

    /**
     * Turns a failed mapping check into QUERY_GROUP_ID_MAPPING_ERROR carrying the targetId. It
     * returns null when sending may proceed.
     */
    internal suspend fun getMappingError(
        targetId: String?,
        conversationType: io.rong.imlib.model.Conversation.ConversationType?,
    ): IMError? {
        if (!checkTargetIdMapping(targetId, conversationType)) {
            // The returned error is later passed through toRongIMError by sendMessage before it
            // reaches the send callback.
            return ErrorCode.fromCode(ErrorCode.QUERY_GROUP_ID_MAPPING_ERROR.code, targetId)
        }
        return null
    }

    /**
     * Resolves the id used on the IMClient side. Non-group ids pass through as they are, and group
     * ids go through the stored mapping, where null means no mapping is known yet.
     */
    private suspend fun suspendGetSelfId(
        targetId: String,
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
    ): String? {
        // Only GROUP consults the mapping. Every other type returns at once without suspending or
        // switching dispatcher.
        if (conversationType != io.rong.imlib.model.Conversation.ConversationType.GROUP) {
            return targetId
        }
        // The lookup runs on CoroutineDispatchers2's dispatcher and resumes the caller with its
        // result. The caller suspends and no thread is blocked while it waits.
        return suspendCancellableCoroutine { continuation ->
            CoroutineScope(CoroutineDispatchers2.dispatcher()).launch {
                // group ids are resolved through the stored id mapping
                continuation.resume(IMProxyDataUtils.getMappingId(targetId))
            }
        }
    }

    override fun setServerInfo(naviServer: String, fileServer: String?) {
    }

    /**
     * Fetches one conversation and converts it with toRongConversation. A null conversation from
     * IMClient leads to neither onSuccess nor onError. An unmappable type fails at once with
     * PARAMETER_ERROR, and IMClient is not called.
     */
    override fun getConversation(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Conversation>,
    ) {
        // toSelfConversationType returns null for Rong types that IMClient has no counterpart for.
        // That null is the only argument check this method makes.
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if (selfConversationType != null) {
            IMClient.getInstance().getConversation(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = {
                    it?.let {
                        callback.onSuccess(it.toRongConversation())
                    }
                },
                onError = { imError ->
                    callback.onError(imError?.toRongIMError())
                }
            )
        } else callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
    }

    /**
     * Every call reports null through onCallback without asking IMClient. The type and targetId
     * are not read.
     */
    override fun getTextMessageDraft(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<String>,
    ) {
        callback.onCallback(null)
    }

    override fun saveTextMessageDraft(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        content: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        TODO("Not yet implemented")
    }

    override fun clearTextMessageDraft(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The Int message id is taken as IMClient's local database id and widened to Long. A null
     * lookup result invokes no callback.
     */
    override fun getMessage(messageId: Int, callback: RongIMClient.ResultCallback<Message>) {
        IMClient.getInstance().getMessageByDbId(
            messageId.toLong(),
            onSuccess = {
                it?.let {
                    callback.onSuccess(it.toRongMessage())
                }
            },
            onError = { imError ->
                callback.onError(imError?.toRongIMError())
            }
        )
    }


    override fun getRemoteHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        remoteHistoryMsgOption: RemoteHistoryMsgOption,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        TODO("Not yet implemented")
    }

    override fun getRemoteHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        dateTime: Long,
        count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        TODO("Not yet implemented")
    }

    override fun getHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        objectName: String,
        oldestMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * It shares the List overload's type check, direction handling and the
     * enableRemoteHistoryMessage flag, because all of its work happens there.
     */
    override fun getHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        objectName: String,
        baseMessageId: Int,
        count: Int,
        direction: RongCommonDefine.GetMessageDirection,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        // The single object name is wrapped in a list and the base message id is widened to Long.
        // It then occupies the timestamp parameter of the list overload.
        getHistoryMessages(
            conversationType,
            targetId,
            listOf(objectName),
            baseMessageId.toLong(),
            count,
            direction,
            callback
        )
    }

    /**
     * Queries history for the given object names, starting from timestamp. direction is turned
     * into a boolean that is true only for GetMessageDirection.FRONT, so every other direction
     * takes the false path. enableRemoteHistoryMessage is read when the call is made.
     */
    override fun getHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        objectNames: List<String>,
        timestamp: Long,
        count: Int,
        direction: RongCommonDefine.GetMessageDirection,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            // IMClient's list is converted one element at a time with toRongMessage and keeps its
            // order. A null list invokes no callback.
            IMClient.getInstance().getHistoryMessages(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                objectNames,
                timestamp,
                direction == RongCommonDefine.GetMessageDirection.FRONT,
                count,
                enableRemote = enableRemoteHistoryMessage,
                onSuccess = { imList ->
                    imList?.let { list ->
                        callback.onSuccess(list.map { it.toRongMessage() })
                    }
                },
                onError = { imError ->
                    callback.onError(imError?.toRongIMError())
                }
            )
        }else{
            // An unmappable type fails here before IMClient is called. The other history overloads
            // below follow the same rule.
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Fetches the messages around sentTime. before, after and the remote flag go to IMClient
     * unchanged, and results are converted in the order IMClient gives them.
     */
    override fun getHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        sentTime: Long,
        before: Int,
        after: Int,
        resultCallback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            // The remote flag is passed positionally here, while the other two history calls name
            // it enableRemote. Either way it is the current value of enableRemoteHistoryMessage.
            IMClient.getInstance().getHistoryMessages(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                sentTime,
                before,
                after,
                enableRemoteHistoryMessage,
                onSuccess = { imList ->
                    imList?.let { list ->
                        resultCallback.onSuccess(list.map { it.toRongMessage() })
                    }
                },
                onError = { imError ->
                    resultCallback.onError(imError?.toRongIMError())
                }
            )
        }else{
            resultCallback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * The Int oldestMessageId is widened to Long and passed with count and the remote flag. This
     * overload takes no direction, so IMClient's own default for this call applies.
     */
    override fun getHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        oldestMessageId: Int,
        count: Int,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().getHistoryMessages(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                oldestMessageId.toLong(),
                count,
                enableRemote = enableRemoteHistoryMessage,
                onSuccess = { imList->
                    imList?.let { list ->
                        callback.onSuccess(list.map { it.toRongMessage() })
                    }
                },
                onError = { imError ->
                    callback.onError(imError?.toRongIMError())
                }
            )
        }else{
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Every search reports an empty list at once. keyword, count, beginTime and the conversation
     * are not read, and IMClient is not queried.
     */
    override fun searchMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        keyword: String,
        count: Int,
        beginTime: Long,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        callback.onSuccess(listOf())
    }


    override fun getMessageByUid(uid: String, callback: RongIMClient.ResultCallback<Message>) {
        // Rong uids are treated as numeric IMClient message ids; a uid that does not parse as a
        // Long fails with PARAMETER_ERROR.
        val messageId = uid.toLongOrNull()
        // For uid "12345" the lookup uses 12345L. For "abc", toLongOrNull gives null and the else
        // branch reports PARAMETER_ERROR.
        if (messageId != null) {
            // A null message from IMClient invokes no callback. Errors are converted with
            // toRongIMError, and a null IMError reaches onError as null.
            IMClient.getInstance().getMessageByMessageId(
                messageId,
                onSuccess = {
                    it?.let { message -> callback.onSuccess(message.toRongMessage()) }
                },
                onError = { imError ->
                    callback.onError(imError?.toRongIMError())
                }
            )
        }else{
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * targetId is not read. All that reaches IMClient is the list of message ids, widened from Int
     * to Long.
     */
    override fun deleteRemoteMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        messages: Array<out Message>,
        callback: RongIMClient.OperationCallback?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            // Deletion is by each message's messageId; the conversation type is used only to
            // reject unmappable types.
            IMClient.getInstance().deleteMessagesByMessageIds(
                messages.map { it.messageId.toLong() }.toLongArray(),
                onSuccess = { callback?.onSuccess() },
                onError = { imError -> callback?.onError(imError?.toRongIMError()) }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Here the ids are local database ids, not message ids as in deleteRemoteMessages.
     */
    override fun deleteMessages(messageIds: IntArray, callback: RongIMClient.ResultCallback<Boolean>?) {
        // Each Int id is widened to Long in order. Success is reported as true, because the Rong
        // callback carries a Boolean.
        IMClient.getInstance().deleteMessagesByDbIds(
            messageIds.map { it.toLong() }.toLongArray(),
            onSuccess = {callback?.onSuccess(true)},
            onError = {imError-> callback?.onError(imError?.toRongIMError())}
        )
    }

    /**
     * Deletes every message of one conversation, named by the converted type and id, and reports
     * true on success. The conversation entry itself is removed by removeConversation, not here.
     */
    override fun deleteMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().deleteMessages(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = { callback?.onSuccess(true) },
                onError = { imError -> callback?.onError(imError?.toRongIMError())}
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Same IMClient call as deleteMessages; both delete the conversation's messages.
     */
    override fun clearMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().deleteMessages(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = { callback?.onSuccess(true) },
                onError = { imError -> callback?.onError(imError?.toRongIMError()) }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Success goes to OperationCallback.onSuccess with no value, while deleteMessages and
     * clearMessages report true on a ResultCallback.
     */
    override fun cleanHistoryMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        recordTime: Long,
        cleanRemote: Boolean,
        callback: RongIMClient.OperationCallback?
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            // Deletes messages up to recordTime. cleanRemote is not passed on.
            IMClient.getInstance().deleteMessages(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                recordTime,
                onSuccess = { callback?.onSuccess() },
                onError = { imError -> callback?.onError(imError?.toRongIMError()) }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Two IMClient calls are made one after the other. The read notice is not placed inside the
     * clear's callbacks, so it is sent whatever the clear's outcome.
     */
    override fun clearMessagesUnreadStatus(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            // The local unread count is cleared, and the callback reflects only this clear.
            IMClient.getInstance().clearUnReadMessage(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = { callback?.onSuccess(true) },
                onError = { imError -> callback?.onError(imError?.toRongIMError()) }
            )
            // also tell the server that the conversation has been read
            IMClient.getInstance().sendMessage(
                com.elvaren.momarsd.clientlike.model.message.Message.obtain(
                    selfConversationType,
                    targetId.toConversationId(selfConversationType),
                    ReadConversationMessage()
                ),
                onSuccess = {   },
                onError = {   }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Returns IMClient's first unread message of the conversation, converted with toRongMessage. A
     * null result invokes no callback.
     */
    override fun getTheFirstUnreadMessage(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Message>
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().getTheFirstUnReadMessage(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = {
                    it?.let { callback.onSuccess(it.toRongMessage()) }
                },
                onError = { imError -> callback.onError(imError?.toRongIMError()) }
            )
        }else{
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    override fun getUnreadCount(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Int>,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            // The unread count is read from the conversation record. When that record is null, no
            // callback is invoked.
            IMClient.getInstance().getConversation(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = {
                    it?.let { callback.onSuccess(it.unreadCount) }
                },
                onError = { imError -> callback.onError(imError?.toRongIMError()) }
            )
        }else{
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * The short form passes 0 as sentTime. The full overload then hands that 0 to IMClient as
     * sendTime.
     */
    override fun insertIncomingMessage(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        senderUserId: String,
        receivedStatus: Message.ReceivedStatus,
        content: MessageContent,
        resultCallback: RongIMClient.ResultCallback<Message>?,
    ) {
        // The work is scheduled on imWorker with a sentTime of 0, and the full overload then
        // schedules again.
        imWorker {
            insertIncomingMessage(
                type,
                targetId,
                senderUserId,
                receivedStatus,
                content,
                0,
                resultCallback
            )
        }
    }

    /**
     * The IMClient insert receives the received status mapped with toSelfMessageReceivedStatus and
     * the content converted with toSelfMessageContent. The stored message comes back through
     * toRongMessage.
     */
    override fun insertIncomingMessage(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        senderUserId: String,
        receivedStatus: Message.ReceivedStatus,
        content: MessageContent,
        sentTime: Long,
        resultCallback: RongIMClient.ResultCallback<Message>?,
    ) {
        // Type mapping happens inside the worker, so even the PARAMETER_ERROR reply reaches
        // resultCallback from imWorker and not from the caller's thread.
        imWorker {
            val selfConversationType = IMCompatUtils.toSelfConversationType(type)
            if (selfConversationType != null) {
                // targetId is passed both as the converted conversation id and unchanged.
                IMClient.getInstance().insertIncomingMessage(
                    selfConversationType,
                    targetId.toConversationId(selfConversationType),
                    targetId,
                    senderUserId,
                    receivedStatus.toSelfMessageReceivedStatus(),
                    content.toSelfMessageContent(),
                    sendTime = sentTime,
                    onSuccess = {
                        it?.let {
                            resultCallback?.onSuccess(it.toRongMessage())
                        }
                    },
                    onError = { imError ->
                        resultCallback?.onError(imError?.toRongIMError())
                    }
                )
            } else {
                resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            }
        }
    }

    override fun insertOutgoingMessage(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent,
        sentTime: Long,
        resultCallback: RongIMClient.ResultCallback<Message>?,
    ) {
        // The conversion and insert run on imWorker, so resultCallback is invoked from there.
        imWorker {
            val selfConversationType = IMCompatUtils.toSelfConversationType(type)
            if (selfConversationType != null) {
                // Named arguments are used here, so the converted id comes before the type in the
                // source, unlike the positional incoming insert. The send status is converted with
                // toSelfSendStatus.
                IMClient.getInstance().insertOutgoingMessage(
                    targetId = targetId.toConversationId(selfConversationType),
                    conversationType = selfConversationType,
                    senderId = "",
                    sendStatus = sentStatus.toSelfSendStatus(),
                    content = content.toSelfMessageContent(),
                    sendTime = sentTime,
                    onSuccess = {
                        it?.let {
                            resultCallback?.onSuccess(it.toRongMessage())
                        }
                    },
                    onError = { imError ->
                        resultCallback?.onError(imError?.toRongIMError())
                    }
                )
            } else {
                resultCallback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
            }
        }
    }

    /**
     * The short form gives sentTime as 0 and calls the full overload, which enters imWorker a
     * second time.
     */
    override fun insertOutgoingMessage(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        sentStatus: Message.SentStatus,
        content: MessageContent,
        resultCallback: RongIMClient.ResultCallback<Message>?,
    ) {
        imWorker {
            insertOutgoingMessage(
                type,
                targetId,
                sentStatus,
                content,
                0,
                resultCallback
            )
        }
    }

    /**
     * Builds a Rong Message from type, id and content and hands it to the five-argument
     * sendMessage. pushContent and pushData are replaced with null on the way.
     */
    override fun sendMessage(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        content: MessageContent,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?,
    ) {
        imWorker {
            val selfConversationType = IMCompatUtils.toSelfConversationType(type)
            if(selfConversationType == null ){
                // The error callback gets a null message because none has been built yet.
                callback?.onError(
                    null,
                    RongIMClient.ErrorCode.PARAMETER_ERROR
                )
            }else{
                // The Rong message is built with the original Rong type. selfConversationType is
                // used only to reject types that IMClient cannot represent.
                val message = Message.obtain(targetId, type, content)
                sendMessage(message, null, null, msgLocalId, callback)
            }
        }
    }

    /**
     * pushContent and pushData are not read in this overload. Only the message, msgLocalId and
     * callback take part in the send.
     */
    override fun sendMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?,
    ) {
        // Every send overload that delegates here gets this mapping check. A group whose id is not
        // mapped fails with the mapping error before any translation or network call.
        imWorker {
            // group messages can only be sent once the group id is mapped
            val mappingError = getMappingError(message.targetId, message.conversationType)
            if (mappingError != null) {
                // The mapping error is converted with toRongIMError, so the callback gets a Rong
                // error code. IMClient is never called on this path.
                callback?.onError(message, mappingError.toRongIMError())
            } else {
                // MessageTranslator picks a translator for this Rong message, and that translator
                // builds the IMClient message that is sent.
                val selfMessage = MessageTranslator.getTranslatorByRongMessage(message).translateToSelfMessage(message)
                // Both callbacks return the same Rong message the caller passed in; the IMClient
                // message is not converted back. msgLocalId is passed on as given.
                IMClient.getInstance().sendMessage(
                    selfMessage,
                    { callback?.onSuccess(message) },
                    { imError -> callback?.onError(message, imError?.toRongIMError()) },
                    msgLocalId
                )
            }
        }
    }

    /**
     * The SendMessageOption is not read; this routes through the five-argument sendMessage and its
     * mapping check.
     */
    override fun sendMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        option: SendMessageOption?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?,
    ) {
        // The delegation is wrapped in another imWorker call, so the five-argument overload
        // schedules once more inside it.
        imWorker {
            sendMessage(message, null, null, msgLocalId, callback)
        }
    }

    override fun sendMediaMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMediaMessageCallback?,
    ) {
        // A media send with a plain media callback goes through sendMessage, so it gets the
        // mapping check. The uploader overload below translates directly and does not.
        imWorker {
            // pushContent and pushData are dropped here too, since the call passes null for both.
            sendMessage(message, null, null, msgLocalId, callback)
        }
    }

    /**
     * Translates and sends directly. The uploader callback gets only onSuccess or onError, each
     * with the original Rong message.
     */
    override fun sendMediaMessage(
        message: Message,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMediaMessageCallbackWithUploader?,
    ) {
        imWorker {
            // Unlike sendMessage, no group id mapping check is done before this translation.
            val selfMessage = MessageTranslator.getTranslatorByRongMessage(message).translateToSelfMessage(message)
            IMClient.getInstance().sendMessage(
                selfMessage,
                { callback?.onSuccess(message) },
                { imError -> callback?.onError(message, imError?.toRongIMError()) },
                msgLocalId
            )
        }
    }

    override fun cancelSendMediaMessage(message: Message, callback: RongIMClient.OperationCallback?) {
        TODO("Not yet implemented")
    }

    /**
     * Mirrors the first sendMessage overload but forwards to the directional overload with
     * userIds. An unmappable type fails with a null message and PARAMETER_ERROR.
     */
    override fun sendDirectionalMessage(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        content: MessageContent,
        userIds: Array<String>,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?,
    ) {
        imWorker {
            val selfConversationType = IMCompatUtils.toSelfConversationType(type)
            if(selfConversationType == null ){
                callback?.onError(
                    null,
                    RongIMClient.ErrorCode.PARAMETER_ERROR
                )
            }else{
                val message = Message.obtain(targetId, type, content)
                sendDirectionalMessage(message, userIds, null, null, msgLocalId, callback)
            }
        }
    }

    override fun sendDirectionalMessage(
        message: Message,
        userIds: Array<String>,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMessageCallback?,
    ) {
        imWorker {
            // The recipient array is converted to a List for IMClient. The sends that route here
            // do not run the mapping check.
            val selfMessage = MessageTranslator.getTranslatorByRongMessage(message).translateToSelfMessage(message)
            // msgLocalId and the recipient list follow the two callbacks as positional arguments.
            // toList copies the array, so later changes to userIds do not reach IMClient.
            IMClient.getInstance().sendMessage(
                selfMessage,
                { callback?.onSuccess(message) },
                { imError -> callback?.onError(message, imError?.toRongIMError()) },
                msgLocalId,
                userIds.toList()
            )
        }
    }

    /**
     * Routes to the directional message overload. Like it, this path does no mapping check and
     * enters imWorker once more.
     */
    override fun sendDirectionalMediaMessage(
        message: Message,
        userIds: Array<String>,
        pushContent: String?,
        pushData: String?,
        msgLocalId: String?,
        callback: IRongCallback.ISendMediaMessageCallback?,
    ) {
        imWorker {
            sendDirectionalMessage(message, userIds, null, null, msgLocalId, callback)
        }
    }

    override fun cancelDownloadMediaMessage(message: Message, callback: RongIMClient.OperationCallback?) {
        TODO("Not yet implemented")
    }

    override fun pauseDownloadMediaMessage(message: Message, callback: RongIMClient.OperationCallback?) {
        TODO("Not yet implemented")
    }

    override fun downloadMediaMessage(
        message: Message,
        callback: IRongCallback.IDownloadMediaMessageCallback
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Wraps the single class in a list, so both overloads register through
     * MessageUtils.registerRongMessage.
     */
    override fun registerMessageType(messageContentClass: Class<out MessageContent>) {
        registerMessageType(listOf(messageContentClass))
    }

    override fun registerMessageType(messageContentClassList: List<Class<out MessageContent>>) {
        MessageUtils.registerRongMessage(messageContentClassList)
    }

    /**
     * Logs the option and starts IMClient with the application context cast to Application; appKey
     * is not read. The cast throws ClassCastException if applicationContext is not an Application.
     */
    override fun init(context: Context, appKey: String, initOption: InitOption) {
        LogUtils.printLogInfoToList(2, "SelfIMClientProxyImpl", "init: $initOption")
        IMClient.getInstance().init(context.applicationContext as Application, initOption)
    }

    /**
     * The connect agent is a '#'-separated string. When it has at least four segments, the fourth
     * is replaced by IMUtils.getIMSDKVersion() and the rest is kept. For example, "a#b#c#old#e"
     * becomes "a#b#c#<sdk version>#e". With fewer than four segments the agent is passed on
     * unchanged.
     */
    override fun connect(connectOption: ConnectOption, connectCallback: RongIMClient.ConnectCallback?) {
        LogUtils.printLogInfoToList(2, "SelfIMClientProxyImpl", "connect: $connectOption")
        var agent = connectOption.agent
        // split keeps empty segments. For example "a##c#d" gives four segments, "a", "", "c" and
        // "d", so its fourth segment "d" is replaced as well.
        val agentSegments = agent.split("#").toMutableList()
        if (agentSegments.size >= 4) {
            agentSegments[3] = IMUtils.getIMSDKVersion()
            agent = agentSegments.joinToString("#")
        }
        // copy keeps every other connect option and replaces only the agent.
        val finalOption = connectOption.copy(agent = agent)
        // onConnecting is forwarded as it is. onError converts with toRongConnectErrorCode, not
        // the toRongIMError used elsewhere, because ConnectCallback takes a connect error code.
        IMClient.getInstance().connect(
            finalOption,
            onConnecting = {
                connectCallback?.onConnecting()
            },
            onSuccess = {
                connectCallback?.let { callback ->
                    it?.id?.let { id -> callback.onSuccess(id) }
                }
            },
            onError = { imError ->
                connectCallback?.onError(imError?.toRongConnectErrorCode())
            }
        )
    }

    /**
     * isReceivePush is only logged; every disconnect is a full IMClient logout, and its errors are
     * discarded.
     */
    override fun disconnect(isReceivePush: Boolean) {
        LogUtils.printLogInfoToList(2, "SelfIMClientProxyImpl", "disconnect: isReceivePush = $isReceivePush")
        IMClient.getInstance().logout(
            onError = {  }
        )
    }

    /**
     * Identical to disconnect, because disconnect ignores its flag.
     */
    override fun logout() {
        disconnect(false)
    }

    /**
     * Reads IMClient's status when called and converts it with the same mapping the connection
     * listener uses.
     */
    override fun getCurrentConnectionStatus(): RongIMClient.ConnectionStatusListener.ConnectionStatus {
        return IMClient.getInstance().currentConnectionStatus.toRongConnectionStatus()
    }

    /**
     * Returns IMClient's current user id directly; nothing is cached in this object.
     */
    override fun getCurrentUserId(): String {
        return IMClient.getInstance().currentUserId
    }

    /**
     * Duplicates are not filtered, so a listener added twice receives each message twice.
     */
    override fun addOnReceiveMessageListener(listener: OnReceiveMessageWrapperListener) {
        messageListenerList.add(listener)
    }

    /**
     * remove deletes only the first matching entry, so a listener added twice must be removed
     * twice.
     */
    override fun removeOnReceiveMessageListener(listener: OnReceiveMessageWrapperListener) {
        messageListenerList.remove(listener)
    }

    /**
     * Replaces the previous listener. Passing null stops status delivery but leaves the IMClient
     * registration from init in place.
     */
    override fun setConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener?) {
        connectionListener = listener
    }

    /**
     * Replaces the previous listener, which init's conversation status listener then stops
     * calling.
     */
    override fun setConversationStatusListener(listener: RongIMClient.ConversationStatusListener?) {
        conversationStatusListener = listener
    }

    /**
     * Replaces the previous listener, which only needInternalHandlerMessage calls.
     */
    override fun setTypingStatusListener(listener: RongIMClient.TypingStatusListener?) {
        typingStatusListener = listener
    }

    override fun sendTypingStatus(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        typingContentType: String,
    ) {
    }

    override fun setMessageExpansionListener(listener: RongIMClient.MessageExpansionListener?) {
        messageExpansionListener= listener
    }

    /**
     * Expansion updates need a numeric uid; a uid that does not parse fails with PARAMETER_ERROR.
     */
    override fun updateMessageExpansion(expansion: Map<String, String>, messageUId: String, callback: RongIMClient.OperationCallback?) {
        val uid = messageUId.toLongOrNull()
        if(uid !=null){
            // For messageUId "987" the update targets uid 987L with the expansion map passed as
            // given. Success and error go to the optional callback.
            IMClient.getInstance().updateMessageExpansion(
                uid,
                expansion,
                onSuccess = {  callback?.onSuccess() },
                onError = { imError ->  callback?.onError(imError?.toRongIMError()) },
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    override fun setReadReceiptListener(listener: RongIMClient.ReadReceiptListener?) {
        // Replaces the previous listener, which only handlerInternalMessage calls.
        readReceiptListener = listener
    }

    override fun sendReadReceiptMessage(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: IRongCallback.ISendMessageCallback?
    ) {
        // Logs only. The timestamp drives both the private receipt's content and the group uid
        // lookup below.
        LogUtils.d("SelfIMClientProxyImpl", "sendReadReceiptMessage: timestamp = $timestamp,targetId = $targetId")
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if (selfConversationType == null ) {
            LogUtils.printLogInfoToList(6, "SelfIMClientProxyImpl", "sendReadReceiptMessage: toSelfConversationType error")
            callback?.onError(null,RongIMClient.ErrorCode.PARAMETER_ERROR)
        } else {
            // The work runs in a coroutine because group receipts must suspend while message uids
            // are loaded. The callback is therefore invoked later, on that dispatcher.
            CoroutineScope(CoroutineDispatchers2.dispatcher()).launch {
                // Private chats take the plain timestamp-based ReadReceiptMessage. Every other
                // mapped type takes the group V2 receipt, which needs message uids.
                if (conversationType == io.rong.imlib.model.Conversation.ConversationType.PRIVATE) {
                    // ReadReceiptMessage carries the timestamp itself, so no lookup is needed. It
                    // still goes through sendMessage, whose mapping check passes every non-group
                    // id.
                    val message = Message.obtain(targetId, conversationType, ReadReceiptMessage(timestamp))
                    sendMessage(message, null, null, null, callback)
                } else {
                    //群聊必须获取到messageUid
                    val uidList = suspendCancellableCoroutine<List<String>?> { continuation ->
                        IMClient.getInstance().getConversationMessageByTime(
                            selfConversationType,
                            targetId.toConversationId(selfConversationType),
                            timestamp,
                            0,
                            10,
                            isFront = true,
                            onSuccess = { list ->
                                continuation.resume(list?.map { it.messageUid.toString() })
                            },
                            onError = {
                                continuation.resume(null)
                            }
                        )
                    }
                    // A failed lookup and an empty result are both reported as PARAMETER_ERROR,
                    // because a group receipt cannot be built without uids.
                    if (uidList != null && uidList.isNotEmpty()) {
                        // If the lookup returns messages whose uids are 501 and 502, the receipt
                        // carries the list "501", "502". The second constructor argument is always
                        // null here.
                        val message = Message.obtain(
                            targetId,
                            conversationType,
                            GroupReadReceiptV2Message(targetId, null, uidList)
                        )
                        // Goes through sendMessage, so group receipts also require a mapped group
                        // id.
                        sendMessage(message, null, null, null, callback)
                    } else {
                        // The callback gets a null message because no receipt message was built.
                        callback?.onError(null,RongIMClient.ErrorCode.PARAMETER_ERROR)
                    }
                }
            }
        }
    }

    override fun sendReadReceiptResponse(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        messageList: List<Message>,
        callback: RongIMClient.OperationCallback?,
    ) {
        TODO("Not yet implemented")
    }

    override fun setSyncConversationReadStatusListener(listener: RongIMClient.SyncConversationReadStatusListener?) {
        TODO("Not yet implemented")
    }

    override fun sendReadReceiptRequest(message: Message, callback: RongIMClient.OperationCallback?) {
        TODO("Not yet implemented")
    }

    override fun syncConversationReadStatus(
        type: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: RongIMClient.OperationCallback?,
    ) {
        TODO("Not yet implemented")
    }

    override fun supportResumeBrokenTransfer(url: String, callback: RongIMClient.ResultCallback<Boolean>) {
        TODO("Not yet implemented")
    }

    override fun recallMessage(
        message: Message,
        pushContent: String,
        callback: RongIMClient.ResultCallback<RecallNotificationMessage>?,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Passes the reporter straight to IMClient. This object keeps no reference to it.
     */
    override fun setLogReporter(logReporter: (String, String?) -> Unit) {
        IMClient.getInstance().setLogReporter(logReporter)
    }

    override fun setStatisticDomain(domain: String) {
    }

    override fun setSupportReceiveMessageTyping(conversationTypeList: MutableList<String>?) {
        // Defers to the interface's default implementation; this object adds nothing.
        super.setSupportReceiveMessageTyping(conversationTypeList)
    }

    /**
     * The asynchronous miss-mapping listener is held by IMProxyDataUtils. The synchronous one
     * below is held in this object and read only by syncGetIdMapping.
     */
    override fun setMissMappingListener(listener: (IMIdType, List<String>) -> Unit) {
        IMProxyDataUtils.setMissMappingListener(listener)
    }

    override fun setSyncMissMappingListener(listener: (IMIdType, List<String>) -> Map<String, String>?) {
        // Only syncGetIdMapping calls that read the delegate after this assignment see the new
        // value.
        syncGetIdMappingDelegate = listener
    }

    /**
     * Asks the app-supplied delegate, on queryMappingDispatcher, for group id mappings. When no
     * delegate is set, nothing happens and block is never run. When the delegate returns null or
     * an empty map, block runs. Otherwise each returned pair is stored and block is not run.
     */
    internal fun syncGetIdMapping(ids: List<String>, block: () -> Unit) {
        // Each call launches on a new CoroutineScope over queryMappingDispatcher and returns at
        // once. block and any saved mappings happen later, on that dispatcher.
        CoroutineScope(IMCompatUtils.queryMappingDispatcher).launch {
            if (syncGetIdMappingDelegate != null) {
                // The ids are always queried as IMIdType.GROUP. The delegate runs on
                // queryMappingDispatcher, so it may block without holding up the caller.
                val idMapping = syncGetIdMappingDelegate?.invoke(IMIdType.GROUP, ids)
                if (idMapping.isNullOrEmpty()) {
                    block()
                } else {
                    // Each key is saved as the id mapped to its value. Later suspendGetSelfId
                    // lookups for those group ids then succeed.
                    idMapping.forEach {
                        // With ids "g1" and a delegate returning "g1" to "s1", this calls
                        // saveMappingId("g1", "s1") and block is not run.
                        IMProxyDataUtils.saveMappingId(it.key, it.value)
                    }
                }
            }
        }
    }

    /**
     * Always 0, so callers apply no server clock offset.
     */
    override val deltaTime: Long
        get() = 0L

    /**
     * Deletes by local ids in two IMClient steps: resolve them to messages, then delete those
     * messages by their database ids. A null lookup result ends with no callback, and an error
     * from either step goes to onError.
     */
    override fun deleteMessageByLocalMsgIds(
        localMsgId: List<String>,
        onSuccess: (() -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        // An empty id list succeeds at once without touching the database.
        if(localMsgId.isEmpty()){
            onSuccess?.invoke()
            return
        }
        IMClient.getInstance().getMessageByLocalMsgId(
            localMsgId,
            onSuccess = { messages ->
                messages?.let {
                    // Only the messages the lookup returned are deleted, and their localDbId
                    // values form the id array.
                    IMClient.getInstance().deleteMessagesByDbIds(
                        it.map { msg -> msg.localDbId }.toLongArray(),
                        onSuccess = {  onSuccess?.invoke() },
                        onError = { imError ->  onError?.invoke(imError) }
                    )
                }
            },
            onError = { imError ->  onError?.invoke(imError) }
        )
    }

    /**
     * Looks up a single local id. When IMClient answers, one of the two callbacks always runs,
     * because an empty or null result becomes an error.
     */
    override fun getMessageByLocalMsgId(
        localMsgId: String,
        onSuccess: ((Message) -> Unit)?,
        onError: ((IMError) -> Unit)?
    ) {
        IMClient.getInstance().getMessageByLocalMsgId(
            listOf(localMsgId),
            onSuccess = {
                if (it.isNullOrEmpty()) {
                    // The DATABASE_ERROR code is built with localMsgId as the extra argument, so
                    // onError shows which id was not found.
                    onError?.invoke(ErrorCode.fromCode(ErrorCode.DATABASE_ERROR.code, localMsgId))
                } else {
                    // When several rows share the local id, only the first is returned.
                    onSuccess?.invoke(it.first().toRongMessage())
                }
            },
            onError = {
                onError?.invoke(it)
            }
        )
    }

    override fun setNotificationQuietHours(
        startTime: String?,
        spanMinutes: Int,
        callback: RongIMClient.OperationCallback?,
    ) {
        TODO("Not yet implemented")
    }

    override fun removeNotificationQuietHours(callback: RongIMClient.OperationCallback?) {
        TODO("Not yet implemented")
    }

    override fun getNotificationQuietHours(callback: RongIMClient.GetNotificationQuietHoursCallback) {
        TODO("Not yet implemented")
    }

    /**
     * Derives the notification status from the conversation record with toNotificationStatus. A
     * null record invokes no callback.
     */
    override fun getConversationNotificationStatus(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().getConversation(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = {
                    it?.let { callback.onSuccess(it.toNotificationStatus()) }
                },
                onError = { imError ->
                    callback.onError(imError?.toRongIMError())
                }
            )
        }else{
            callback.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * Only DO_NOT_DISTURB mutes, and every other status value unmutes. On success the callback
     * gets back the status that was asked for. An unmappable type returns without invoking any
     * callback.
     */
    override fun setConversationNotificationStatus(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        notificationStatus: Conversation.ConversationNotificationStatus,
        callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().setConversationMuteStatus(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                isMute = notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB,
                onSuccess = {callback?.onSuccess(notificationStatus)},
                onError = { imError ->
                    callback?.onError(imError?.toRongIMError())
                }
            )
        }
    }

    override fun setConversationToTop(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        id: String,
        isTop: Boolean,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        // Success reports true. An unmappable type fails with PARAMETER_ERROR before IMClient is
        // called.
        if(selfConversationType !=null){
            // The id is passed as given, without toConversationId, unlike most other conversation
            // calls here.
            IMClient.getInstance().setConversationTop(
                selfConversationType,
                id,
                isTop,
                onSuccess = { callback?.onSuccess(true) },
                onError= { imError -> callback?.onError(imError?.toRongIMError()) }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * needCreate is not read; this behaves exactly like the four-argument overload.
     */
    override fun setConversationToTop(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        id: String,
        isTop: Boolean,
        needCreate: Boolean,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().setConversationTop(
                selfConversationType,
                id,
                isTop,
                onSuccess = { callback?.onSuccess(true) },
                onError= { imError -> callback?.onError(imError?.toRongIMError()) }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    override fun getUnreadCount(conversationTypes: Array<io.rong.imlib.model.Conversation.ConversationType>, containBlocked: Boolean, callback: RongIMClient.ResultCallback<Int>) {
        // Types IMClient cannot represent are dropped silently instead of failing the call.
        val types = conversationTypes.mapNotNull { IMCompatUtils.toSelfConversationType(it)}
        if(types.isNotEmpty()){
            // containBlocked true counts every MuteType value, and false counts only UN_MUTE
            // conversations. For two types where one is unmappable, the query uses the other one
            // alone.
            IMClient.getInstance().getUnReadCount(
                types,
                if (containBlocked) MuteType.values().toList() else listOf(MuteType.UN_MUTE),
                onSuccess = { callback.onSuccess(it) },
                onError = { callback.onError(it.toRongIMError()) }
            )
        }else{
            // When none of the types map, the count is 0 and no query is made.
            callback.onSuccess(0)
        }
    }

    override fun getConversationListByPage(
        callback: RongIMClient.ResultCallback<List<Conversation>>,
        timeStamp: Long,
        count: Int,
        vararg conversationTypes: io.rong.imlib.model.Conversation.ConversationType,
    ) {
        // Unmappable types are dropped. If all of them are dropped, an empty type array is passed
        // on.
        val types = conversationTypes.mapNotNull { IMCompatUtils.toSelfConversationType(it) }
        // The spread operator passes the converted list as the vararg. The result is mapped with
        // toRongConversation, and a null list reaches onSuccess as null.
        IMClient.getInstance().getConversationListByPage(
            conversationTypes = *types.toTypedArray(),
            timestamp = timeStamp,
            count = count,
            onSuccess = {
                callback.onSuccess(it?.map { conversation ->
                    conversation.toRongConversation()
                })
            },
            onError = { callback.onError(it.toRongIMError()) }
        )
    }

    override fun clearConversations(
        callback: RongIMClient.ResultCallback<Boolean>?,
        vararg conversationTypes: io.rong.imlib.model.Conversation.ConversationType?,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Deletes the conversation entry through deleteConversation and reports true on success.
     */
    override fun removeConversation(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        val selfConversationType = IMCompatUtils.toSelfConversationType(conversationType)
        if(selfConversationType !=null){
            IMClient.getInstance().deleteConversation(
                selfConversationType,
                targetId.toConversationId(selfConversationType),
                onSuccess = { callback?.onSuccess(true) },
                onError = { callback?.onError(it?.toRongIMError()) }
            )
        }else{
            callback?.onError(RongIMClient.ErrorCode.PARAMETER_ERROR)
        }
    }

    /**
     * A null TagInfo or one with an empty tagId fails with the core PARAMETER_ERROR from
     * IRongCoreEnum, matching the IRongCoreCallback type, instead of RongIMClient's.
     */
    override fun addTag(tagInfo: TagInfo?, operationCallback: IRongCoreCallback.OperationCallback?) {
        if(tagInfo ==null || tagInfo.tagId.isNullOrEmpty()){
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        // The tag is converted with toSelfTagInfo, and errors come back through toRongCoreError.
        IMClient.getInstance().addTag(
            tagInfo.toSelfTagInfo(),
            onSuccess = { operationCallback?.onSuccess() },
            onError = { operationCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun removeTag(tagId: String?, operationCallback: IRongCoreCallback.OperationCallback?) {
        // Only a non-empty tagId is required; whether the tag exists is left to IMClient.
        if(tagId.isNullOrEmpty()){
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        IMClient.getInstance().removeTag(
            tagId,
            onSuccess = { operationCallback?.onSuccess() },
            onError = { operationCallback?.onError(it.toRongCoreError()) }
        )
    }

    /**
     * Always reports success without changing anything.
     */
    override fun updateTag(
        tagInfo: TagInfo?,
        operationCallback: IRongCoreCallback.OperationCallback?,
    ) {
        // not yet support
        operationCallback?.onSuccess()
    }

    /**
     * A null tag list from IMClient reaches onSuccess as null, not as an empty list.
     */
    override fun getTags(resultCallback: IRongCoreCallback.ResultCallback<List<TagInfo>>?) {
        IMClient.getInstance().getTags(
            onSuccess = { resultCallback?.onSuccess(it?.map { it.toRongTagInfo() }) },
            onError = { resultCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun addConversationsToTag(
        tagId: String?,
        conversationIdentifierList: List<ConversationIdentifier>?,
        operationCallback: IRongCoreCallback.OperationCallback?,
    ) {
        // Every identifier must have a mappable type and a non-empty targetId, and one bad entry
        // rejects the whole list. This check is what lets the mapping below use !!.
        if (conversationIdentifierList.isNullOrEmpty() || conversationIdentifierList.any { it.type == null || IMCompatUtils.toSelfConversationType(it.type) == null || it.targetId.isNullOrEmpty() }) {
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        if (tagId.isNullOrEmpty()) {
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        // Each identifier becomes a pair of IMClient type and converted id, and the list order is
        // kept.
        IMClient.getInstance().addConversationToTag(
            tagId,
            conversations = conversationIdentifierList.map {
                val conversationType = IMCompatUtils.toSelfConversationType(it.type)!!
                conversationType to it.targetId.toConversationId(conversationType)
            },
            onSuccess = { operationCallback?.onSuccess() },
            onError = { operationCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun removeConversationsFromTag(
        tagId: String?,
        conversationIdentifierList: List<ConversationIdentifier>?,
        operationCallback: IRongCoreCallback.OperationCallback?,
    ) {
        // Same whole-list validation as addConversationsToTag, and it is what lets the !! below
        // hold.
        if (conversationIdentifierList.isNullOrEmpty() || conversationIdentifierList.any { it.type == null || IMCompatUtils.toSelfConversationType(it.type) == null || it.targetId.isNullOrEmpty() }) {
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        if (tagId.isNullOrEmpty()) {
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        // The pairs are built exactly as in addConversationsToTag, so both tag operations address
        // a conversation the same way.
        IMClient.getInstance().removeConversationsFromTag(
            tagId,
            conversations = conversationIdentifierList.map {
                val conversationType = IMCompatUtils.toSelfConversationType(it.type)!!
                conversationType to it.targetId.toConversationId(conversationType)
            },
            onSuccess = { operationCallback?.onSuccess() },
            onError = { operationCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun getConversationsFromTagByPage(
        tagId: String?,
        ts: Long,
        count: Int,
        resultCallback: IRongCoreCallback.ResultCallback<List<Conversation>>?,
    ) {
        // ts and count are passed through for paging. Only tagId is checked, and a null result
        // list reaches onSuccess as null.
        if(tagId.isNullOrEmpty()){
            resultCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        IMClient.getInstance().getConversationsFromTagByPage(
            tagId,
            ts,
            count,
            onSuccess = {resultCallback?.onSuccess(it?.map {conversations-> conversations.toRongConversation() })},
            onError = { resultCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun getTagsFromConversation(
        conversationIdentifier: ConversationIdentifier?,
        resultCallback: IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>?,
    ) {
        // The type is checked here, so the !! on the next line cannot be reached with a null
        // mapping.
        if(conversationIdentifier == null || conversationIdentifier.type == null || IMCompatUtils.toSelfConversationType(conversationIdentifier.type) == null){
            resultCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        val conversationType = IMCompatUtils.toSelfConversationType(conversationIdentifier.type)!!
        // targetId is checked after the type, and either failure gives the same PARAMETER_ERROR.
        if(conversationIdentifier.targetId.isNullOrEmpty()){
            resultCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        IMClient.getInstance().getTagsFromConversation(
            conversationType = conversationType,
            conversationId = conversationIdentifier.targetId.toConversationId(conversationType),
            onSuccess = {resultCallback?.onSuccess(it?.map {tag-> tag.toRongTagInfo()})},
            onError = { resultCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun getUnreadCountByTag(
        tagId: String?,
        containBlocked: Boolean?,
        resultCallback: IRongCoreCallback.ResultCallback<Int>?,
    ) {
        // Same test as isNullOrEmpty, which the other tag methods use.
        if(tagId==null || tagId.isEmpty()){
            resultCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        // A null containBlocked is treated as false, so only UN_MUTE conversations are counted.
        IMClient.getInstance().getUnreadCountByTag(
            tagId,
            muteTypes = if (containBlocked == true) MuteType.values().toList() else listOf(MuteType.UN_MUTE),
            onSuccess = {resultCallback?.onSuccess(it)},
            onError = { resultCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun clearMessagesUnreadStatusByTag(
        tagId: String?,
        resultCallback: IRongCoreCallback.ResultCallback<Boolean>?,
    ) {
        if(tagId.isNullOrEmpty()){
            resultCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        // Only the tag id is checked, and success reports true.
        IMClient.getInstance().clearMessagesUnreadStatusByTag(
            tagId,
            onSuccess = { resultCallback?.onSuccess(true) },
            onError ={  resultCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun clearConversationsByTag(
        tagId: String?,
        deleteMessage: Boolean?,
        resultCallback: IRongCoreCallback.ResultCallback<Boolean>?,
    ) {
        if (tagId.isNullOrEmpty()) {
            resultCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        // A null deleteMessage becomes false before it reaches IMClient.
        IMClient.getInstance().clearConversationsByTag(
            tagId,
            deleteMessage ?: false,
            onSuccess = { resultCallback?.onSuccess(true) },
            onError = { resultCallback?.onError(it.toRongCoreError()) }
        )
    }

    override fun removeTagsFromConversation(
        conversationIdentifier: ConversationIdentifier?,
        tagIds: List<String>?,
        operationCallback: IRongCoreCallback.OperationCallback?
    ) {
        // The conversation is validated before the tag ids, so a bad identifier reports
        // PARAMETER_ERROR even when tagIds is also empty.
        if (conversationIdentifier == null || conversationIdentifier.type == null || IMCompatUtils.toSelfConversationType(conversationIdentifier.type) == null || conversationIdentifier.targetId.isNullOrEmpty()) {
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }
        if (tagIds.isNullOrEmpty()) {
            operationCallback?.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR)
            return
        }

        // The mapping cannot be null here, because the first check already rejected that case.
        val conversationType = IMCompatUtils.toSelfConversationType(conversationIdentifier.type)!!
        IMClient.getInstance().removeTagsFromConversation(
            conversationType = conversationType,
            conversationId = conversationIdentifier.targetId.toConversationId(conversationType),
            tagIds = tagIds,
            onSuccess = { operationCallback?.onSuccess() },
            onError = { operationCallback?.onError(it.toRongCoreError()) }
        )
    }

    /**
     * The Rong message is translated only to get its local db id and send status, and those are
     * written back.
     */
    override fun setMessageSentStatus(message: Message, callback: RongIMClient.ResultCallback<Boolean>?) {
        var translatedMessage: com.elvaren.momarsd.clientlike.model.message.Message? = null
        // Any Exception from choosing or running the translator is swallowed, which leaves
        // translatedMessage null.
        try {
            translatedMessage = MessageTranslator.getTranslatorByRongMessage(message).translateToSelfMessage(message)
        } catch (e: Exception) {
        }
        // When translation throws or yields null, no callback is invoked.
        if(translatedMessage !=null){
            // The status is set for one message, passed as a one-element list of its local
            // database id.
            IMClient.getInstance().setMessageSendStatus(
                listOf(translatedMessage.localDbId),
                translatedMessage.sendStatus,
                onSuccess = { callback?.onSuccess(true) },
                onError = { callback?.onError(it?.toRongIMError()) }
            )
        }
    }

    override fun setMessageReceivedStatus(
        messageId: Int,
        receivedStatus: Message.ReceivedStatus,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        // The Int message id is used as the database id, and the received status is mapped to a
        // read status.
        IMClient.getInstance().setMessageReadStatus(
            messageIds = listOf(messageId.toLong()),
            readStatus = receivedStatus.toSelfReadStatus(),
            onSuccess = { callback?.onSuccess(true) },
            onError = {  callback?.onError(it?.toRongIMError()) }
        )
    }

    override fun setMessageExtra(
        messageId: Int,
        value: String,
        callback: RongIMClient.ResultCallback<Boolean>?,
    ) {
        // messageId is passed as an Int, unlike the calls that widen ids to Long, and the value
        // string is passed as given.
        IMClient.getInstance().setMessageExtra(
            messageId,
            value,
            onSuccess = { callback?.onSuccess(true) },
            onError = { callback?.onError(it?.toRongIMError()) }
        )
    }

    /**
     * Affects only later history queries. Calls already started keep the value they read.
     */
    override fun enableRemoteHistoryMessage(enable: Boolean) {
        // save enable remote history status
        enableRemoteHistoryMessage = enable
    }

    override fun setRLogLevel(pLevel: Int) {
        TODO("Not yet implemented")
    }

    override fun getUnreadMentionedMessages(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        callback: RongIMClient.ResultCallback<List<Message>>,
    ) {
        // Always reports an empty list through onCallback, without asking IMClient.
        callback.onCallback(emptyList())
    }

    override fun downloadMedia(
        conversationType: io.rong.imlib.model.Conversation.ConversationType,
        targetId: String,
        mediaType: RongIMClient.MediaType,
        imageUrl: String,
        callback: RongIMClient.DownloadMediaCallback?,
    ) {
        TODO("Not yet implemented")
    }

    override fun downloadMediaFile(
        fileUniqueId: String, fileUrl: String, fileName: String, path: String, callback: IRongCallback.IDownloadMediaFileCallback
    ) {
        TODO("Not yet implemented")
    }

    override fun setOnRecallMessageListener(listener: RongIMClient.OnRecallMessageListener?) {
        recallMessageDelegate = listener
    }

    override fun setOnReceiveDestructionMessageListener(listener: RongIMClient.OnReceiveDestructionMessageListener?) {
        TODO("Not yet implemented")
    }

    override fun setMessageBlockListener(listener: IRongCoreListener.MessageBlockListener?) {
        TODO("Not yet implemented")
    }

    /**
     * Registers the built-in Rong content classes with MessageUtils so that incoming messages of
     * these types can be translated into their Rong content. It is called from init, so it happens
     * before any app code can reach this object.
     */
    private fun registerRongInternalMessage() {
        // The list holds 34 classes, among them ReadReceiptMessage and GroupReadReceiptV2Message,
        // which sendReadReceiptMessage builds. Classes that apps register later through
        // registerMessageType are added to these.
        registerMessageType(
            listOf(
                TextMessage::class.java,
                ReferenceMessage::class.java,
                VoiceMessage::class.java,
                HQVoiceMessage::class.java,
                ImageMessage::class.java,
                GIFMessage::class.java,
                CommandNotificationMessage::class.java,
                ContactNotificationMessage::class.java,
                RichContentMessage::class.java,
                ProfileNotificationMessage::class.java,
                HandshakeMessage::class.java,
                InformationNotificationMessage::class.java,
                SuspendMessage::class.java,
                ReadReceiptMessage::class.java,
                CommandMessage::class.java,
                TypingStatusMessage::class.java,
                RecallCommandMessage::class.java,
                RecallNotificationMessage::class.java,
                ReadReceiptRequestMessage::class.java,
                ReadReceiptResponseMessage::class.java,
                SyncReadStatusMessage::class.java,
                GroupNotificationMessage::class.java,
                FileMessage::class.java,
                HistoryDividerMessage::class.java,
                DestructionCmdMessage::class.java,
                RoomUserStateMessage::class.java,
                LogCmdMessage::class.java,
                QueryUidMessage::class.java,
                QueryContentMessage::class.java,
                MessageExpansionMessage::class.java,
                GroupReadReceiptV2Message::class.java,
                BlockMessage::class.java,
                DeliverMessage::class.java,
                GroupDeliverReportMessage::class.java
            )
        )
    }

    /**
     * Runs first in the receive path. A true result stops the message before
     * needInternalHandlerMessage and the listener list are reached.
     */
    internal fun handlerInternalMessage(message: Message, profile: ReceivedProfile): Boolean {
        // Read receipts return true even when no readReceiptListener is set, so they are dropped
        // rather than passed to the message listeners.
        if (message.content is ReadReceiptMessage) {
            readReceiptListener?.onReadReceiptReceived(message)
            return true
        }
        return false
    }

    /**
     * Called only when handlerInternalMessage returned false. Any message with this object name
     * returns true and is withheld from messageListenerList, whether or not its content class
     * matched or reflection failed.
     */
    internal fun needInternalHandlerMessage(rongMessage: Message): Boolean {
        //非常规消息处理 如处理 正在输入监听
        if (rongMessage.objectName == "RC:TypSts") {
            // A fresh list per typing message, so each callback carries exactly one TypingStatus.
            val typingStatusList = CopyOnWriteArrayList<TypingStatus>()
            // Covers Class.forName, getMethod, invoke and the cast of the result to String. Any of
            // their exceptions is printed, and the message is still consumed.
            try {
                // The content class is matched by its canonical name and its getter is called
                // through reflection, so this module needs no compile-time dependency on that
                // class. If the class is renamed, typing events stop without any error.
                if (rongMessage.content.javaClass.canonicalName == "com.ralvifen.common.immars.ZLTypingStatusMessage") {
                    //反射 检查方法
                    val method = Class.forName("com.ralvifen.common.immars.ZLTypingStatusMessage")
                        .getMethod("getTypingContentType")
                    // senderUserId is used as the typing user, and the content type string comes
                    // from the reflective getter.
                    typingStatusList.add(
                        TypingStatus(
                            rongMessage.senderUserId,
                            method.invoke(rongMessage.content) as String,
                            System.currentTimeMillis()
                        )
                    )
                    // The typing listener is told only when the content class matches; the
                    // timestamp is the local receive time, not the send time.
                    typingStatusListener?.onTypingStatusChanged(rongMessage.conversationType, rongMessage.targetId, typingStatusList)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        return false
    }
}
