/*
 * Exposes the instant-messaging client API as a single process-wide object, and forwards each of
 * its operations argument for argument to one UnSupportImpl built with the name "IMClient" and
 * ErrorCode.UNKNOWN. Callers reach it only through getInstance(). That call lazily builds the one
 * IMClient, then a java.lang.reflect.Proxy over IIMClient whose calls are handed to
 * IMClientProxyHandler together with that real client. No method here keeps state, checks
 * arguments or substitutes defaults for null callbacks, so results and callbacks come from the
 * delegate. Listener parameters of the add and remove methods carry @Ignore, and
 * currentStateMachine reads the current state from StateManager on each access.
 */
package com.elvaren.momarsd.clientlike

import android.app.Application
import com.elvaren.momarsd.clientlike.client.IIMClient
import com.elvaren.momarsd.clientlike.client.annotation.Ignore
import com.elvaren.momarsd.clientlike.client.proxy.IMClientProxyHandler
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
import com.elvaren.momarsd.clientlike.state.IMState
import com.elvaren.momarsd.clientlike.state.StateManager
import com.elvaren.momarsd.clientlike.state.impl.UnSupportImpl
import java.lang.reflect.Proxy

/**
 * The private constructor means instances come only from the companion, so at most one IMClient,
 * and with it one delegate, exists per class loader; code outside sees only the IIMClient proxy.
 */
class IMClient private constructor() : IIMClient {

  /**
   * Built once with the instance and never reassigned; each override below calls the matching
   * member on it with the same arguments in the same order, so changing one operation means
   * changing only its forwarding line or the delegate.
   */
  private val delegate = UnSupportImpl("IMClient", ErrorCode.UNKNOWN)

  companion object {
    // Kotlin's default lazy is synchronized, so concurrent first callers still get a single
    // IMClient; it is created only when the proxy below is first built.
    private val realIMClient: IMClient by lazy {
      IMClient()
    }

    // Public instance: every call goes through the proxy handler wrapping the real client.
    private val imClient: IIMClient by lazy {
      // The handler receives the real client, not the proxy, so code holding realIMClient directly
      // would bypass the handler entirely.
      val handler = IMClientProxyHandler(realIMClient)
      // The proxy implements only IIMClient, so the object callers get cannot be cast to IMClient
      // and cannot reach internal members such as currentStateMachine; as with any
      // java.lang.reflect.Proxy, equals, hashCode and toString on it also go to the handler.
      Proxy.newProxyInstance(
        IIMClient::class.java.classLoader,
        arrayOf(IIMClient::class.java),
        handler
      ) as IIMClient
    }

    // Lets Java callers write IMClient.getInstance() without going through Companion.
    @JvmStatic
    fun getInstance(): IIMClient {
      // Returns the same proxy on every call; the first call triggers construction of both the
      // proxy and the real client.
      return imClient
    }
  }

  override fun setLogReporter(logReporter: (level: String, log: String) -> Unit) {
    delegate.setLogReporter(logReporter)
  }

  /**
   * Passes the Application and options through untouched; nothing here records whether init ran,
   * so any rule that it must precede connect or other calls lives outside this class.
   */
  override fun init(context: Application, initOption: InitOption) {
    delegate.init(context, initOption)
  }

  /**
   * The spread operator hands the vararg array on as separate arguments; a call with no classes
   * forwards zero types rather than failing here.
   */
  override fun registerMessagesType(vararg messageContentList: Class<out MessageContent>) {
    delegate.registerMessagesType(*messageContentList)
  }

  override fun connect(
    connectOption: ConnectOption,
    onSuccess: ((String) -> Unit)?,
    onError: ((IMError) -> Unit)?,
    onDatabaseOpened: ((Boolean) -> Unit)?
  ) {
    // Null callbacks are forwarded as null and no fallback is installed, so whether a missing
    // onSuccess, onError or onDatabaseOpened is tolerated depends on the delegate.
    delegate.connect(connectOption, onSuccess, onError, onDatabaseOpened)
  }

  override fun logout(
    isReceivePush: Boolean,
    onSuccess: ((String) -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.logout(isReceivePush, onSuccess, onError)
  }

  /**
   * Unlike the methods with split onSuccess and onError, results arrive through one onComplete
   * carrying a nullable list and a nullable error; which of the two is set is decided by the
   * delegate.
   */
  override fun getMessages(
    conversationType: ConversationType,
    targetId: String,
    dateTime: Long,
    count: Int,
    order: Int,
    onComplete: (List<Message>?, IMError?) -> Unit
  ) {
    // dateTime, count and order are passed without range checks, so a zero or negative count
    // reaches the delegate as given.
    delegate.getMessages(conversationType, targetId, dateTime, count, order, onComplete)
  }

  /**
   * The suppression silences Kotlin's warning for overriding a member that is deprecated in
   * IIMClient without marking this override deprecated too.
   */
  @Suppress("OVERRIDE_DEPRECATION")
  override fun getMessageByLocalMsgId(
    localMsgId: List<String>,
    onSuccess: ((List<Message>?) -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.getMessageByLocalMsgId(localMsgId, onSuccess, onError)
  }

  override fun sendMessage(
    message: Message,
    onSuccess: ((Message) -> Unit)?,
    onError: ((Message, IMError) -> Unit)?,
    onAttached: ((Message) -> Unit)?,
    error: IMError?
  ) {
    // The trailing error argument travels with the callbacks unchanged; this method neither raises
    // it nor invokes onError itself.
    delegate.sendMessage(message, onSuccess, onError, onAttached, error)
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
    // First of two sendMediaMessage overloads: this one takes conversation, target and content
    // separately, the next takes a ready Message; each forwards to the delegate overload of the
    // same shape.
    delegate.sendMediaMessage(conversationType, targetId, messageContent, mimeType, onSuccess, onError, onProgress, onAttached)
  }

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

  override fun addOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
    delegate.addOnReceiveMessageListener(onReceiveMessage)
  }

  override fun removeOnReceiveMessageListener(@Ignore onReceiveMessage: (Message, ReceivedProfile) -> Unit) {
    // Removal forwards the given function object as is; nothing here wraps or looks it up, so
    // matching it against an earlier add is left to the delegate.
    delegate.removeOnReceiveMessageListener(onReceiveMessage)
  }

  override fun addRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
    delegate.addRecallMessageListener(listener)
  }

  override fun removeRecallMessageListener(@Ignore listener: (Message, Message) -> Unit) {
    delegate.removeRecallMessageListener(listener)
  }

  override fun addMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
    delegate.addMessageExpansionListener(listener)
  }

  override fun removeMessageExpansionListener(@Ignore listener: (Message, String) -> Unit) {
    delegate.removeMessageExpansionListener(listener)
  }

  override fun updateMessageExpansion(
    messageId: Long,
    expansion: Map<String, String?>,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    // The expansion map may hold null values and is passed through without copying or filtering.
    delegate.updateMessageExpansion(messageId, expansion, onSuccess, onError)
  }

  override fun insertIncomingMessage(
    message: Message,
    onSuccess: ((Message) -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.insertIncomingMessage(message, onSuccess, onError)
  }

  override fun insertOutgoingMessage(
    message: Message,
    onSuccess: ((Message) -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.insertOutgoingMessage(message, onSuccess, onError)
  }

  override fun getConversationList(
    conversationTypes: Array<ConversationType>,
    onSuccess: (List<Conversation>) -> Unit,
    onError: (IMError) -> Unit
  ) {
    // The conversationTypes array is forwarded as given; an empty array is not rejected here.
    delegate.getConversationList(conversationTypes, onSuccess, onError)
  }

  override fun getConversation(
    conversationType: ConversationType,
    targetId: String,
    onSuccess: (conversation: Conversation?) -> Unit,
    onError: (error: IMError) -> Unit
  ) {
    delegate.getConversation(conversationType, targetId, onSuccess, onError)
  }

  override fun setConversationTop(
    toSelfConversationType: ConversationType,
    id: String,
    top: Boolean,
    onSuccess: (() -> Unit)?,
    onError: (() -> Unit)?
  ) {
    // Unlike most error callbacks in this class, onError here takes no IMError, so a failure
    // reaches the caller without an error value.
    delegate.setConversationTop(toSelfConversationType, id, top, onSuccess, onError)
  }

  override fun getConversationListByPage(
    conversationTypes: Array<ConversationType>,
    timestamp: Long,
    count: Int,
    onSuccess: ((MutableList<Conversation>) -> Unit),
    onError: (IMError) -> Unit
  ) {
    // onSuccess is typed to receive a MutableList, whereas getConversationList delivers a List;
    // the list from the delegate is handed over without conversion.
    delegate.getConversationListByPage(conversationTypes, timestamp, count, onSuccess, onError)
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

  override fun clearConversationByConversationType(
    conversationTypes: Array<ConversationType>,
    deleteMessages: Boolean,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    // The deleteMessages flag is forwarded as is; this method does not itself delete messages or
    // conversations.
    delegate.clearConversationByConversationType(
      conversationTypes,
      deleteMessages,
      onSuccess,
      onError
    )
  }

  override fun clearAllConversation(deleteMessages: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    delegate.clearAllConversation(deleteMessages, onSuccess, onError)
  }

  override fun getUnreadCountByTag(
    tagId: String,
    muteTypes: List<MuteType>,
    onSuccess: (Int) -> Unit,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.getUnreadCountByTag(tagId, muteTypes, onSuccess, onError)
  }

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

  override fun addConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
    delegate.addConversationStatusListener(listener)
  }

  override fun removeConversationStatusListener(@Ignore listener: (ConversationType, String, MuteType, Boolean) -> Unit) {
    delegate.removeConversationStatusListener(listener)
  }

  override fun getUnReadCount(
    conversations: List<ConversationType>,
    muteTypes: List<MuteType>,
    onSuccess: (Int) -> Unit,
    onError: (IMError) -> Unit
  ) {
    delegate.getUnReadCount(conversations, muteTypes, onSuccess, onError)
  }

  override fun getCurrentConnectionStatus(): ConnectionStatus {
    // Together with getCurrentUserId, one of only two members that return a value synchronously;
    // the status is read from the delegate on every call, not cached.
    return delegate.getCurrentConnectionStatus()
  }

  override fun addConnectionStatusListener(@Ignore onStatusChanged: (status: ConnectionStatus, connectTime: Int, userId: String) -> Unit) {
    delegate.addConnectionStatusListener(onStatusChanged)
  }

  override fun removeConnectionStatusListener(@Ignore onStatusChanged: (status: ConnectionStatus, connectTime: Int, userId: String) -> Unit) {
    delegate.removeConnectionStatusListener(onStatusChanged)
  }

  override fun getMessageByMessageId(
    messageId: Long,
    onSuccess: (Message) -> Unit,
    onError: (IMError) -> Unit
  ) {
    delegate.getMessageByMessageId(messageId, onSuccess, onError)
  }

  override fun getMessageByDbId(
    messageId: Long,
    onSuccess: (Message) -> Unit,
    onError: (IMError) -> Unit
  ) {
    delegate.getMessageByDbId(messageId, onSuccess, onError)
  }

  override fun getHistoryMessages(
    conversationType: ConversationType,
    targetId: String,
    dbId: Long,
    before: Int,
    after: Int,
    enableRemote: Boolean,
    onSuccess: (List<Message>) -> Unit,
    onError: (error: IMError) -> Unit
  ) {
    // The three getHistoryMessages overloads differ only in parameter lists (dbId with before and
    // after counts, object names with direction and count, oldest Long id with count); Kotlin
    // picks one by argument types, and each forwards to the delegate overload of identical shape.
    delegate.getHistoryMessages(conversationType, targetId, dbId, before, after, enableRemote, onSuccess, onError)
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
    delegate.getHistoryMessages(conversationType, targetId, objectNames, dbId, isForward, count, enableRemote, onSuccess, onError)
  }

  override fun getHistoryMessages(
    conversationType: ConversationType,
    targetId: String,
    oldestMessageId: Long,
    count: Int,
    enableRemote: Boolean,
    onSuccess: (List<Message>) -> Unit,
    onError: (error: IMError) -> Unit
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

  override fun getHistoryMessagesByMessageId(
    conversationType: ConversationType,
    targetId: String,
    oldestMessageId: String,
    count: Int,
    onSuccess: (List<Message>) -> Unit,
    onError: (error: IMError) -> Unit
  ) {
    // Here the oldest message id is a String, whereas the third getHistoryMessages overload takes
    // a Long, so the id's type decides which delegate method runs.
    delegate.getHistoryMessagesByMessageId(
      conversationType,
      targetId,
      oldestMessageId,
      count,
      onSuccess,
      onError
    )
  }

  override fun getLatestMessages(
    conversationType: ConversationType,
    targetId: String,
    count: Int,
    onSuccess: (List<Message>) -> Unit,
    onError: (error: IMError) -> Unit
  ) {
    delegate.getLatestMessages(conversationType, targetId, count, onSuccess, onError)
  }

  override fun getRemoteHistoryMessages(
    conversationType: ConversationType,
    targetId: String,
    dateTime: Long,
    count: Int,
    order: Int,
    onSuccess: (List<Message>) -> Unit,
    onError: (error: IMError) -> Unit
  ) {
    delegate.getRemoteHistoryMessages(conversationType, targetId, dateTime, count, order, onSuccess, onError)
  }

  override fun setMessageExtra(
    localDbId: Long,
    value: String,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.setMessageExtra(localDbId, value, onSuccess, onError)
  }

  override fun setMessageSendStatus(
    dbIds: List<Long>,
    status: SendStatus,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    // The list of database ids is passed unchanged, so an empty list or duplicate ids reach the
    // delegate as given.
    delegate.setMessageSendStatus(dbIds, status, onSuccess, onError)
  }

  override fun setMessageReadStatus(
    dbIds: List<Long>,
    status: ReadStatus,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.setMessageReadStatus(dbIds, status, onSuccess, onError)
  }

  override fun clearUnReadMessage(
    conversationType: ConversationType,
    targetId: String,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.clearUnReadMessage(conversationType, targetId, onSuccess, onError)
  }

  override fun getMessageCount(
    conversationType: ConversationType,
    targetId: String,
    onSuccess: (Int) -> Unit,
    onError: (IMError) -> Unit
  ) {
    delegate.getMessageCount(conversationType, targetId, onSuccess, onError)
  }

  override fun getTheFirstUnReadMessage(
    conversationType: ConversationType,
    targetId: String,
    onSuccess: (Message?) -> Unit,
    onError: (IMError) -> Unit
  ) {
    // onSuccess accepts a null Message, so callers must handle the case where the delegate reports
    // no message.
    delegate.getTheFirstUnReadMessage(conversationType, targetId, onSuccess, onError)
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

  override fun clearHistoryMessages(
    conversationType: ConversationType,
    targetId: String,
    timestamp: Long,
    includeRemote: Boolean,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    // The includeRemote flag is the only difference in shape from clearRemoteHistoryMessages
    // above; both forward to delegate methods of their own name.
    delegate.clearHistoryMessages(conversationType, targetId, timestamp, includeRemote, onSuccess, onError)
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

  override fun getCurrentUserId(): String {
    return delegate.getCurrentUserId()
  }

  override fun cancelDownloadMediaMessage(
    message: Message,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.cancelDownloadMediaMessage(message, onSuccess, onError)
  }

  override fun cancelSendMediaMessage(
    message: Message,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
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

  override fun getTagsFromConversation(
    conversationType: ConversationType,
    targetId: String,
    onSuccess: (List<ConversationTagInfo>) -> Unit,
    onError: ((IMError) -> Unit)?
  ) {
    delegate.getTagsFromConversation(conversationType, targetId, onSuccess, onError)
  }

  override fun getTags(onSuccess: (List<TagInfo>) -> Unit, onError: ((IMError) -> Unit)?) {
    delegate.getTags(onSuccess, onError)
  }

  override fun addTag(tagInfo: TagInfo, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    delegate.addTag(tagInfo, onSuccess, onError)
  }

  override fun removeTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    delegate.removeTag(tagId, onSuccess, onError)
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

  override fun addConversationToTag(
    tagId: String,
    conversationIdentifiers: List<Pair<ConversationType, String>>,
    onSuccess: (() -> Unit)?,
    onError: ((IMError) -> Unit)?
  ) {
    // The list of type and id pairs is forwarded unchanged, including any duplicates or an empty
    // list.
    delegate.addConversationToTag(tagId, conversationIdentifiers, onSuccess, onError)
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

  override fun clearMessagesUnreadStatusByTag(tagId: String, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    delegate.clearMessagesUnreadStatusByTag(tagId, onSuccess, onError)
  }

  override fun deleteMessagesByDbIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    // deleteMessagesByDbIds and deleteMessagesByMessageIds share a LongArray signature, so the
    // compiler cannot catch a swapped call; each goes to the delegate method of the same name.
    delegate.deleteMessagesByDbIds(ids, onSuccess, onError)
  }

  override fun deleteMessagesByMessageIds(ids: LongArray, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    delegate.deleteMessagesByMessageIds(ids, onSuccess, onError)
  }

  override fun clearConversationsByTag(tagId: String, deleteMessages: Boolean, onSuccess: (() -> Unit)?, onError: ((IMError) -> Unit)?) {
    delegate.clearConversationsByTag(tagId, deleteMessages, onSuccess, onError)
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
   * Not part of IIMClient, so it is reachable only through an IMClient reference inside this
   * module, not through the proxy from getInstance(); the getter queries StateManager on every
   * read and may return null.
   */
  internal val currentStateMachine: IMState?
    get() = StateManager.getCurrentStateMachine()
}
