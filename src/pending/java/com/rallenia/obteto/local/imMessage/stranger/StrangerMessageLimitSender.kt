/*
 * Holds back messages to non-friends until the server reports whether the target may be messaged,
 * then sends or discards them in the order they were written. send checks the status cached in
 * friendRelationManager and either returns false, blocks the message, or queues it per target in
 * messageList and requests a verdict. Each verdict, or a network failure treated as 0, reaches
 * handResult. handResult records it on the wrap and then releases, flushes or drops queued
 * messages, so a later message is never sent before an earlier one. Released messages go out
 * through sendMessage, which also adds the target to the daily stranger list.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.md.imlib.MessageTag
import com.md.message.GIFMessage
import com.md.message.ImageMessage
import com.md.message.SightMessage
import com.rallenia.obteto.R
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.ChatTagsMode
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.net.CommonObserver
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.helper.conversationlist.ConversationListHandlerUtils
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.aninterface.chat.IChatService
import com.rallenia.obteto.yac.core.zap.zap
import org.json.JSONObject
import service.friend.StrangerInfoWrap
import service.friend.friendRelationManager
import java.util.concurrent.ConcurrentHashMap

class StrangerMessageLimitSender private constructor() : IMessageSender {
    companion object {
        val instance by lazy { StrangerMessageLimitSender() }
    }

    /**
     * Per-target queue of messages in send order, each waiting for or holding a server verdict; a
     * target's entry is removed once its queue is drained or dropped.
     */
    private val messageList: ConcurrentHashMap<String, ArrayList<StrangerMessageWrap>> by lazy { ConcurrentHashMap() }

    /**
     * True when every wrap has a verdict (canMessageStatus of 0 or more); an empty list counts as
     * complete.
     */
    private fun allComplete(tempList: ArrayList<StrangerMessageWrap>): Boolean {
        if (tempList.isEmpty()) {
            return true
        }
        for (wrap in tempList) {
            if (wrap.canMessageStatus < 0) {
                return false
            }
        }
        return true
    }

    /**
     * Appends a pending wrap (canMessageStatus -1) to the target's queue, creating the queue on
     * first use, then asks the server; the message itself is sent only later, from handResult.
     */
    private fun checkMessageStatusFromServer(chain: ISenderChain, targetId: String) {
        val wrap = StrangerMessageWrap(status = 1, msg = chain.message())
        val linkedList = messageList[targetId] ?: arrayListOf()
        linkedList.add(wrap)
        messageList[targetId] = linkedList

        requestServerStrangerInfo(targetId, wrap)
    }

    /**
     * Uses the message's own objectName, or, when that is null or empty, the MessageTag value on
     * the content class; returns null if there is no content or no tag.
     */
    private fun getObjectNameFromMessage(message: MessageInterceptorObjWrapper): String? {

        return if (message.message.objectName.isNullOrEmpty()) {
            val content = message.message.content ?: return null
            val annotation = content.javaClass.getAnnotation(MessageTag::class.java)
            annotation?.value
        } else {
            message.message.objectName
        }
    }

    /**
     * Synchronized so that verdicts from concurrent network callbacks update queues one at a time.
     * Returns early when the target's queue is gone or empty, for example after a status-1 or
     * limit verdict has already flushed it.
     */
    @Synchronized
    private fun handResult(
        canSendMessage: Int,
        targetId: String,
        message: StrangerMessageWrap
    ) {
        val linkedList = messageList[targetId] ?: return
        if (linkedList.isEmpty()) {
            return
        }
        message.canMessageStatus = canSendMessage
        // 0 releases messages in order, 1 sends the whole queue at once, 2 drops it with a toast,
        // and any other non-negative code drops only this message.
        when (canSendMessage) {
            0 -> {
                onMessageNotReachedLimit(targetId, message, linkedList)
            }

            1 -> {
                //更新会话列表陌生人标签
                val strangerTagId = ChatTagsMode.STRANGER_TAG.tagId
                val type = message.msg.message.conversationType
                ConversationListHandlerUtils.removeStrangerTagFromConversation(
                    strangerTagId, targetId, type
                )
                //更新内存中的SenderStatus
                friendRelationManager.updateStrangerInfo(targetId, canSendMessage)
                // Every queued message goes out whatever its own verdict, including messages still
                // pending.
                for (wrap in linkedList) {
                    sendMessage(targetId, wrap.msg)
                }
                linkedList.clear()
                messageList.remove(targetId)
            }

            2 -> {
                //告知弹窗限制
                ToastUtils.show(getStrRes(R.string.message_chat_message_send_fail_toast_limited3))
                onMessageLimit(targetId, message, linkedList)
            }

            else -> {
                messageList[targetId]?.remove(message)
            }
        }
    }


    /**
     * Marks the target as limited (status 2). If the limited message is at the front, the whole
     * queue is discarded unsent. Otherwise, once every message up to and including it has a
     * verdict, those with 0 are sent and the target's whole queue, later messages included, is
     * dropped; until then nothing happens.
     */
    private fun onMessageLimit(
        targetId: String,
        wrap: StrangerMessageWrap,
        linkedList: ArrayList<StrangerMessageWrap>
    ) {
        //更新内存中的SenderStatus
        friendRelationManager.updateStrangerInfo(targetId, 2)
        // size holds the wrap's index in the queue, or -1 if it was already removed.
        val size = linkedList.indexOf(wrap)
        if (size == -1) {
            return
        }
        if (size == 0) {
            linkedList.clear()
            messageList.remove(targetId)
            return
        }

        val tempList = arrayListOf<StrangerMessageWrap>()
        // 0..size is inclusive, so the prefix contains the limited message itself.
        for (i in 0..size) {
            tempList.add(linkedList[i])
        }
        //当完成首个message消息，检测当前的队列信息则发送
        if (allComplete(tempList)) {
            for (status in tempList) {
                if (status.canMessageStatus == 0) {
                    sendMessage(targetId, status.msg)
                }
            }
            messageList.remove(targetId)
        }
    }

    /**
     * Sends an allowed message without letting it overtake earlier ones. At the front it is sent
     * at once, then following messages that already have a verdict are drained until a pending
     * one: those with 0 or 1 are sent, the others dropped. Example: queue [A pending, B 0, C 2];
     * when A gets 0, A and B are sent, C is dropped and the target's queue is removed.
     */
    private fun onMessageNotReachedLimit(
        targetId: String,
        wrap: StrangerMessageWrap,
        linkedList: ArrayList<StrangerMessageWrap>
    ) {
        // Read before any update so that a cached 1 or 2 is never overwritten with 0.
        val originStatus = friendRelationManager.getStrangerInfo(targetId)?.sendMessageStatus.orDefault(0)
        val size = linkedList.indexOf(wrap)
        if (size == -1) {
            return
        }
        if (size == 0) {
            val m = linkedList.removeFirst()
            sendMessage(targetId, m.msg)
            while (linkedList.isNotEmpty() && linkedList[0].canMessageStatus >= 0) {
                val next = linkedList.removeFirst()
                if (next.canMessageStatus == 0 || next.canMessageStatus == 1) {
                    sendMessage(targetId, next.msg)
                }
            }
            if(originStatus != 1 && originStatus != 2 )
                friendRelationManager.updateStrangerInfo(targetId, 0)
            if (linkedList.isEmpty()) {
                messageList.remove(targetId)
            }
            return
        }
        // Not at the front: wait until every message up to this one has a verdict, then send the
        // prefix's 0 and 1 entries and remove the prefix from the queue.
        val tempList = arrayListOf<StrangerMessageWrap>()
        for (i in 0..size) {
            tempList.add(linkedList[i])
        }
        if (!allComplete(tempList)) {
            return
        }
        if(originStatus != 1 && originStatus != 2 )
            friendRelationManager.updateStrangerInfo(targetId, 0)
        for (status in tempList) {
            if (status.canMessageStatus == 0 || status.canMessageStatus == 1) {
                sendMessage(targetId, status.msg)
            }
        }
        repeat(tempList.size) {
            linkedList.removeFirst()
        }
        if (linkedList.isEmpty()) {
            messageList.remove(targetId)
        }
    }


    /**
     * A null body or a missing or negative can_message removes the wrap unsent without calling
     * handResult.
     */
    private fun requestServerStrangerInfo(targetId: String, wrap: StrangerMessageWrap) {
        NetworkManager.requestStrangerSendStatus(targetId, object :
            BaseObserver<JSONObject>() {
            override fun onSuccess(t: JSONObject?) {
                val serverCanMsgStatus = t?.optInt("can_message", -1).orDefault(-1)
                if (serverCanMsgStatus < 0) {
                    val linkedList = messageList[targetId] ?: return
                    linkedList.remove(wrap)
                    return
                }
                handResult(serverCanMsgStatus, targetId, wrap)
            }

            override fun onFailure(errorMsg: String?) {
                // On network failure the message is treated as allowed and sent in queue order.
                handResult(0, targetId, wrap)
            }
        })
    }


    /**
     * Each real send first records the target in today's stranger list. Image and GIF content go
     * through the chat service image path unless the object name is ZL:PaperImgMsg. Sight content
     * goes through the video path, and everything else through ChatServiceManager with verify set
     * to false.
     */
    private fun sendMessage(
        targetId: String,
        message: MessageInterceptorObjWrapper,
    ) {
        strangerMsgManager.insertStranger(targetId)
        val chatService = zap.of("ChatService") as IChatService?
        val messageContent = message.message.content
        //如果不是PaperImgMsg类型的ImageMessage
        if ((messageContent is ImageMessage || messageContent is GIFMessage) && getObjectNameFromMessage(message) != "ZL:PaperImgMsg") {
            chatService?.sendImageMessage(message.message, null)
        } else if (messageContent is SightMessage) {
            chatService?.sendVideo(message.message, null)
        } else {
            ChatServiceManager.getInstance().sendMessage(
                msg = message.message,
                pushContent = message.pushContent,
                pushData = message.pushData,
                verify = false,
                callback = message.callback
            )
        }
    }

    /**
     * Decides from the cached stranger status. No cached info, or a status other than 1 or 2,
     * queues the message for a server verdict and returns true. 2 shows the limit toast and
     * returns true without queuing, so the message is not sent. 1 returns false.
     */
    override fun send(chain: ISenderChain): Boolean {
        val targetId = chain.message().message.targetId ?: return false
        val senderStatus: StrangerInfoWrap? = friendRelationManager.getStrangerInfo(targetId)
        //如果senderStatus 为空不能判断是否是缓存的用户
        if (senderStatus == null) {
            checkMessageStatusFromServer(chain, targetId)
            return true
        }
        //是缓存的用户则基于本次缓存的用户情况进行判断
        if (senderStatus.sendMessageStatus == 1) {
            return if (strangerMsgManager.isInTodayStranger(targetId)) {
                false
            } else {
                strangerMsgManager.insertStranger(targetId)
                NetworkManager.requestStrangerSendStatus(targetId, CommonObserver())
                false
            }
        } else if (senderStatus.sendMessageStatus == 2) {
            //说明已经到达上限
            ToastUtils.show(getStrRes(R.string.message_chat_message_send_fail_toast_limited3))
            return true
        } else {
            //说明未到达上限
            checkMessageStatusFromServer(chain, targetId)
            return true
        }

    }
}
