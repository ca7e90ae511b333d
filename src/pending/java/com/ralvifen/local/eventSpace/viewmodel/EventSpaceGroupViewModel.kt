/*
 * Keeps a group chat's message list for one targetId, loading history pages from RongIMClient and
 * merging in live messages and send results. History pages from loadChatList and loadMoreCharList
 * are converted to ChatMessageItem, appended to dataList and emitted on chatListFlow or
 * moreChatListFlow. Live messages, send events and deletions arrive through MessageReceiveListener
 * and messageEventListener, then flow through onReceivedMsg and removeMessageById into
 * newMessageFlow and deletedFlow. targetId and group must be set before loading, and
 * addOnReceiveMessageListener must be paired with i() so that both listeners are removed.
 */
package com.ralvifen.local.eventSpace.viewmodel

import android.util.SparseArray

import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.event.DeleteEvent
import com.ralvifen.common.chat.event.InsertEvent
import com.ralvifen.common.chat.event.MessageEventListener
import com.ralvifen.common.chat.event.SendEvent
import com.ralvifen.common.chat.event.SendMediaEvent
import com.ralvifen.local.model.GroupConversationBean
import com.elvaren.improxy.compat.imlib.RongIMClient
import com.elvaren.improxy.compat.imlib.common.IMCompatUtils
import com.rallenia.obteto.R

import io.rong.imlib.RongCommonDefine
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

import java.util.concurrent.CopyOnWriteArrayList

import unnamed.b56
import unnamed.ChatMessageConverter
import unnamed.ChatMessageItem
import unnamed.ChatResultCallback
import unnamed.ChatService
import unnamed.ci
import unnamed.di
import unnamed.f66
import unnamed.nc6
import unnamed.s66
import unnamed.ServiceLocator
import unnamed.ToastUtils

import utils.UserInfoServiceManager

class EventSpaceGroupViewModel : ci() {

    private val pageSize = 10

    /**
     * Only these object names are requested from history and accepted from live messages; any
     * other type is dropped in onReceivedMsg.
     */
    private val filterMessageList by lazy {
        listOf(
            "RC:TxtMsg",
            "RC:ImgMsg",
            "ZL:ChatTipWarnMsg",
            "ZL:KeyWithOneUserId",
            "ZL:RemoveMember",
            "ZL:LinkTipsMessage",
            "ZL:KeyWithOneUserIdWithPush",
        )
    }

    var targetId: String = ""
    val chatListFlow = nc6.b<ArrayList<ChatMessageItem>>()

    val moreChatListFlow = nc6.b<ArrayList<ChatMessageItem>>()

    val newMessageFlow = nc6.b<ChatMessageItem>()
    val deletedFlow = nc6.b<ChatMessageItem>()
    val statusFlow = nc6.b<Boolean>()

    /**
     * Received messages go in at index 0 and history pages go on the end, so the last element is
     * the one lastFlag reads as the paging anchor. Entries can be null when group is unset.
     */
    private val dataList by lazy { CopyOnWriteArrayList<ChatMessageItem?>() }

    var group: GroupConversationBean? = null

    private val mOnReceiveMessageListener by lazy {
        MessageReceiveListener(this)
    }

    /**
     * Returns 0 for an empty list or a null last item, so paging then starts from flag 0.
     */
    val lastFlag: Long
        get() {
            if (dataList.isEmpty()) {
                return 0L
            }

            val message = dataList.last()?.message

            return if (message != null) {
                IMCompatUtils.getLastMessageFlag(message)
            } else {
                0L
            }
        }

    fun addOnReceiveMessageListener() {
        ChatServiceManager.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
    }


    /**
     * Each emit below is a suspending call, so every flow update is wrapped in this helper.
     */
    private fun launchInScope(block: suspend f66.() -> Unit) {
        b56.d(di.a(this), s66.b(), block = block)
    }


    /**
     * Without a targetId nothing is requested and nothing is emitted.
     */
    fun loadChatList() {
        if (targetId.isEmpty()) {
            return
        }

        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.GROUP,
            targetId,
            filterMessageList,
            0,
            pageSize,
            RongCommonDefine.GetMessageDirection.FRONT,
            object : ChatResultCallback<List<Message>?>() {
                override fun onSuccess(t: List<Message>?) {
                    // An empty page emits a one-element list holding a blank ChatMessageItem, and
                    // dataList is left unchanged.
                    if (t.isNullOrEmpty()) {
                        launchInScope {
                            val list = arrayListOf(ChatMessageItem())
                            chatListFlow.emit(list)
                        }
                    } else {
                        launchInScope {

                            // If group is null every message is dropped, so an empty list is
                            // emitted rather than the blank placeholder.
                            val messageItems = t.toMessageItems()
                            dataList.addAll(messageItems)
                            chatListFlow.emit(messageItems)

                        }
                    }
                }
            }
        )
    }


    /**
     * Unlike loadChatList, every failure path here, including a missing targetId, an error or an
     * empty page, emits an empty list so the caller always gets an answer.
     */
    fun loadMoreCharList() {
        if (targetId.isEmpty()) {
            launchInScope {
                moreChatListFlow.emit(ArrayList<ChatMessageItem>(0))
            }

            return
        }

        // Pages backwards from the last held item, narrowed to Int. With an empty dataList the
        // anchor is 0.
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.GROUP,
            targetId,
            lastFlag.toInt(),
            pageSize,
            object : ChatResultCallback<List<Message>?>() {
                override fun onError(code: RongIMClient.ErrorCode) {
                    launchInScope {
                        moreChatListFlow.emit(ArrayList<ChatMessageItem>(0))
                    }
                }

                override fun onSuccess(t: List<Message>?) {
                    if (t.isNullOrEmpty()) {
                        launchInScope {
                            moreChatListFlow.emit(ArrayList<ChatMessageItem>(0))
                        }
                    } else {
                        launchInScope {

                            val messageItems = t.toMessageItems()
                            dataList.addAll(messageItems)

                            moreChatListFlow.emit(messageItems)

                        }
                    }
                }
            }
        )
    }

    private fun onDeleteMsg(message: IntArray) {
        launchInScope {
            message.forEach {
                removeMessageById(it)
            }
        }
    }

    /**
     * Maps messageId to the item shown for a failed send, so a later success for the same id can
     * replace it.
     */
    private val errorMessage: SparseArray<ChatMessageItem?> by lazy { SparseArray() }

    /**
     * Called from the receive listener and from every send and insert event, so the lock covers
     * this method's body across those callers.
     */
    @Synchronized
    fun onReceivedMsg(message: Message, isSuccess: Boolean) {
        if (targetId != message.targetId) {
            return
        }

        // A failed message only gets a toast when the account is frozen (300) or muted (200)
        if ("ZL:failmsg" == message.objectName) {
            val securityState = UserInfoServiceManager.getSecurityState()
            if (securityState == 300) {
                ToastUtils.show(R.string.secruity_default_toast_freezed)
                return
            }
            if (securityState == 200) {
                ToastUtils.show(R.string.secruity_default_toast_muted)
                return
            }
        }

        // "ZL:failmsg" is not in the filter list, so after its toast check it is always dropped
        // here. For example, state 100 gives no toast and no list change.
        if (!filterMessageList.contains(message.objectName)) {
            return
        }

        launchInScope {

            val item =
                group?.let {
                    ChatMessageConverter.convert(message, it)
                }

            // Failed sends are remembered so that a later successful send replaces the old entry
            if (!isSuccess) {
                errorMessage.put(message.messageId, item)
            }

            // Example: message 42 fails, so errorMessage[42] is stored and it shows with
            // sendStatus 1. When 42 later succeeds, the old entry is removed and deletedFlow emits
            // it, then the new item is added with sendStatus 0.
            if (isSuccess) {
                if (errorMessage.indexOfKey(message.messageId) >= 0) {
                    removeMessageById(message.messageId)
                }
            }

            // Each accepted message is marked read locally and the status is written back to the
            // client. No callback is passed, so the outcome is not checked.
            message.receivedStatus.setRead()

            val receivedStatus = message.receivedStatus
            RongIMClient.getInstance()
                .setMessageReceivedStatus(message.messageId, receivedStatus, null)

            item?.sendStatus = if (isSuccess) 0 else 1

            // The item is inserted even when it is null (no group), but only a non-null item is
            // emitted.
            dataList.add(0, item)

            if (item != null) {
                newMessageFlow.emit(item)
            }
        }
    }

    fun sendImageMessage(imageUrl: String, duration: Int) {
        val chatService = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        chatService?.sendImageMessage(imageUrl, targetId, duration)
    }

    fun sendTextMessage(text: String) {
        val chatService = ServiceLocator.getInstance().getService("ChatService") as ChatService?
        chatService?.sendTextMessage(text, targetId)
    }


    /**
     * Undoes both registrations made in addOnReceiveMessageListener.
     */
    public override fun i() {
        super.i()
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener)
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
    }

    /**
     * Each handler filters by targetId, either directly or through onReceivedMsg, before touching
     * the list.
     */
    private val messageEventListener = object : MessageEventListener {
        override fun onDeleteMessage(event: DeleteEvent) {
            if (event.targetId != targetId) {
                return
            }
            onDeleteMsg(event.messageIds)
        }

        override fun onInsertMessage(event: InsertEvent?) {
            if (event == null) {
                return
            }
            val message: Message? = event.message

            if (message == null || !message.targetId.equals(targetId)) {
                return
            }
            // Of the inserted types, only these two are passed on, and they are always treated as
            // successful.
            if ("ZL:failmsg" == message.objectName || "ZL:KeyWithOneUserId" == message.objectName) {
                onReceivedMsg(message, true)
            }
        }

        override fun onSendMediaMessage(event: SendMediaEvent) {
            // Code 1 is passed as success and code 3 as failure. Other codes are ignored.
            if (event.event == 1
                || event.event == 3
            ) {
                onReceivedMsg(
                    event.message,
                    event.event == 1
                )
            }
        }

        override fun onSendMessage(event: SendEvent) {
            // Same mapping as media sends, but here code 2 is the failure case.
            if (event.event == 1
                || event.event == 2
            ) {
                onReceivedMsg(
                    event.message,
                    event.event == 1
                )
            }
        }
    }


    /**
     * Converts each message with the current group. mapNotNull drops messages whose conversion
     * returns null, and drops all of them when group is null.
     */
    private fun List<Message>.toMessageItems(): ArrayList<ChatMessageItem> {
        return this.mapNotNull { message ->
            group?.let {
                ChatMessageConverter.convert(message, it)
            }
        }.toCollection(arrayListOf())
    }

    /**
     * Clears any failed-send record first, then removes only the first matching list entry and
     * emits it. If the id is not held, nothing is emitted.
     */
    private suspend fun removeMessageById(messageId: Int) {

        errorMessage.remove(messageId)

        dataList.firstOrNull { it?.message?.messageId == messageId }?.let {
            dataList.remove(it)
            deletedFlow.emit(it)
        }

    }

    class MessageReceiveListener(private val viewModel: EventSpaceGroupViewModel) :
        RongIMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?,
            leftCount: Int,
            isPackaged: Boolean,
            isOffline: Boolean
        ): Boolean {
            if (message != null) {
                viewModel.onReceivedMsg(message, true)
            }
            // Returns false after every message. Each non-null message is handed on as a
            // successful one.
            return false
        }
    }
}
