/*
 * Holds messages to non-friends until a per-message server check answers whether they may be sent.
 * handle reads the stored relation, queues each undecided message per target and starts
 * queryCanMessage for it. Replies arrive in any order through handleReply, which records the
 * item's status and releases the queue only as a prefix whose items all have answers. Status 1
 * sends the whole queue, 2 refuses, and 0 sends the answered prefix, all through sendMessage3 in
 * queue order.
 */
package com.ralvifen.local.imMessage.stranger

import com.ralvifen.common.chat.ChatServiceManager
import com.ralvifen.common.chat.ChatTagsMode
import com.ralvifen.common.chat.MessageInterceptorObjWrapper
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.orDefault
import com.ralvifen.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.R
import io.rong.imlib.MessageTag
import io.rong.message.GIFMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import org.json.JSONObject
import service.friend.friendRelationManager
import unnamed.ApiCallback
import unnamed.ChatService
import unnamed.DefaultApiCallback
import unnamed.HttpClient
import unnamed.MessageChain
import unnamed.MessageLimitHandler
import unnamed.QueuedMessage
import unnamed.ResourceUtil
import unnamed.ServiceLocator
import unnamed.ToastUtils
import java.util.concurrent.ConcurrentHashMap

class StrangerMessageLimitSender private constructor() : MessageLimitHandler {

    companion object {
        val instance: StrangerMessageLimitSender by lazy {  StrangerMessageLimitSender() }
    }

    /**
     * Per-target queues in send order; an entry is removed once its queue is flushed or discarded.
     */
    private val messageList by lazy { ConcurrentHashMap<String, ArrayList<QueuedMessage>>() }

    /**
     * Returns true when the message is queued or refused here, and false, without proceed, for a
     * null target or relation status 1.
     */
    override fun handle(chain: MessageChain): Boolean {
        val targetId = chain.message().message.targetId ?: return false
        //获取存储的好友关系信息
        val relation = friendRelationManager.getRelation(targetId)
        if (relation == null) {
            enqueue(chain, targetId)
            return true
        }
        return when (relation.status) {
            // Only the first status-1 send for a target registers it as a stranger and fires a
            // query whose answer is not used here.
            1 -> {
                if (strangerMessageManager.containsStranger(targetId)) {
                    false
                } else {
                    strangerMessageManager.addStranger(targetId)
                    HttpClient.queryCanMessage(targetId, DefaultApiCallback())
                    false
                }
            }
            2 -> {
                ToastUtils.show(ResourceUtil.getString(R.string.message_chat_message_send_fail_toast_limited3))
                true
            }
            else -> {
                enqueue(chain,targetId)
                true
            }
        }
    }


    /**
     * Status -1 marks an unanswered item, so true means every item has a reply; an empty list
     * counts as answered.
     */
    fun allNonNegative(list: ArrayList<QueuedMessage>): Boolean {
        if (list.isEmpty()) return true
        return list.all { it.status >= 0 }
    }

    /*
     将消息加入待发送队列，并异步查询是否允许向该陌生人发送消息
    */
    fun enqueue(chain: MessageChain, targetId: String) {
        // The initial status of -1 marks the item as unanswered. handleReply overwrites it with the
        // server's answer for this item.
        val item = QueuedMessage(-1, chain.message())
        // Appending keeps queue order equal to send order, which handleReply relies on when
        // releasing prefixes.
        val list = (messageList[targetId]?: arrayListOf()).also {
            it.add(item)
        }
        messageList[targetId] = list
        checkPermission(targetId, item)
    }

    /*
    通过 message也就是消息体获取 messagetag 一般是表情，位置，正在输入等非文本 图片 等消息
    */
    fun getMessageTag(messageWrapper: MessageInterceptorObjWrapper): String? {
        // Prefers the message's objectName and falls back to the MessageTag annotation of the
        // content class; returns null when neither exists.
        if (messageWrapper.message.objectName.isNotNullOrEmpty()) {
            return messageWrapper.message.objectName
        }
        val content = messageWrapper.message.content ?: return null
        val messageTag: MessageTag = content.javaClass.getAnnotation(MessageTag::class.java) ?: return null
        return messageTag.value
    }

    /*
    处理权限异步请求结果
    */
    @Synchronized
    fun handleReply(status: Int, targetId: String, item: QueuedMessage) {
        // A reply whose queue was already removed is ignored, and the item's status is not
        // recorded.
        val list = messageList[targetId]
        if (list == null || list.isEmpty()) {
            return
        }
        item.status = status
        when (status) {
            // Status 1 clears the stranger tag, stores relation 1 and sends every queued item,
            // answered or not, in order; later replies for them find no queue.
            1 -> {
                ConversationListHandlerUtils.removeStrangerTagFromConversation(
                    ChatTagsMode.STRANGER_TAG.getTagId(),
                    targetId,
                    item.msg.message.conversationType
                )
                friendRelationManager.updateRelation(targetId, status)
                list.forEach {
                    sendMessage3(targetId, it.msg)
                }
                list.clear()
                messageList.remove(targetId)
            }
            2 -> {
                ToastUtils.show(ResourceUtil.getString(R.string.message_chat_message_send_fail_toast_limited3))
                discardUpTo(targetId, item, list)
            }
            0 -> {
                flushQueued(targetId, item, list)
            }
            else -> {
                messageList[targetId]?.remove(item)
            }
        }
    }
    /*
     消息队列中可能存在乱序未处理状态
     若当前消息权限异常 一次性将乱序现有处理消息发送(发送前更新正确权限关系信息)  并移除所有消息
    */
    private fun discardUpTo(targetId: String, item: QueuedMessage, list: ArrayList<QueuedMessage>) {
        friendRelationManager.updateRelation(targetId, 2)
        val index = list.indexOf(item)
        if (index == -1) {
            return
        }

        // The answered item is the head, so the whole queue, including unanswered items behind it,
        // is dropped unsent.
        if (index == 0) {
            list.clear()
            messageList.remove(targetId)
            return
        }

        val prefix = ArrayList<QueuedMessage>()
        for (i in 0..index) {
            prefix.add(list[i])
        }
        // An unanswered earlier item stops the release: with queue [A pending, B, C] and C
        // answering 2 first, this returns and C stays queued with status 2.
        if (!allNonNegative(prefix)) {
            return
        }
        prefix.forEach {
            if (it.status == 0) {
                sendMessage3(targetId, it.msg)
            }
        }
        // The entry is removed whole, so items after the answered one are dropped too and their
        // replies are ignored.
        messageList.remove(targetId)
    }
    /*
    消息队列中可能存在乱序未处理状态
    若当前消息权限未知 一次性将乱序现有允许消息发送(发送前更新正确权限关系信息) 非允许暂时留存 并移除已经发送的消息
    */
    private fun flushQueued(targetId: String, item: QueuedMessage, list: ArrayList<QueuedMessage>) {
        // A missing relation counts as 0; a stored 1 or 2 is never overwritten with 0 below.
        val previousStatus = friendRelationManager.getRelation(targetId)?.status ?: 0
        val index = list.indexOf(item)
        if (index == -1) {
            return
        }

        // The head item is sent alone: with queue [A, B, C] where B answered 0 first, A's reply
        // sends only A, and B waits for C's reply to release it.
        if (index == 0) {
            val removed = list.removeFirst()
            sendMessage3(targetId, removed.msg)
            if (previousStatus != 1 && previousStatus != 2) {
                friendRelationManager.updateRelation(targetId, 0)
            }
            if (list.isEmpty()) {
                messageList.remove(targetId)
            }
            return
        }

        val prefix = ArrayList<QueuedMessage>()
        for (i in 0..index) {
            prefix.add(list[i])
        }
        if (!allNonNegative(prefix)) {
            return
        }

        if (previousStatus != 1 && previousStatus != 2) {
            friendRelationManager.updateRelation(targetId, 0)
        }

        // Items answered 2 inside the prefix are skipped but still removed below, so they are
        // never sent.
        prefix.forEach {
            if (it.status == 0 || it.status == 1) {
                sendMessage3(targetId, it.msg)
            }
        }

        for (i in 0 until prefix.size) {
            list.removeFirst()
        }
        if (list.isEmpty()) {
            messageList.remove(targetId)
        }
    }


    private fun checkPermission(targetId: String, item: QueuedMessage) {
        HttpClient.queryCanMessage(targetId, object : ApiCallback<JSONObject> {
            override fun onFailure(error: String) {
                // A network failure still sends the message, in queue order, so a failed check
                // never blocks a message.
                handleReply(0, targetId, item)
            }
            override fun onSuccess(result: JSONObject?) {
                val canMessage = result?.optInt("can_message", -1).orDefault(-1)
                // optInt gives -1 when can_message is missing; a negative answer removes the item
                // without handleReply, so it is never sent.
                if (canMessage < 0) {
                    messageList[targetId]?.remove(item)
                    return
                }
                handleReply(canMessage, targetId, item)
            }
        })
    }

    /**
     * Image, GIF and sight content goes through the located ChatService without a callback and is
     * not sent if that service is missing. Image or GIF tagged ZL:PaperImgMsg, like all other
     * content, uses ChatServiceManager with the wrapper's push data and callback.
     */
    private fun sendMessage3(targetId: String, wrapper: MessageInterceptorObjWrapper) {
        strangerMessageManager.addStranger(targetId)
        val activeChatService = ServiceLocator.getInstance().getService<ChatService>("ChatService")
        when {
            wrapper.message.content is ImageMessage ||  wrapper.message.content is GIFMessage -> {
                if (getMessageTag(wrapper) == "ZL:PaperImgMsg") {
                    ChatServiceManager.getInstance().sendMessage(wrapper.message, wrapper.pushContent, wrapper.pushData, false, wrapper.callback)
                } else {
                    activeChatService?.sendImageMessage(wrapper.message, null)
                }
            }
            wrapper.message.content is SightMessage -> {
                activeChatService?.sendSightMessage(wrapper.message, null)
            }
            else -> {
                ChatServiceManager.getInstance().sendMessage(wrapper.message, wrapper.pushContent, wrapper.pushData, false, wrapper.callback)
            }
        }
    }
}
