/*
 * Routes chat operations (drafts, history queries, unread counts, sending, deletion, conversation
 * tags, group membership and heartbeats, teenager hint messages) through one replaceable
 * MessageNewProcessor held in a singleton field. Each function passes its arguments straight to
 * the matching processor method and adds no logic of its own. The only exceptions are three
 * overloads that reorder arguments and one heartbeat function that supplies a null callback. A
 * processor must be installed through setProcessor before the other calls do anything. Until then,
 * or after it is set back to null, calls are skipped and the callbacks passed in are never
 * invoked, the Boolean queries return false, and buildTeenagerMeesage returns null. Besides the
 * processor, the object keeps only a fixed list of message object names.
 */
package com.rallenia.obteto.common.chat.processor

import com.md.imlib.CommonDefine
import com.md.imlib.ICallback
import com.md.imlib.ICoreCallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.ConversationIdentifier
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.imlib.model.SendMessageOption

object MessageProcessorUtils {
    /**
     * The single delegate for every call below. While it is null, each call is skipped silently,
     * so a caller waiting on a callback gets no success and no error.
     */
    private var processor: MessageNewProcessor? = null
    /**
     * Fixed message object names, built once when the object is first used. Nothing in this object
     * reads the list itself; it is only handed out through getFilterNameForChatInterActive.
     */
    private val filterNameForChatInterActive = arrayListOf(
        "ZL:questionMatchResult",
        "ZL:RCIMTipRecommendMessage",
        "ZL:VIPMaturityMessage",
        "ZL:RCIMTipMessage",
        "ZL:LinkTipsMessage",
        "ZL:LinkTipsCenterMessage",
        "ZL:safehelp",
        "ZL:RichTipMessage",
        "ZL:IMPresentTipLinkMessage")

    fun getProcessor(): MessageNewProcessor? {
        return processor
    }

    /**
     * Swapping the processor redirects only later calls. Listeners registered earlier through
     * registTypeStatusListener or addOnMessageSendListener stay with the previous instance,
     * because this object keeps no record of them to move over.
     */
    fun setProcessor(processor: MessageNewProcessor?) {
        this.processor = processor
    }

    /**
     * Returns the live ArrayList rather than a copy, so a caller that adds or removes names
     * changes what every later caller sees.
     */
    fun getFilterNameForChatInterActive() = filterNameForChatInterActive

    /**
     * 设置本地Draft
     */
    fun saveTextMessageDraft(conversationType: Conversation.ConversationType,
                             targetId: String, content: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.saveTextMessageDraft(conversationType, targetId, content, callback)
    }

    /**
     * 获取history messages
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType, targetId: String,
                           sentTime: Long, before: Int, after: Int, resultCallback: IMClient.ResultCallback<List<Message>>) {
        processor?.getHistoryMessages(conversationType, targetId, sentTime, before, after, resultCallback)
    }

    /**
     * 根据会话类型获取未读消息数
     */

    fun getUnreadCount(conversationTypes: Array<Conversation.ConversationType?>, containBlocked: Boolean,
                       callback: IMClient.ResultCallback<Int?>) {
        // The array type allows null entries, and they are passed on unchanged. The callback is
        // dropped when no processor is set.
        processor?.getUnreadCount(conversationTypes, containBlocked, callback)
    }

    /**
     * 获取某个会话的未读消息数
     */
    fun getUnreadCount(conversationType: Conversation.ConversationType, targetId: String,
                       callback: IMClient.ResultCallback<Int?>) {
        processor?.getUnreadCount(conversationType, targetId, callback)
    }

    /**
     * 获取聊天室历史消息
     */
    fun getChatroomHistoryMessages(targetId: String, lastTime: Long, count: Int, callback: IMClient.ResultCallback<List<Message>?>) {
        processor?.getChatroomHistoryMessages(targetId, lastTime, count, callback)
    }

    /**
     * 清除会话的消息未读数
     */
    fun clearMessagesUnreadStatus(conversationType: Conversation.ConversationType,
                                  targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.clearMessagesUnreadStatus(conversationType, targetId, callback)
    }

    /**
     * 清除会话的文本草稿
     */
    fun clearTextMessageDraft(conversationType: Conversation.ConversationType,
                              targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.clearTextMessageDraft(conversationType, targetId, callback)
    }

    /***
     * 根据会话类型删除消息
     * @param conversationType 会话类型。
     * @param targetId 会话目标 Id。
     * @param callback 返回布尔类型。
     */
    fun deleteMessages(conversationType: Conversation.ConversationType,
                       targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.deleteMessages(conversationType, targetId, callback)
    }

    /**
     * The parameter order differs from the processor's: this overload takes the type before
     * targetId, but the call swaps them to (messageIds, targetId, conversationType). Keep this
     * swap if either signature changes.
     */
    fun deleteMessages(messageIds: IntArray, conversationType: Conversation.ConversationType,
                       targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.deleteMessages(messageIds, targetId, conversationType, callback)
    }

    /**
     * 根据消息类型获取历史消息。
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType,
                           targetId: String, objectName: String, receiveTime: Long,
                           count: Int, direction: CommonDefine.GetMessageDirection,
                           callback: IMClient.ResultCallback<List<Message>?>) {
        processor?.getHistoryMessages(conversationType, targetId, objectName, receiveTime, count, direction, callback)

    }

    /**
     * 根据tagId获取badge。
     */
    fun queryBadgeByTagId(tagId: String, containBlocked: Boolean, callback: IMClient.ResultCallback<Int?>) {
        processor?.queryBadgeByTagId(tagId, containBlocked, callback)

    }

    /**
     * 插入一条发出的消息。
     */
    fun insertOutgoingMessage(type: Conversation.ConversationType?, targetId: String?,
                              sendUid: String?, receivedStatus: Message.ReceivedStatus?,
                              sentStatus: Message.SentStatus?,
                              content: MessageContent?, time: Long,
                              resultCallback: IMClient.ResultCallback<Message?>?) {
        processor?.insertOutgoingMessage(type, targetId, sendUid,
                receivedStatus, sentStatus, content, time, resultCallback)

    }

    /**
     * 修改消息的扩展信息。
     */
    fun updateMessageExpansion(message: Message, expansion: HashMap<String?, String?>,
                               callback: IMClient.OperationCallback) {
        // Addresses the message by its Message object. The overload further down addresses it by
        // target id, conversation type and message id instead.
        processor?.updateMessageExpansion(message, expansion, callback)

    }

    /**
     * 注册用户输入状态监听器。
     */
    fun registTypeStatusListener(listener: TypingStatusListener) {
        // Registration goes only to the processor present at this moment; see setProcessor.
        processor?.registTypeStatusListener(listener)

    }

    /**
     * 批量删除消息。
     */
    fun deleteMessages(messageIds: MutableList<String?>, conversationType: Conversation.ConversationType,
                       targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        // Same argument reordering as the IntArray overload: targetId is forwarded ahead of
        // conversationType.
        processor?.deleteMessages(messageIds, targetId, conversationType, callback)

    }

    /**
     * 发送一条消息。
     */
    fun sendNewMessage(message: Message?, pushContent: String?, pushData: String?, option: SendMessageOption?, callback: ICallback.ISendMessageCallback?) {
        // Unlike sendMessage, this variant forwards push content, push data, a send option and a
        // callback. Every parameter is nullable and forwarded as given.
        processor?.sendNewMessage(message, pushContent, pushData, option, callback)

    }

    /**
     * 设置前后台状态
     * @param foreground true为在前台
     */
    fun setAppForeground(foreground: Boolean) {
        processor?.setAppForeground(foreground)
    }

    /**
     * 获取消息
     */
    fun getHistoryShowMessages(conversationType: Conversation.ConversationType, targetId: String,
                               objectNames: MutableList<String?>, receiveTime: Long, count: Int,
                               direction: CommonDefine.GetMessageDirection,
                               callback: IMClient.ResultCallback<MutableList<Message>?>) {
        processor?.getHistoryShowMessages(conversationType, targetId, objectNames, receiveTime, count, direction, callback)

    }

    fun  canHintTeenagerByMessageName(messageName: String): Boolean {
        // A missing processor yields false, so with no processor no message name counts as able to
        // show the teenager hint.
        return processor?.canHintTeenagerByMessageName(messageName) ?: false
    }

    fun buildTeenagerMeesage(targetId: String, conversationType: Conversation.ConversationType, saveToDb: Boolean, from: String): Message? {
        // A null result can mean either that no processor is installed or that the processor
        // itself returned null; callers cannot tell the two apart.
        return processor?.buildTeenagerMeesage(targetId, conversationType, saveToDb, from)
    }

    /**
     * Falls back to false when no processor is installed, matching canHintTeenagerByMessageName.
     */
    fun isTeenagerHintMessage(message: Message) = processor?.isTeenagerHintMessage(message) ?: false

    /**
     * 获取会话
     */
    fun getConversation(conversationType: Conversation.ConversationType, targetId: String,
                        callback: IMClient.ResultCallback<Conversation?>?) {
        processor?.getConversation(conversationType, targetId, callback)

    }
    /**
     * 更新消息已读状态
     */
    fun updateMessageReadStatus(conversationType: Conversation.ConversationType,
                                targetId: String, readStatus: Message.ReceivedStatus, messageUId: String,
                                callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.updateMessageReadStatus(conversationType, targetId, readStatus, messageUId, callback)

    }

    /**
     * 发送已读回执
     */
    fun sendReadReceiptMessage(conversationType: Conversation.ConversationType, targetId: String, timestamp: Long, callback: ICallback.ISendMessageCallback?) {
        processor?.sendReadReceiptMessage(conversationType, targetId, timestamp, callback)

    }

    /**
     * 获取会话的草稿信息
     */
    fun getConversationDraftById(conversationType: Conversation.ConversationType, targetId: String, callback: IMClient.ResultCallback<String?>?) {
        processor?.getConversationDraftById(conversationType, targetId, callback)

    }

    /**
     * 设置会话是否置顶
     */
    fun setConversationTop(targetId: String, top: Boolean) {
        processor?.setConversationTop(targetId, top)

    }

    fun sendMessage(message: Message) {
        // No callback is taken, so the caller gets no report of this send's outcome.
        processor?.sendMessage(message)

    }

    fun isNotShowConversationTime(objectName: String): Boolean {
        // False when no processor is set, meaning the conversation time is not suppressed by
        // default.
        return processor?.isNotShowConversationTime(objectName) ?: false
    }

    fun updateMute(targetId: String, conversationType: Conversation.ConversationType, mute: Int, callback: IMClient.ResultCallback<Boolean>?) {
        // The mute value is forwarded as a raw Int; this object does not check its range.
        processor?.updateMute(targetId, conversationType, mute, callback)

    }

    /**
     * 群会话相关的Api
     * 请求群离线消息
     */
    fun requestGroupOfflineMsgs(targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        // Only requests offline messages. groupJoinAndRequestOfflineMsgs below forwards to a
        // processor method that takes the same arguments but is named for joining as well.
        processor?.requestGroupOfflineMsgs(targetId, callback)

    }

    fun groupJoinAndRequestOfflineMsgs(targetId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.groupJoinAndRequestOfflineMsgs(targetId, callback)

    }

    /**
     * 发心跳包
     */
    fun sendGroupHeartbeatMessage(targetId: String) {
        // Delegates to the processor's sendPoiGroupHeartbeatMessage with a null callback. It
        // therefore behaves exactly like sendPoiGroupHeartbeatMessage(targetId, null), and the
        // result is never reported.
        processor?.sendPoiGroupHeartbeatMessage(targetId, null)

    }
    /**
     * 发心跳包
     */
    fun sendPoiGroupHeartbeatMessage(groupId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.sendPoiGroupHeartbeatMessage(groupId, callback)

    }

    /**
     * 发送退群消息
     */
    fun sendPoiGroupOutMessage(groupId: String, callback: IMClient.ResultCallback<Boolean?>?) {
        processor?.sendPoiGroupOutMessage(groupId, callback)

    }
    /**
     * 插入群号信息
     */
    fun insertGroupIdInfo(groupId: String, conversationId: String, gid: String) {
        // Fire-and-forget: the three ids go to the processor with no callback, so the caller gets
        // no confirmation of the insert.
        processor?.insertGroupIdInfo(groupId, conversationId, gid)

    }
    /**
     * 查询群号相关信息
     */
    fun queryGroupGid(groupId: String, callback: IMClient.ResultCallback<String?>?) {
        processor?.queryGroupGid(groupId, callback)

    }


    /**
     * The two sendMediaMessage overloads differ only in their callback type. A call that passes a
     * bare null as the callback is therefore ambiguous in Kotlin and needs a typed null.
     */
    fun sendMediaMessage(message: Message?, pushContent: String?,
                         pushData: String?, callback: ICallback.ISendMediaMessageCallback?) {
        processor?.sendMediaMessage(message, pushContent, pushData, callback)
    }

    /**
     * 添加消息发送监听
     */
    fun addOnMessageSendListener(listener: OnMessageSendListener) {
        processor?.addOnMessageSendListener(listener)
    }

    /**
     * Removal reaches only the current processor. A listener added before a processor swap is not
     * removed from the old instance.
     */
    fun removeOnMessageSendListener(listener: OnMessageSendListener) {
        processor?.removeOnMessageSendListener(listener)
    }

    /**
     * 分页获取某标签下的会话。
     */
    fun getConversationsFromTagByPage(tagId: String?, ts: Long, dbId: Int,
                                      count: Int, resultCallback: ICoreCallback.ResultCallback<List<Conversation?>?>?) {
        // The tag id, ts, dbId and count are forwarded unchanged. This is the only function here
        // whose callback is an ICoreCallback.ResultCallback rather than an IMClient one.
        processor?.getConversationsFromTagByPage(tagId, ts, dbId, count, resultCallback)
    }

    /**
     * 删除会话。
     */
    fun removeConversation(type: Conversation.ConversationType, targetId: String,
                           callback: IMClient.ResultCallback<Boolean>) {
        // The callback is declared non-null, but it is still never called when no processor is
        // installed.
        processor?.removeConversation(type, targetId, callback)
    }

    /**
     * 对某个会话打标签
     */
    fun addConversationsToTag(tagId: String, conversationIdentifier: ConversationIdentifier, callback: IMClient.OperationCallback) {
        processor?.addConversationsToTag(tagId, conversationIdentifier, callback)
    }

    fun removeTagsFromConversation(conversationIdentifier: ConversationIdentifier,
                                   tagId: String, callback: IMClient.ResultCallback<Boolean>?) {
        processor?.removeTagsFromConversation(conversationIdentifier, tagId, callback)
    }

    fun sendMediaMessage(message: Message?, pushContent: String?, pushData: String?,
                         callback: ICallback.ISendMediaMessageCallbackWithUploader?) {
        // Same forwarding as the other sendMediaMessage, but the callback type is
        // ISendMediaMessageCallbackWithUploader.
        processor?.sendMediaMessage(message, pushContent, pushData, callback)
    }

    fun updateMessageExpansion(targetId: String, conversationType: Conversation.ConversationType,
                               msgId: String, expansion: HashMap<String?, String?>,
                               callback: IMClient.OperationCallback) {
        // Identifies the message by targetId, conversationType and msgId instead of by a Message
        // object.
        processor?.updateMessageExpansion(targetId, conversationType, msgId, expansion, callback)
    }

    /**
     * 根据消息Id删除消息。
     */
    fun deleteMessages(messageIds: IntArray, notifyServer: Boolean, conversationType: Conversation.ConversationType,
                       targetId: String, callback: IMClient.ResultCallback<Boolean>?) {
        // Also reorders arguments: notifyServer stays second, but targetId is forwarded before
        // conversationType.
        processor?.deleteMessages(messageIds, notifyServer, targetId, conversationType, callback)
    }

    /**
     * 根据消息可见性和消息类型获取历史消息。
     */
    fun getHistoryMessages(conversationType: Conversation.ConversationType, targetId: String,
                           msgVisibility: Int, objectNames: MutableList<String?>, receiveTime: Long, count: Int,
                           direction: CommonDefine.GetMessageDirection, callback: IMClient.ResultCallback<MutableList<Message?>?>) {
        // msgVisibility is an Int passed through unchecked. The callback's list allows null
        // elements, unlike getHistoryShowMessages, whose list holds non-null Message values.
        processor?.getHistoryMessages(conversationType, targetId, msgVisibility, objectNames, receiveTime, count, direction, callback)
    }
}
