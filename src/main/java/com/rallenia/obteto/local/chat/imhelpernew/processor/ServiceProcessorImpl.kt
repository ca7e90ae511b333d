package com.rallenia.obteto.local.chat.imhelpernew.processor

import android.content.Context
import android.text.TextUtils
import com.md.im.MDLog
import com.md.im.logic.message.IMMsgSender
import com.md.im.logic.message.model.BaseChatModel
import com.md.im.logic.message.model.db.ChatListModel
import com.md.im.logic.store.ChatDBHelper
import com.md.im.logic.store.ChatListQueryListener
import com.md.imlib.CommonDefine
import com.md.imlib.ICallback
import com.md.imlib.ICoreCallback
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.ConversationIdentifier
import com.md.imlib.model.Message
import com.md.imlib.model.MessageContent
import com.md.imlib.model.SendMessageOption
import com.md.message.TextMessage
import com.md.thread.utils.scheduler.WorkTaskExecutor
import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.chat.processor.MessageNewProcessor
import com.rallenia.obteto.common.chat.processor.OnMessageSendListener
import com.rallenia.obteto.common.chat.processor.TypingStatusListener
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.imhelpernew.IMManagerNew
import com.rallenia.obteto.local.chat.imhelpernew.chatDBHelper
import com.rallenia.obteto.local.chat.imhelpernew.convert.MessageConverter
import com.rallenia.obteto.local.chat.imhelpernew.convert.TypeConvert
import com.rallenia.obteto.local.chat.imhelpernew.receive.TeenagerHintInterceptor
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import utils.UserInfoServiceManager

class ServiceProcessorImpl(var context: Context) : MessageNewProcessor {
    private val TAG = "MDIM.ServiceProcessorImpl"
    override fun queryBadgeByTagId(
        tagId: String,
        containBlocked: Boolean,
        callback: IMClient.ResultCallback<Int?>
    ) {
        // The status array selects which rows count toward the badge. 0 is always counted, and
        // containBlocked adds 1, so the query runs on [0, 1] instead of [0].
        getDBHelper().getBadge(if (containBlocked) arrayOf(
            0, 1
        ) else arrayOf(0), tagId,

        object : BaseIllegalQueryListener<Int>() {
            override fun onQueryInternal(count: Int) {
                callback?.onSuccess(count)
            }
        })
    }

    override fun groupJoinAndRequestOfflineMsgs(
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // The manager reports an int result. Only 1 maps to success, and any other value becomes
        // BIZ_ERROR_INVALID_ACCESS.
        IMManagerNew.getInstance()
            .sendGroupJoinInDeleteMsgsPollMsgs(targetId) { result ->
                kotlin.run {
                    callback?.let {
                        if (result == 1) {
                            it.onSuccess(true)
                        } else {
                            it.onError(IMClient.ErrorCode.BIZ_ERROR_INVALID_ACCESS);

                        }

                    }
                }
            }
    }

    override fun updateMessageExpansion(
        targetId: String,
        conversationType: Conversation.ConversationType,
        msgId: String,
        expansion: HashMap<String?, String?>,
        callback: IMClient.OperationCallback
    ) {
        // When msgId is empty nothing is updated and the callback is never invoked, so callers
        // must not block waiting for it.
        if (!TextUtils.isEmpty(msgId)) {
            val chatWithId =
                MessageConverter.targetIdToChatWithId(targetId, conversationType)
            val chatType = MessageConverter.getChatType(conversationType)
            IMManagerNew.getInstance().updateExpansion(chatWithId, chatType,
                msgId, expansion,
                object : BaseIllegalOptListener() {
                    override fun onSuccessInternal() {
                        callback?.onSuccess()
                    }

                })
        }
    }

    override fun buildTeenagerMeesage(
        targetId: String,
        conversationType: Conversation.ConversationType,
        saveToDb: Boolean,
        from: String
    ): Message? {
        // The first argument is passed as 0 and saveToDb is forwarded unchanged. Whether the hint
        // is persisted is decided entirely by the caller.
        return TeenagerHintInterceptor.buildTeenagerHintMessage(
            0,
            targetId,
            conversationType,
            from,
            saveToDb
        )

    }

    override fun deleteMessages(
        messageIds: IntArray,
        notifyServer: Boolean,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: IMClient.ResultCallback<Boolean>?
    ) {
        MDLog.d(TAG,"deleteMessages messageIds = ${messageIds.toList()} notifyServer = $notifyServer targetId = $targetId conversationType = $conversationType")
        // The int ids are boxed into a List because the DB helper takes a collection. notifyServer
        // is what separates this overload from the one below that takes no flag.
        getDBHelper().deleteChatDBModels(messageIds.toMutableList(), notifyServer,
            MessageConverter.getChatType(conversationType),
            IMManagerNew.getInstance().targetIdToChatWithId(targetId, conversationType),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            })
    }


    override fun canHintTeenagerByMessageName(messageName: String): Boolean {
        return IMManagerNew.getInstance().canHintTeenagerByMessageName(messageName)
    }

    override fun clearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // Unlike most methods here, this one passes the caller's callback straight through, so the
        // manager decides when and whether it fires.
        IMManagerNew.getInstance(MainApp.getInstance()).clearMessagesUnreadStatus(
            conversationType,
            targetId,
            callback
        )
    }

    override fun clearTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // The draft key is the converted chat id, not the raw targetId. saveTextMessageDraft must
        // use the same conversion, or the two will address different rows.
        getDBHelper().removeDraft(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }
            })
    }

    override fun getChatroomHistoryMessages(
        targetId: String,
        lastTime: Long,
        count: Int,
        callback: IMClient.ResultCallback<List<Message>?>
    ) {
        // Chatroom history is read through the GROUP conversation type, so chatrooms share the
        // group chat id and chat type mapping.
        IMManagerNew.getInstance().queryChatHistoryMessage(
            targetId,
            Conversation.ConversationType.GROUP,
            lastTime,
            count,
            object : ChatHistoryMessageQueryListener {
                override fun queryFail(reason: String) {
                    callback?.onError(IMClient.ErrorCode.BIZ_ERROR_INVALID_ACCESS)
                }

                // A null model list produces no callback at all. An empty list produces onSuccess
                // with an empty list.
                override fun queryHistoryMessageFinish(models: MutableList<BaseChatModel>?) {
                    models?.map {
                        MessageConverter.convert(it)
                    }?.also {
                        callback?.onSuccess(it.toMutableList())
                    }
                }

            }
        )
    }

    override fun getConversation(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Conversation?>?
    ) {
        // A missing row is not an error. onSuccess receives null, and callers must treat null as
        // "no such conversation".
        getDBHelper().quertyChatListModel(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType),
            object : BaseIllegalQueryListener<ChatListModel>() {
                override fun onQueryInternal(chatListModel: ChatListModel) {
                    var conversation: Conversation? = null
                    chatListModel?.let {
                        conversation = MessageConverter.convertToConversation(it)
                    }
                    callback?.onSuccess(conversation)
                }

                // The helper reports a missing row as a failure.
                override fun onFail(errorCode: String?, errorMsg: String?) {
                    callback?.onSuccess(null)
                }

            }
        )
    }

    override fun getConversationDraftById(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<String?>?
    ) {
        getDBHelper().quertyChatListModel(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType),
            object : BaseIllegalQueryListener<ChatListModel>() {
                override fun onQueryInternal(chatListModel: ChatListModel) {
                    // When the row is absent or has no draft, onSuccess receives null rather than
                    // an empty string.
                    callback?.onSuccess(chatListModel?.draft)
                }

                override fun onFail(errorCode: String?, errorMsg: String?) {
                    callback?.onSuccess(null)
                }

            }

        )
    }

    override fun getConversationsFromTagByPage(
        tagId: String?,
        ts: Long,
        dbId: Int,
        count: Int,
        resultCallback: ICoreCallback.ResultCallback<List<Conversation?>?>?
    ) {
        // The page is keyed by (ts, dbId) plus count. The four conversation types listed are the
        // only ones returned, and results from any other type never reach this listener.
        getDBHelper().queryChatListModelsSync(
            count.toLong(), tagId, ts, dbId,
            arrayOf(
                Conversation.ConversationType.PRIVATE.value,
                Conversation.ConversationType.GROUP.value,
                Conversation.ConversationType.SYSTEM.value,
                Conversation.ConversationType.NONE.value
            ),
            object : ChatListQueryListener {
                // Every call ends in onSuccess, even when chatListModels is null. Rows that fail
                // validation are dropped, so the list may be shorter than count.
                override fun onQueryChatListModels(chatListModels: MutableList<out ChatListModel>?) {
                    val result: MutableList<Conversation> = ArrayList()
                    // This block only gathers values for the log line. It has its own try so that
                    // a failure while loading the full list or the first unread row cannot stop
                    // the page from being built below.
                    try {
                        val allChatListModels = chatDBHelper.queryChatListModels()
                        // The first conversation with a positive badge is picked. When there is
                        // none, empty strings are used as the lookup keys and the result only goes
                        // to the log.
                        val firstChatModel = allChatListModels.firstOrNull { it.badge > 0 }
                        val firstUnReadModel = chatDBHelper.queryChatDBModel(
                            firstChatModel?.chatWithId ?: "",
                            0, firstChatModel?.msgId ?: ""
                        )
                        MDLog.ds(
                            TAG,
                            "getConversationsFromTagByPage models = ${chatListModels?.size} current list unread count = ${chatListModels?.sumOf { it.badge }} tagId = $tagId count = $count firstUnReadModel $firstUnReadModel"
                        )
                    } catch (e1: Exception) {
                        MDLog.e(TAG, "getConversationsFromTagByPage error = ${e1.message}")
                    }
                    // Rows are repaired and filtered one at a time. Some checks also write a
                    // cleared badge back to the DB, so reading a page can change stored unread
                    // counts.
                    if (chatListModels != null) {
                        chatListModels.forEach() {
                            // Each row has its own try, so one row that fails to convert is logged
                            // and skipped without aborting the rest of the page.
                            try {
                                // Rows without chatWithId fall back to rid before validation, so
                                // they are kept whenever rid is set.
                                if (TextUtils.isEmpty(it.chatWithId)) {
                                    it.chatWithId = it.rid
                                }
                                // A row still lacking chatWithId or sid cannot be shown. Its badge
                                // is zeroed so it stops adding to the unread total, and it is left
                                // out of the result.
                                if (TextUtils.isEmpty(it.chatWithId) || TextUtils.isEmpty(
                                        it.sid
                                    )
                                ) {
                                    clearUnAvaliableMsgBadge(it)
                                } else {
                                    // For chatType 1, a positive badge is cleared when
                                    // isCountGroupMsg rejects the row's extendGid. The
                                    // conversation itself is still shown, only its unread count is
                                    // dropped.
                                    if (it.chatType == 1 && it.badge > 0 && !MessageConverter.isCountGroupMsg(
                                            it.extendGid
                                        )
                                    ) {
                                        clearUnAvaliableMsgBadge(it)
                                    }
                                    val tempConversation =
                                        MessageConverter.convertToConversation(it)
                                    if (tempConversation.latestMessage != null) {
                                        val messageContent = tempConversation.latestMessage
                                        // A latest message with store mark 1 is shown as an empty
                                        // text message. This keeps the preview and objectName
                                        // consistent with a plain text entry instead of exposing
                                        // that content.
                                        if (MessageConverter.getStoreMark(messageContent) == 1) {
                                            tempConversation.objectName = "RC:TxtMsg"
                                            tempConversation.latestMessage =
                                                TextMessage.obtain("")
                                        }
                                    }
                                    // When no sender is set, the chat id stands in as the sender,
                                    // so consumers always get a non-empty senderUserId.
                                    if (TextUtils.isEmpty(tempConversation.senderUserId)) {
                                        tempConversation.senderUserId = it.chatWithId
                                    }
                                    // A conversation whose target is empty or is the current user
                                    // is hidden, and its badge is cleared so the total unread
                                    // count stays in line with what is displayed.
                                    if (TextUtils.isEmpty(tempConversation.targetId) || UserInfoServiceManager.getUserId() == tempConversation.targetId) {
                                        MDLog.d(
                                            TAG,
                                            "getConversationsFromTagByPage targetId is empty or is my self conv chatModel = ${it.chatWithId}"
                                        )
                                        clearUnAvaliableMsgBadge(it)
                                    } else {
                                        result.add(tempConversation)
                                    }
                                }
                            } catch (e: Exception) {
                                MDLog.d(TAG, "getConversationsFromTagByPage error = ${e.message}")
                            }
                        }
                    }
                    resultCallback?.onSuccess(result)
                }
            }
        )
    }

    /**
     * The row is written only when the badge is positive, so repeated page loads do not issue DB
     * updates for rows already at zero.
     */
    fun clearUnAvaliableMsgBadge(it: ChatListModel) {
        if (it.badge > 0) {
            it.badge = 0
            getDBHelper().updateChatListModel(it)
        }
    }

    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        sentTime: Long,
        before: Int,
        after: Int,
        resultCallback: IMClient.ResultCallback<List<Message>>
    ) {
        // Unlike the objectName overloads, this one reads around sentTime by before/after counts
        // and does not filter by type.
        getDBHelper().getHistoryMessage(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType), sentTime,
            before, after,
            object : BaseIllegalQueryListener<List<BaseChatModel>>() {
                override fun onQueryInternal(t: List<BaseChatModel>) {
                    resultCallback?.onSuccess(t.map {
                        MessageConverter.convert(it)
                    }.toMutableList())
                }
            }
        )
    }

    override fun deleteMessages(
        messageIds: IntArray,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        MDLog.d(TAG,"deleteMessages messageIds = ${messageIds.toList()} targetId = $targetId conversationType = $conversationType")
        // This overload has no notifyServer argument and leaves that to the helper's own default.
        // The int-array overload above passes the flag explicitly.
        getDBHelper().deleteChatDBModels(messageIds.toMutableList(),
            MessageConverter.getChatType(conversationType),
            IMManagerNew.getInstance().targetIdToChatWithId(targetId, conversationType),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            })
    }

    override fun deleteMessages(
        messageIds: MutableList<String?>,
        targetId: String,
        conversationType: Conversation.ConversationType,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        MDLog.d(TAG,"deleteMessages messageIds = ${messageIds} targetId = $targetId conversationType = $conversationType")
        // Deletion here works on message uid strings, not local int ids, and the server is never
        // notified (false).
        getDBHelper().deleteChatDBModelsByMsgIds(
            messageIds.filterNotNull(), false,
            MessageConverter.getChatType(conversationType),
            IMManagerNew.getInstance().targetIdToChatWithId(targetId, conversationType),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            })
    }

    override fun deleteMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // This removes every message of the conversation but leaves its chat list row in place.
        // removeConversation deletes the row.
        getDBHelper().deleteChatDBModels(
            IMManagerNew.getInstance(MainApp.getInstance()).targetIdToChatWithId(
                targetId,
                conversationType
            ), MessageConverter.getChatType(conversationType),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }
            }
        )
    }

    /**
     * The helper is always taken from the application context, independent of the context held by
     * this instance.
     */
    private fun getDBHelper(): ChatDBHelper {
        return ChatDBHelper.getInstance(MainApp.getInstance())
    }

    override fun addConversationsToTag(
        tagId: String,
        conversationIdentifier: ConversationIdentifier, callback: IMClient.OperationCallback
    ) {
        MDLog.d(TAG,"addConversationsToTag tagId = $tagId targetId = ${conversationIdentifier.getTargetId()}")
        // The tag is written against the converted chat id. removeTagsFromConversation passes the
        // raw targetId, so for types where the two differ the removal addresses a different key.
        getDBHelper().addChatListTag(tagId, MessageConverter.targetIdToChatWithId(
            conversationIdentifier.targetId, conversationIdentifier.type
        ),
            MessageConverter.getChatType(conversationIdentifier.type),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess()
                }
            })
    }

    override fun getHistoryShowMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectNames: MutableList<String?>,
        receiveTime: Long,
        count: Int,
        direction: CommonDefine.GetMessageDirection,
        callback: IMClient.ResultCallback<MutableList<Message>?>
    ) {
        // Only text and image messages survive the filter applied after the query. Because count
        // limits the query and not the filtered result, a page can hold fewer than count messages
        // even when more exist.
        val showObjectNames: ArrayList<String> = ArrayList()
        showObjectNames.add("RC:TxtMsg")
        showObjectNames.add("RC:ImgMsg")
        getDBHelper().getHistoryMessage(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType),
            0, receiveTime, objectNames.filterNotNull(), direction == CommonDefine.GetMessageDirection.FRONT, count,
            object : BaseIllegalQueryListener<List<BaseChatModel>>() {
                override fun onQueryInternal(t: List<BaseChatModel>) {
                    callback?.onSuccess(t.map {
                        MessageConverter.convert(it)
                    }.filter {
                        showObjectNames.contains(it.objectName)
                    }.toMutableList())
                }
            }
        )
    }

    override fun insertGroupIdInfo(groupId: String, conversationId: String, gid: String) {
        // This uses the instance context, unlike most calls here that go through the application
        // instance.
        IMManagerNew.getInstance(context).addGroupIdInfo(groupId, conversationId, gid)
    }

    override fun insertOutgoingMessage(
        type: Conversation.ConversationType?,
        targetId: String?,
        sendUid: String?,
        receivedStatus: Message.ReceivedStatus?,
        sentStatus: Message.SentStatus?,
        content: MessageContent?,
        time: Long,
        resultCallback: IMClient.ResultCallback<Message?>?
    ) {
        // Building and saving the model runs on the IM background pool, so the callback fires on
        // that thread and never on the caller's.
        WorkTaskExecutor.get("im_thread_pool_name")
            .executeOnBackgroundThread {
                try {
                    val chatModel = MessageConverter.buildSendMediaChatModel(
                        type, targetId, sendUid, receivedStatus, sentStatus,
                        content
                    )
                    // When the converter returns null, or any step throws, the error is only
                    // logged and resultCallback is never invoked.
                    chatModel?.let {
                        IMMsgSender.save(context, it)
                        MDLog.d(TAG, "insertOutgoingMessage id chatmodel = ${chatModel.id} msgid = ${chatModel.msgid}")
                        resultCallback?.onSuccess((MessageConverter.convert(it)))
                    }
                } catch (e: Exception) {
                    MDLog.d(TAG,"insertOutgoingMessage error = ${e.message}")
                }
            }
    }

    override fun isNotShowConversationTime(objectName: String): Boolean {
        return MessageConverter.unShowTimeInConversation(objectName)
    }

    override fun isSupportNew(): Boolean {
        return IMManagerNew.imNewOpen
    }

    override fun isTeenagerHintMessage(message: Message): Boolean {
        return IMManagerNew.getInstance().isTeenagerHintMessage(message)
    }

    override fun joinGroup(targetId: String) {

    }

    override fun queryGroupGid(groupId: String, callback: IMClient.ResultCallback<String?>?) {
        return IMManagerNew.getInstance(context).queryGroupIdInfo(
            groupId, object : BaseIllegalQueryListener<String?>() {
                override fun onQueryInternal(data: String?) {
                    callback?.onSuccess(data)
                }

            }
        )
    }

    override fun registTypeStatusListener(listener: TypingStatusListener) {
        IMManagerNew.getInstance(MainApp.getInstance())
            .setTypeingStatusListener(listener)
    }

    override fun removeConversation(
        type: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Boolean>?
    ) {
        // Group conversations are stored under their gid, not the group id. When no gid mapping
        // exists the key becomes an empty string, and the delete then targets that key.
        val tarGetId = if (type == Conversation.ConversationType.GROUP) {
            getDBHelper().getGidByGroupId(targetId) ?: ""
        } else {
            targetId
        }
        MDLog.d(TAG,"removeConversation targetId = $targetId chatWiId = $tarGetId")
        getDBHelper().deleteChatListModel(
            tarGetId,
            MessageConverter.getChatType(type),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            }
        )
    }

    override fun removeTagsFromConversation(
        conversationIdentifier: ConversationIdentifier,
        tagId: String,
        callback: IMClient.ResultCallback<Boolean>?
    ) {
        MDLog.d(TAG,"removeTagsFromConversation tagId = $tagId targetId = ${conversationIdentifier.targetId}")
        getDBHelper().removeChatListTag(tagId, conversationIdentifier.targetId,
            MessageConverter.getChatType(conversationIdentifier.type),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            })

    }

    override fun requestGroupOfflineMsgs(
        targetId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // The callback is not forwarded, so callers of this method get no completion signal.
        IMManagerNew.getInstance()
            .requestGroupOfflineMessage(targetId, 0, 0, null)
    }

    override fun saveTextMessageDraft(
        conversationType: Conversation.ConversationType,
        targetId: String,
        content: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        getDBHelper().saveDraft(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            content,
            MessageConverter.getChatType(conversationType),
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            })
    }

    override fun sendMessage(message: Message) {
        // This fire-and-forget form passes no push data, options or callback.
        sendNewMessage(message, null, null, null, null)
    }

    override fun sendMediaMessage(
        message: Message?,
        pushContent: String?,
        pushData: String?,
        callback: ICallback.ISendMediaMessageCallbackWithUploader?
    ) {
    }

    override fun updateMessageExpansion(
        message: Message,
        expansion: HashMap<String?, String?>,
        callback: IMClient.OperationCallback
    ) {
        // Both the local expansion update and the remote modify message are started only when the
        // message has a uid. The remote send does not wait for the local result and takes no
        // callback.
        if (!TextUtils.isEmpty(message.uId)) {
            val chatWithId =
                MessageConverter.targetIdToChatWithId(message.targetId, message.conversationType)
            val chatType = MessageConverter.getChatType(message.conversationType)
            IMManagerNew.getInstance().updateExpansion(
                chatWithId, chatType,
                message.uId, expansion,
                object : BaseIllegalOptListener() {
                    override fun onSuccessInternal() {
                        callback?.onSuccess()
                    }

                }
            )
            // The expansion map is sent as JSON, while the local update keeps the map form.
            IMManagerNew.getInstance().sendModifyMessage(chatWithId, message.targetId, chatType,
                message.uId, expansion.toJson(),null)
        }
    }

    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        objectName: String,
        receiveTime: Long,
        count: Int,
        direction: CommonDefine.GetMessageDirection,
        callback: IMClient.ResultCallback<List<Message>?>
    ) {
        getDBHelper().getHistoryMessage(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType), receiveTime, objectName,
            direction == CommonDefine.GetMessageDirection.FRONT, count,
            object : BaseIllegalQueryListener<List<BaseChatModel>>() {
                override fun onQueryInternal(t: List<BaseChatModel>) {
                    callback?.onSuccess(t.map {
                        MessageConverter.convert(it)
                    }.toMutableList())
                }
            }
        )
    }

    override fun updateMute(
        targetId: String,
        conversationType: Conversation.ConversationType,
        mute: Int,
        callback: IMClient.ResultCallback<Boolean>?
    ) {
        // mute is passed through unchanged as an int. Its values are defined by the manager.
        IMManagerNew.getInstance()
            .updateConversationMute(
                mute, targetId, conversationType,
                object : BaseIllegalOptListener() {
                    override fun onSuccessInternal() {
                        callback?.onSuccess(true)
                    }

                }
            )
    }

    override fun getUnreadCount(
        conversationTypes: Array<Conversation.ConversationType?>,
        containBlocked: Boolean,
        callback: IMClient.ResultCallback<Int?>
    ) {
        // The total comes from the helper's own badge sum. conversationTypes and containBlocked do
        // not reach the query.
        getDBHelper().getBadge(object : BaseIllegalQueryListener<Int>() {
            override fun onQueryInternal(total: Int) {
                callback?.onSuccess(total)
            }
        })
    }

    override fun getUnreadCount(
        conversationType: Conversation.ConversationType,
        targetId: String,
        callback: IMClient.ResultCallback<Int?>
    ) {
        IMManagerNew.getInstance()
            .getUnreadCount(conversationType, targetId, callback)
    }

    override fun sendReadReceiptMessage(
        conversationType: Conversation.ConversationType,
        targetId: String,
        timestamp: Long,
        callback: ICallback.ISendMessageCallback?
    ) {
        // onAttached is reported with no message before the receipt is stored, because a receipt
        // has no message object to attach.
        callback?.onAttached(null)
        getDBHelper().sendReadReceiptMessage(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType),
            timestamp,
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(null)
                }
            })
    }

    override fun sendNewMessage(
        message: Message?,
        pushContent: String?,
        pushData: String?,
        option: SendMessageOption?,
        callback: ICallback.ISendMessageCallback?
    ) {
        // A null message, or one whose objectName cannot be resolved or is unsupported, is dropped
        // with a log line only. No callback is ever invoked in that case.
        if (message != null) {
            MDLog.d(TAG,"sendNewMessage start message = ${message.content}")
            // The before-send hook runs first, so that the objectName and content read below
            // reflect any changes it makes.
            MessageConverter.onBeforeMessageSend(message)
            var objectName = message.objectName
            // When the message carries no objectName, it is derived from the content type, so
            // callers may leave it unset.
            if (TextUtils.isEmpty(objectName)) {
                objectName = MessageConverter.getTagNameFromMessageContent(message.content)
            }
            if (!TextUtils.isEmpty(objectName) && MessageConverter.isSupportObjectName(objectName!!)) {
                val chatModel = MessageConverter.convert(message)
                // An outgoing message is marked read on creation, so it never adds to the unread
                // badge.
                chatModel.setReadFlag(1)
                IMMsgReceiveImpl.setMessageLocalStatus(chatModel)
                // A row is stored only for store mark 0 and when the message asks to be saved.
                // Otherwise it is sent without a local copy.
                if (chatModel.getStoreMark() == 0 && message.isSaveToDB) {
                    IMMsgSender.save(context, chatModel)
                } else {
                    MDLog.d(TAG,"sendNewMessage do not store = ${message.content}")
                }
                // localStatus and uId are copied back before onAttached, so the attached message
                // already carries the generated msgid and the same status as the stored row.
                message.localStatus = chatModel.localStatus
                message.uId = chatModel.msgid
                MessageConverter.onAfterMessageSend(message, chatModel)
                callback?.onAttached(message)
                MDLog.d(TAG,"sendNewMessage call send message = ${message.content}")
                // When the user sends a counted message in a private chat, that conversation is
                // taken out of the stranger tag. Other senders, uncounted content and group chats
                // leave the tag unchanged.
                if (message.senderUserId == UserInfoServiceManager.getUserId()) {
                    if (TypeConvert.isMessageCounted(message.content)) {
                        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
                            val strangerTagId : String = ChatTagsMode.STRANGER_TAG.tagId
                            ConversationListHandlerUtils.removeStrangerFromConversationDirctly(
                                message.targetId,
                                strangerTagId,
                                message.conversationType
                            )
                        }
                    }
                }
                // A send result of 1 means success. On any other result the caller gets
                // BIZ_ERROR_CONNECTING and the IM manager is re-initialised, so the next send
                // starts from a fresh connection.
                IMMsgSender.send(context, chatModel) {
                    if (it == 1) {
                        callback?.onSuccess(message)
                        MDLog.d(TAG,"sendNewMessage success messagId = ${message.messageId}")
                    } else {
                        MDLog.d(TAG,"send faile")
                        callback?.onError(message, IMClient.ErrorCode.BIZ_ERROR_CONNECTING)
                        IMManagerNew.getInstance(MainApp.getInstance()).init()
                    }
                }
            } else {
                MDLog.d(TAG,"sendNewMessage objectName is not support $objectName")
            }
        }
    }

    override fun setAppForeground(
        foreground: Boolean
    ) {
        IMManagerNew.getInstance().onAppForeground(foreground)
    }

    override fun setConversationTop(targetId: String, top: Boolean) {
        // The raw targetId is used with chat type 0, so this pins only conversations stored under
        // that id and type.
        getDBHelper().setChatListToTop(targetId, 0, top, false, null)
    }

    override fun updateMessageReadStatus(
        conversationType: Conversation.ConversationType,
        targetId: String,
        readStatus: Message.ReceivedStatus,
        messageUId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        // The status is mapped so that listened (2) takes precedence over read (1). A message that
        // is both read and listened is stored as 2, and 0 means neither.
        getDBHelper().updateReadStatus(MessageConverter.targetIdToChatWithId(targetId, conversationType),
            messageUId,
            MessageConverter.getChatType(conversationType),
            if (readStatus.isListened) {
                2
            } else if (readStatus.isRead) {
                1
            } else {
                0
            },
            object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }
            })

    }

    override fun addOnMessageSendListener(listener: OnMessageSendListener) {
        // The contains check keeps a listener from being registered twice and so notified twice
        // per message.
        if (!list.contains(listener)) list.add(listener);
    }

    override fun removeOnMessageSendListener(listener: OnMessageSendListener) {
        list.remove(listener)
    }

    override fun sendPoiGroupHeartbeatMessage(
        groupId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        IMManagerNew.getInstance()
            .sendGroupHeartOnJoin(groupId, "", "", object : BaseIllegalOptListener() {
                override fun onSuccessInternal() {
                    callback?.onSuccess(true)
                }

            })
    }

    override fun sendPoiGroupOutMessage(
        groupId: String,
        callback: IMClient.ResultCallback<Boolean?>?
    ) {
        IMManagerNew.getInstance().sendGroupOutAndDelateMsg(groupId, object : BaseIllegalOptListener() {
            override fun onSuccessInternal() {
                callback?.onSuccess(true)
            }

        })
    }

    override fun sendMediaMessage(
        message: Message?, pushContent: String?, pushData: String?,
        callback: ICallback.ISendMediaMessageCallback?
    ) {
        message?.let {
            val tempChatModel = MessageConverter.buildSimpleChatModel(it)
            // The lookup decides between update and insert. A row already stored for this message
            // is updated in place so that no duplicate is created.
            var chatModel = getDBHelper().queryChatDBModel(tempChatModel)
            MDLog.d(TAG,"sendMediaMessage msgId = ${it.uId} targetId = ${it.targetId} db chatModel = $chatModel")
            var needInsert = false;
            if (chatModel == null) {
                needInsert = true
                chatModel = MessageConverter.convert(it)
            }
            chatModel?.let { chatModel ->
                val messageLite = MessageConverter.convertToMessageLite(it)
                messageLite?.let {
                    // The body is always rebuilt from the current message, so content changes made
                    // since the row was stored overwrite the old bytes.
                    chatModel.body = messageLite.toByteArray()
                }
                // A group message without extendGid falls back to its targetId, so the row can
                // still be matched to its group later.
                if (Conversation.ConversationType.GROUP == message.conversationType) {
                    if (TextUtils.isEmpty(chatModel.getExtendGid())) {
                        chatModel.extendGid = message.targetId;
                    }
                }
                MessageConverter.parseMessageExpantionToChatModel(message, chatModel)
                // With isSaveToDB false the model is only sent and no row is inserted or updated.
                if (message.isSaveToDB) {
                    if (needInsert) {
                        getDBHelper().insertChatDBModel(chatModel)
                    } else {
                        getDBHelper().updateChatDBModel(chatModel)
                    }
                }
                // Listeners are notified before the network send, so they hear about the message
                // whatever the send result.
                onMessageSendListener.onMessageSend(message)
                IMMsgSender.sendNew(MainApp.getInstance(), chatModel) {
                    MDLog.d(TAG,"sendMediaMessage code = $it")
                    // A send result of 1 means success. Any other result is reported as
                    // BIZ_ERROR_DATABASE_ERROR. Unlike sendNewMessage, no reconnect is triggered
                    // here.
                    if (it == 1) {
                        callback?.onSuccess(message)
                    } else {
                        callback?.onError(message, IMClient.ErrorCode.BIZ_ERROR_DATABASE_ERROR)
                    }
                }
            }

        }
    }

    override fun getHistoryMessages(
        conversationType: Conversation.ConversationType,
        targetId: String,
        msgVisibility: Int,
        objectNames: MutableList<String?>,
        receiveTime: Long,
        count: Int,
        direction: CommonDefine.GetMessageDirection,
        callback: IMClient.ResultCallback<MutableList<Message?>?>
    ) {
        // msgVisibility comes from the caller here, where getHistoryShowMessages passes 0, and
        // results are not filtered after conversion.
        getDBHelper().getHistoryMessage(
            MessageConverter.targetIdToChatWithId(targetId, conversationType),
            MessageConverter.getChatType(conversationType), msgVisibility, receiveTime, objectNames.filterNotNull(),
            direction == CommonDefine.GetMessageDirection.FRONT, count,
            object : BaseIllegalQueryListener<List<BaseChatModel>>() {
                override fun onQueryInternal(t: List<BaseChatModel>) {
                    callback?.onSuccess(t.map {
                        MessageConverter.convert(it)
                    }.toMutableList())
                }
            }
        )
    }

    companion object {
        /**
         * The listener list lives in the companion object, so it is shared by every instance of
         * this class. CopyOnWriteArrayList lets listeners be added or removed while a dispatch is
         * running without breaking the iteration.
         */
        var list: CopyOnWriteArrayList<OnMessageSendListener> = CopyOnWriteArrayList()
        /**
         * This single dispatcher fans out to every registered listener in registration order.
         */
        var onMessageSendListener: OnMessageSendListener = object : OnMessageSendListener {
            override fun onMessageSend(message: Message) {
                list.forEach {
                    it.onMessageSend(message)
                }
            }
        }
    }


}
