/*
 * Declares the contract for a proxy over the RongIMClient singleton API. Callers go through these
 * methods instead of RongIMClient directly. Most operations hand their result back asynchronously,
 * through callbacks from the RongIMClient, IRongCallback and IRongCoreCallback families or through
 * Kotlin lambdas. A few getters return a value directly. Members with an empty default body may be
 * skipped by an implementation and then do nothing at all. Abstract members must be implemented.
 * Many members carry default arguments, so overloads that differ only in trailing defaulted
 * parameters depend on Kotlin overload resolution. The interface enforces no call order of its
 * own.
 */
package com.elvaren.improxy.compat.imlib

import android.content.Context

import com.elvaren.improxy.compat.imlib.common.IMIdType
import com.elvaren.momarsd.clientlike.model.ConnectOption
import com.elvaren.momarsd.clientlike.model.IMError
import com.elvaren.momarsd.clientlike.model.InitOption

import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCommonDefine
import io.rong.imlib.RongIMClient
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
 * RongIMClient(单例)提供的 API 的代理接口。
 */
@Suppress("unused")
interface IIMClientProxy {

    /**
     * Abstract, so every implementation must provide it. It takes the wrapper listener type from
     * io.rong.imlib.listener, not a RongIMClient listener. The counterpart below takes a listener
     * argument, so callers must keep the reference they registered if they want to remove it
     * later.
     */
    fun addOnReceiveMessageListener(listener: OnReceiveMessageWrapperListener)

    /**
     * Undoes the registration above for the given listener. Like the add method, it is abstract
     * and must be implemented.
     */
    fun removeOnReceiveMessageListener(listener: OnReceiveMessageWrapperListener)

    /**
     * @see RongIMClient.init
     */
    fun init(context: Context, appKey: String, initOption: InitOption)

    /**
     * @see RongIMClient.connect
     */
    fun connect(connectOption: ConnectOption, connectCallback: RongIMClient.ConnectCallback? = null) {

    }

    /**
     * The default body is empty, so an implementation that does not override this ignores the flag
     * whatever its value.
     */
    fun enableRemoteHistoryMessage(enable: Boolean) {

    }

    /**
     * The default body is empty and never reads the list. Passing an empty or full list has no
     * effect unless an implementation overrides this.
     */
    fun setSupportReceiveMessageTyping(messageType: List<String>) {

    }

    /**
     * Returns a plain Long with no callback, so an implementation must have the value available at
     * call time. It has no default body.
     */
    fun getDeltaTime(): Long

    /**
     * Looks a message up by a String id, the same type as the msgLocalId parameters of the send
     * methods and unlike the Int messageId of getMessage. Both callbacks are nullable. The default
     * body is empty, so neither onSuccess nor onError ever fires unless an implementation
     * overrides this.
     */
    fun getMessageByLocalMsgId(localMsgId: String,
                               onSuccess: ((Message?) -> Unit)?,
                               onError: ((IMError) -> Unit)?) {

    }

    /**
     * Takes a list of String local ids and reports through nullable lambdas: a no-argument
     * onSuccess and an onError that receives an IMError. With the empty default body, no deletion
     * happens and no lambda is called.
     */
    fun deleteMessageByLocalMsgIds(localMsgId: List<String>,
                                   onSuccess: (() -> Unit)?,
                                   onError: ((IMError) -> Unit)?) {

    }
    /**
     * @see RongIMClient.searchMessages
     */
    fun searchMessages(conversationType: Conversation.ConversationType,
                       targetId: String,
                       keyword: String,
                       count: Int,
                       beginTime: Long,
                       callback: RongIMClient.ResultCallback<List<Message>>){

    }

    /**
     * The reporter lambda receives a level string and a content string. The default body drops the
     * lambda, so it is never invoked unless an implementation overrides this and keeps it.
     */
    fun setLogReporter(logReporter: (level: String, content: String) -> Unit){

    }

    /**
     * @see RongIMClient.connect
     */
    fun connect(userId: String, token: String, timeLimit: Int, connectCallback: RongIMClient.ConnectCallback?) {

    }

    /**
     * Synchronous and non-null. An implementation must return some String even before any connect
     * has run, because the return type allows no null.
     */
    fun getCurrentUserId(): String

    /**
     * @see RongIMClient.getCurrentConnectionStatus
     */
    fun getCurrentConnectionStatus(): RongIMClient.ConnectionStatusListener.ConnectionStatus

    /**
     * Unlike most listener setters here, the parameter is non-null. Passing null cannot clear the
     * connection status listener through this method.
     */
    fun setConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener)

    /**
     * @see RongIMClient.setServerInfo
     */
    fun setServerInfo(naviServer: String, fileServer: String)

    /**
     * @see RongIMClient.disconnect
     */
    fun disconnect(isReceivePush: Boolean = true)

    /**
     * @see RongIMClient.logout
     */
    fun logout()

    /**
     * @see RongIMClient.setReadReceiptListener
     */

    fun setReadReceiptListener(listener: RongIMClient.ReadReceiptListener?)

    /**
     * @see RongIMClient.registerMessageType
     */
    fun registerMessageType(messageContentClass: Class<out MessageContent>)

    /**
     * @see RongIMClient.registerMessageType
     */
    fun registerMessageType(messageContentClassList: List<Class<out MessageContent>>)

    /**
     * @see RongIMClient.setTypingStatusListener
     */
    fun setTypingStatusListener(listener: RongIMClient.TypingStatusListener?)

    /**
     * @see RongIMClient.setMessageBlockListener
     */
    fun setMessageBlockListener(listener: IRongCoreListener.MessageBlockListener?)

    /**
     * @see RongIMClient.setConversationStatusListener
     */
    fun setConversationStatusListener(listener: RongIMClient.ConversationStatusListener?)

    /**
     * The listener receives an IMIdType and a list of ids, and it must return a String-to-String
     * map. The caller therefore gets its answer from the lambda's return value. The default body
     * is empty, so the lambda is never stored or called.
     */
    fun setSyncMissMappingListener(listener: (IMIdType, List<String>) -> Map<String, String>) {

    }

    /**
     * Same inputs as the synchronous variant above, but the listener returns Unit, so no mapping
     * comes back through its return value. The default body ignores the lambda.
     */
    fun setMissMappingListener(listener: (IMIdType, List<String>) -> Unit){

    }

    /**
     * Abstract, taking the domain as a plain String with no callback. Success or failure is not
     * reported to the caller.
     */
    fun setStatisticDomain(domain: String)

    /**
     * Abstract, taking the level as an Int with no range stated in the signature. Any checking of
     * the value is left to the implementation.
     */
    fun setRLogLevel(pLevel: Int)

    /**
     * @see RongIMClient.setMessageExpansionListener
     */
    fun setMessageExpansionListener(listener: RongIMClient.MessageExpansionListener?)

    /**
     * The listener is nullable, so passing null is a valid argument for this setter.
     */
    fun setOnReceiveDestructionMessageListener(listener: RongIMClient.OnReceiveDestructionMessageListener?)

    /**
     * The listener is nullable like the other status setters, so null is an accepted argument.
     */
    fun setSyncConversationReadStatusListener(listener: RongIMClient.SyncConversationReadStatusListener?)

    /**
     * sentTime defaults to 0 but sits before the callback. Using the default therefore means
     * naming resultCallback. A call that omits sentTime with a named callback resolves to the
     * five-parameter overload below, because Kotlin prefers the candidate that needs no default
     * values.
     */
    fun insertOutgoingMessage(type: Conversation.ConversationType,
                              targetId: String,
                              sentStatus: Message.SentStatus,
                              content: MessageContent, sentTime: Long = 0,
                              resultCallback: RongIMClient.ResultCallback<Message?>)

    /**
     * The overload without sentTime. Plain positional calls with five arguments land here, since
     * the fifth argument of the overload above must be a Long.
     */
    fun insertOutgoingMessage(type: Conversation.ConversationType,
                              targetId: String,
                              sentStatus: Message.SentStatus,
                              content: MessageContent,
                              resultCallback: RongIMClient.ResultCallback<Message?>)

    /**
     * The incoming counterpart of the outgoing insert, with an extra senderUserId. Calls that
     * leave out sentTime resolve here rather than to the defaulted overload below.
     */
    fun insertIncomingMessage(type: Conversation.ConversationType,
                              targetId: String,
                              senderUserId: String,
                              receivedStatus: Message.ReceivedStatus,
                              content: MessageContent,
                              resultCallback: RongIMClient.ResultCallback<Message?>)

    /**
     * sentTime defaults to 0 ahead of the callback. As with the outgoing pair, a call that omits
     * it resolves to the overload above without sentTime.
     */
    fun insertIncomingMessage(type: Conversation.ConversationType,
                              targetId: String,
                              senderUserId: String,
                              receivedStatus: Message.ReceivedStatus,
                              content: MessageContent, sentTime: Long = 0,
                              resultCallback: RongIMClient.ResultCallback<Message?>)

    /**
     * @see RongIMClient.getHistoryMessages
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType,
                           targetId: String,
                           objectName: String,
                           oldestMessageId: Int = -1,
                           count: Int = 10,
                           callback: RongIMClient.ResultCallback<List<Message?>>)
    /**
     * @see RongIMClient.getHistoryMessages
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType,
                           targetId: String,
                           objectName: String,
                           baseMessageId: Int,
                           count: Int = 10,
                           direction: RongCommonDefine.GetMessageDirection = RongCommonDefine.GetMessageDirection.BEHIND,
                           callback: RongIMClient.ResultCallback<List<Message?>>)

    /**
     * @see RongIMClient.getHistoryMessages
     */
    fun getHistoryMessages(conversationType:Conversation.ConversationType?,
                           targetId:String?,
                           objectNames:List<String>?,
                           timestamp: Long = 0,
                           count: Int = 10,
                           direction: RongCommonDefine.GetMessageDirection = RongCommonDefine.GetMessageDirection.BEHIND,
                           callback: RongIMClient.ResultCallback<List<Message?>>)

    /**
     * @see RongIMClient.getHistoryMessages
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType,
                           targetId: String,
                           oldestMessageId: Int,
                           count: Int = 10,
                           callback: RongIMClient.ResultCallback<List<Message?>>)
    /**
     * @see RongIMClient.getHistoryMessages
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType,
                           targetId: String,
                           sentTime:Long,
                           before:Int,
                           after:Int,
                           resultCallback:RongIMClient.ResultCallback<MutableList<Message>>?)

    /**
     * @see RongIMClient.getRemoteHistoryMessages
     */
    fun getRemoteHistoryMessages(conversationType: Conversation.ConversationType,
                                 targetId: String,
                                 dateTime: Long = 0,
                                 count: Int = 10,
                                 callback: RongIMClient.ResultCallback<List<Message?>>)
    /**
     * Every parameter is nullable, and paging settings come in a RemoteHistoryMsgOption instead of
     * defaulted arguments. The result type is MutableList<Message> with non-null elements, whereas
     * the overload above yields List<Message?>. The nullable callback has no default, so it must
     * still be passed explicitly.
     */
    fun getRemoteHistoryMessages(conversationType: Conversation.ConversationType?,
                                 targetId: String?,
                                 remoteHistoryMsgOption: RemoteHistoryMsgOption?,
                                 callback: RongIMClient.ResultCallback<MutableList<Message>>?)
    /**
     * @see RongIMClient.getTheFirstUnreadMessage
     */
    fun getTheFirstUnreadMessage(conversationType: Conversation.ConversationType,
                                 targetId: String,
                                 callback: RongIMClient.ResultCallback<Message?>)
    /**
     * @see RongIMClient.setMessageSentStatus
     */
    fun setMessageSentStatus(message: Message?, callback: RongIMClient.ResultCallback<Boolean>)

    /**
     * Identifies the message by its Int id and reports a Boolean through the callback. The value
     * is a non-null String.
     */
    fun setMessageExtra(messageId: Int, value: String, callback: RongIMClient.ResultCallback<Boolean>)

    /**
     * @see RongIMClient.setMessageReceivedStatus
     */
    fun setMessageReceivedStatus(messageId: Int, receivedStatus: Message.ReceivedStatus,
                                 callback: RongIMClient.ResultCallback<Boolean>)

    /**
     * Looks a message up by its Int id. The callback's type argument is non-null Message, unlike
     * the Message? used by the insert and first-unread methods.
     */
    fun getMessage(messageId: Int, callback: RongIMClient.ResultCallback<Message>)

    /**
     * The same lookup as above, but keyed by the String uid instead of the Int id. It shares the
     * non-null Message callback type.
     */
    fun getMessageByUid(uid: String, callback: RongIMClient.ResultCallback<Message>)

    /**
     * @see RongIMClient.recallMessage
     */
    fun recallMessage(message: Message?, pushContent: String, callback: RongIMClient.ResultCallback<RecallNotificationMessage?>)

    /**
     * The nullable listener lets callers pass null to this setter.
     */
    fun setOnRecallMessageListener(listener: RongIMClient.OnRecallMessageListener?)

    /**
     * startTime is a String and spanMinutes an Int. Their format and range are not checked in this
     * signature. The callback is nullable, so a caller may skip completion reporting.
     */
    fun setNotificationQuietHours(startTime: String, spanMinutes: Int, callback: RongIMClient.OperationCallback?)

    /**
     * Takes only a nullable callback. It is the counterpart of the setter above.
     */
    fun removeNotificationQuietHours(callback: RongIMClient.OperationCallback?)

    /**
     * Reads the quiet hours back through a dedicated callback type rather than a ResultCallback.
     * That callback is nullable like those of the setter and remover.
     */
    fun getNotificationQuietHours(callback: RongIMClient.GetNotificationQuietHoursCallback?)
    /**
     * @see RongIMClient.cleanHistoryMessages
     */
    fun cleanHistoryMessages(conversationType: Conversation.ConversationType?,
                             targetId: String?, recordTime: Long = 0,
                             cleanRemote: Boolean = false,
                             callback: RongIMClient.OperationCallback?)
    /**
     * @see RongIMClient.deleteMessages
     */
    fun deleteMessages(conversationType: Conversation.ConversationType,
                       targetId: String,
                       callback: RongIMClient.ResultCallback<Boolean>)
    /**
     * @see RongIMClient.deleteRemoteMessages
     */
    fun deleteRemoteMessages(conversationType: Conversation.ConversationType,
                             targetId: String,
                             messages: Array<Message?>,
                             callback: RongIMClient.OperationCallback)
    /**
     * @see RongIMClient.deleteMessages
     */
    fun deleteMessages(messageIds: IntArray,
                       callback: RongIMClient.ResultCallback<Boolean>)

    /**
     * @see RongIMClient.updateMessageExpansion
     */
    fun updateMessageExpansion(expansion: Map<String, String>?, messageUId: String?, callback: RongIMClient.OperationCallback)

    /**
     * @see RongIMClient.sendMessage
     */
    fun sendMessage(type: Conversation.ConversationType,
                    targetId: String,
                    content: MessageContent,
                    pushContent: String,
                    pushData: String,
                    msgLocalId: String? = null,
                    callback: IRongCallback.ISendMessageCallback)
    /**
     * @see RongIMClient.sendMessage
     */
    fun sendMessage(message: Message,
                    pushContent: String,
                    pushData: String,
                    option: SendMessageOption,
                    msgLocalId: String? = null,
                    callback: IRongCallback.ISendMessageCallback)
    /**
     * @see RongIMClient.sendMessage
     */
    fun sendMessage(message: Message,
                    pushContent: String,
                    pushData: String,
                    msgLocalId: String? = null,
                    callback: IRongCallback.ISendMessageCallback)
    /**
     * @see RongIMClient.sendDirectionalMessage
     */
    fun sendDirectionalMessage(type: Conversation.ConversationType,
                               targetId: String,
                               content: MessageContent,
                               userIds: Array<String>,
                               pushContent: String,
                               pushData: String,
                               msgLocalId: String? = null,
                               callback: IRongCallback.ISendMessageCallback)
    /**
     * @see RongIMClient.sendDirectionalMessage
     */
    fun sendDirectionalMessage(message: Message,
                               userIds: Array<String>,
                               pushContent: String,
                               pushData: String,
                               msgLocalId: String? = null,
                               callback: IRongCallback.ISendMessageCallback)

    /**
     * @see RongIMClient.sendTypingStatus
     */
    fun sendTypingStatus(conversationType: Conversation.ConversationType?, targetId: String?, typingContentType: String?)

    /**
     * @see RongIMClient.sendMediaMessage
     */
    fun sendMediaMessage(message: Message?, pushContent: String, pushData: String,
                         msgLocalId: String? = null, callback: IRongCallback.ISendMediaMessageCallback)

    /**
     * @see RongIMClient.sendMediaMessage
     */
    fun sendMediaMessage(message: Message?, pushContent: String, pushData: String,
                         msgLocalId: String? = null, callback: IRongCallback.ISendMediaMessageCallbackWithUploader)

    /**
     * @see RongIMClient.sendDirectionalMediaMessage
     */
    fun sendDirectionalMediaMessage(message: Message?, userIds: Array<String?>, pushContent: String,
                                    pushData: String, msgLocalId: String? = null, callback: IRongCallback.ISendMediaMessageCallback)
    /**
     * Cancels by Message object and requires a non-null OperationCallback, so the caller always
     * supplies a completion handler.
     */
    fun cancelSendMediaMessage(message: Message, callback: RongIMClient.OperationCallback)
    /**
     * @see RongIMClient.downloadMedia
     */
    fun downloadMedia(conversationType: Conversation.ConversationType,
                      targetId: String,
                      mediaType: RongIMClient.MediaType,
                      imageUrl: String,
                      callback: RongIMClient.DownloadMediaCallback
    )
    /**
     * @see RongIMClient.downloadMediaFile
     */
    fun downloadMediaFile(fileUniqueId: String,
                          fileUrl: String,
                          fileName: String,
                          path: String,
                          callback: IRongCallback.IDownloadMediaFileCallback)
    /**
     * @see RongIMClient.downloadMediaMessage
     */
    fun downloadMediaMessage(message: Message,
                             callback: IRongCallback.IDownloadMediaMessageCallback)
    /**
     * @see RongIMClient.pauseDownloadMediaMessage
     */
    fun pauseDownloadMediaMessage(message: Message, callback:RongIMClient.OperationCallback)
    /**
     * Pairs with pauseDownloadMediaMessage above. It takes the same Message and non-null
     * OperationCallback arguments.
     */
    fun cancelDownloadMediaMessage(message: Message, callback:RongIMClient.OperationCallback)

    /**
     * The url may be null, and the result arrives as a nullable Boolean. A handler must cope with
     * a null result as well as true or false.
     */
    fun supportResumeBrokenTransfer(url: String?, callback: RongIMClient.ResultCallback<Boolean?>)


    /**
     * @see RongIMClient.sendReadReceiptMessage
     */
    fun sendReadReceiptMessage(conversationType: Conversation.ConversationType,
                               targetId: String,
                               timestamp: Long,
                               callback: IRongCallback.ISendMessageCallback
    )

    /**
     * @see RongIMClient.sendReadReceiptRequest
     */
    fun sendReadReceiptRequest(message: Message,
                               callback: RongIMClient.OperationCallback
    )

    /**
     * @see RongIMClient.sendReadReceiptResponse
     */
    fun sendReadReceiptResponse(type: Conversation.ConversationType, targetId: String?, messageList: List<out Message>?, callback: RongIMClient.OperationCallback)

    /**
     * @see RongIMClient.syncConversationReadStatus
     */
    fun syncConversationReadStatus(type: Conversation.ConversationType, targetId: String, timestamp: Long, callback: RongIMClient.OperationCallback?)
    /**
     * @see RongIMClient.getConversation
     */
    fun getConversation(conversationType: Conversation.ConversationType,
                        targetId: String,
                        callback: RongIMClient.ResultCallback<Conversation?>)
    /**
     * @see RongIMClient.getUnreadCount
     */
    fun getUnreadCount(conversationType: Conversation.ConversationType,
                       targetId: String,
                       callback: RongIMClient.ResultCallback<Int?>)

    /**
     * @see RongIMClient.getUnreadCount
     */
    fun getUnreadCount(conversationTypes: Array<Conversation.ConversationType>, containBlocked: Boolean, callback: RongIMClient.ResultCallback<Int?>)
    /**
     * @see RongIMClient.removeConversation
     */
    fun removeConversation(conversationType: Conversation.ConversationType,
                           targetId: String,
                           callback: RongIMClient.ResultCallback<Boolean?>)
    /**
     * @see RongIMClient.clearMessages
     */
    fun clearMessages(conversationType: Conversation.ConversationType,
                      targetId: String,
                      callback: RongIMClient.ResultCallback<Boolean?>)
    /**
     * @see RongIMClient.clearMessagesUnreadStatus
     */
    fun clearMessagesUnreadStatus(conversationType: Conversation.ConversationType,
                                  targetId: String,
                                  callback: RongIMClient.ResultCallback<Boolean?>)
    /**
     * @see RongIMClient.getConversationListByPage
     */
    fun getConversationListByPage(callback: RongIMClient.ResultCallback<List<Conversation>?>, timeStamp: Long = 0, count: Int = 10, vararg conversationTypes: Conversation.ConversationType?)
    /**
     * @see RongIMClient.setConversationToTop
     */
    fun setConversationToTop(conversationType: Conversation.ConversationType,
                             id: String,
                             isTop: Boolean = false,
                             callback: RongIMClient.ResultCallback<Boolean>)

    /**
     * Adds needCreate, defaulting to false, to the four-parameter overload above. A call that
     * supplies only isTop and a named callback resolves to that shorter overload. Reaching this
     * one requires passing needCreate explicitly.
     */
    fun setConversationToTop(conversationType: Conversation.ConversationType, id: String, isTop: Boolean = false, needCreate: Boolean = false, callback: RongIMClient.ResultCallback<Boolean>)
    /**
     * @see RongIMClient.setConversationNotificationStatus
     */
    fun setConversationNotificationStatus(conversationType: Conversation.ConversationType,
                                          targetId: String, notificationStatus: Conversation.ConversationNotificationStatus,
                                          callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>)

    /**
     * @see RongIMClient.getConversationNotificationStatus
     */
    fun getConversationNotificationStatus(conversationType: Conversation.ConversationType, targetId: String, callback: RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus?>)
    /**
     * @see RongIMClient.getUnreadMentionedMessages
     */
    fun getUnreadMentionedMessages(conversationType: Conversation.ConversationType,
                                   targetId: String, callback: RongIMClient.ResultCallback<List<Message?>?>)
    /**
     * @see RongIMClient.saveTextMessageDraft
     */
    fun saveTextMessageDraft(conversationType: Conversation.ConversationType,
                             targetId: String,
                             content: String, callback: RongIMClient.ResultCallback<Boolean?>)
    /**
     * @see RongIMClient.getTextMessageDraft
     */
    fun getTextMessageDraft(conversationType: Conversation.ConversationType,
                            targetId: String,
                            callback: RongIMClient.ResultCallback<String?>)
    /**
     * @see RongIMClient.clearTextMessageDraft
     */
    fun clearTextMessageDraft(conversationType: Conversation.ConversationType,
                              targetId: String,
                              callback: RongIMClient.ResultCallback<Boolean?>)
    /**
     * @see RongIMClient.clearConversations
     */
    fun clearConversations(callback: RongIMClient.ResultCallback<Boolean?>,
                           vararg conversationTypes: Conversation.ConversationType?)

    /**
     * The tag methods from here on use IRongCoreCallback types, not the RongIMClient callbacks
     * used elsewhere. Callers must therefore supply core callback implementations.
     */
    fun addTag(tagInfo: TagInfo, operationCallback: IRongCoreCallback.OperationCallback)

    /**
     * Removes a tag by its String id rather than by TagInfo. The outcome is reported through a
     * core OperationCallback.
     */
    fun removeTag(tagId: String, operationCallback: IRongCoreCallback.OperationCallback)

    /**
     * Takes a whole TagInfo, like addTag, with a non-null core OperationCallback.
     */
    fun updateTag(tagInfo: TagInfo, operationCallback: IRongCoreCallback.OperationCallback)

    /**
     * Delivers all tags as a MutableList<TagInfo> through a core ResultCallback. It takes no
     * filter or paging arguments.
     */
    fun getTags(resultCallback: IRongCoreCallback.ResultCallback<MutableList<TagInfo>>)

    /**
     * The list is declared MutableList<out ConversationIdentifier>. Lists of subtypes are
     * accepted, and the out projection stops the implementation from adding elements to the
     * caller's list.
     */
    fun addConversationsToTag(tagId: String, conversationIdentifierList: MutableList<out ConversationIdentifier>, operationCallback: IRongCoreCallback.OperationCallback)

    /**
     * Mirrors addConversationsToTag with the same out-projected list type. That keeps the two
     * calls symmetric for callers.
     */
    fun removeConversationsFromTag(tagId: String, conversationIdentifierList: MutableList<out ConversationIdentifier>, operationCallback: IRongCoreCallback.OperationCallback)

    /**
     * Pages by the ts timestamp and a count, with no defaults, so both must be given on each call.
     */
    fun getConversationsFromTagByPage(tagId: String, ts: Long, count: Int, resultCallback: IRongCoreCallback.ResultCallback<MutableList<Conversation>>)

    /**
     * Both deleteMessage and the callback are nullable. An implementation has to choose what a
     * null flag means and whether to report at all.
     */
    fun clearConversationsByTag(tagId: String, deleteMessage: Boolean?, resultCallback: IRongCoreCallback.ResultCallback<Boolean>?)

    /**
     * containBlocked is a nullable Boolean here. The getUnreadCount overload above takes a
     * non-null Boolean for the same flag.
     */
    fun getUnreadCountByTag(tagId: String, containBlocked: Boolean?, resultCallback: IRongCoreCallback.ResultCallback<Int>)

    /**
     * Takes only the tag id and reports a Boolean through a core ResultCallback, which must not be
     * null.
     */
    fun clearMessagesUnreadStatusByTag(tagId: String, resultCallback: IRongCoreCallback.ResultCallback<Boolean>)

    /**
     * Returns the tag entries for one conversation as a MutableList<ConversationTagInfo>. Each
     * entry is of a different type from the TagInfo list returned by getTags.
     */
    fun getTagsFromConversation(conversationIdentifier: ConversationIdentifier, resultCallback: IRongCoreCallback.ResultCallback<MutableList<ConversationTagInfo>>)

    /**
     * Takes tag ids as a MutableList<String> without an out projection, so only a list of exactly
     * that type is accepted.
     */
    fun removeTagsFromConversation(conversationIdentifier: ConversationIdentifier, tagIds: MutableList<String>, operationCallback: IRongCoreCallback.OperationCallback)
}
