/*
 * Forwards IM messages to the Unity side as JSON. startSend registers a receive listener, a
 * send-fail listener and a send-event listener with ChatServiceManager, and all three feed one
 * private converter. The converter lets each registered interceptor veto the message. It then
 * serializes the message with Gson and replaces its content with the JSON decoded from the encoded
 * content, gunzipping the Base64 data of gzip DressPushMessage content. The result goes to
 * UnityRequest. Nothing is forwarded before startSend, and stopSend removes the same listener
 * objects.
 */
package com.rallenia.obteto.local.chat.imhepler

import android.net.Uri
import android.util.Base64

import com.md.im.MDLog
import com.md.im.utils.IMUtils
import com.md.imlib.IMClient
import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.md.imlib.model.UserInfo
import com.md.message.TextMessage
import com.rallenia.obteto.common.chat.ChatServiceManager
import com.rallenia.obteto.common.chat.event.ClearEvent
import com.rallenia.obteto.common.chat.event.DeleteEvent
import com.rallenia.obteto.common.chat.event.DownloadEvent
import com.rallenia.obteto.common.chat.event.InsertEvent
import com.rallenia.obteto.common.chat.event.MessageEventListener
import com.rallenia.obteto.common.chat.event.RecallEvent
import com.rallenia.obteto.common.chat.event.RefreshEvent
import com.rallenia.obteto.common.chat.event.SendEvent
import com.rallenia.obteto.common.chat.event.SendMediaEvent
import com.rallenia.obteto.local.chat.entity.FloatingMessage
import com.rallenia.obteto.local.chat.imhelpernew.isNotProdEnv
import com.rallenia.obteto.local.service.friend.DressPushMessage
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.yac.aninterface.chat.MessageToUnityInterceptor

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import org.json.JSONObject

import service.friend.unZip

import zap.unity.UnityRequest

object IMMessageToUnityHelper {

    /**
     * Interceptors are asked in insertion order, and the first that returns true stops forwarding.
     * The copy-on-write list iterates over a snapshot, so adding or removing one while a message
     * is being forwarded cannot throw ConcurrentModificationException.
     */
    private val interceptors = CopyOnWriteArrayList<MessageToUnityInterceptor>()

    private fun getCurrentTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Any exception, such as content that is not JSON or data that fails to unzip, is only logged,
     * and the message then never reaches Unity; callers are not told. A null sendStatus keeps
     * whatever status Gson serialized.
     */
    private fun messageToUnity(message: Message, sendStatus: Message.SentStatus? = null) {
        try {
            if (interceptors.isNotEmpty()) {
                for (interceptor in interceptors) {
                    if (interceptor.intercept(message)) {
                        MDLog.d("IMMessageToUnityHelper", "messageToUnity intercepted by ${interceptor::class.java.simpleName} message: ${message.uId}")
                        return
                    }
                }
            }
            // The message is serialized with Gson and parsed back into a JSONObject so that single
            // keys can be overwritten before sending.
            val msgJsObj = JSONObject(GsonUtils.gson.toJson(message))
            // 仅在传入发送状态时覆盖
            if (sendStatus != null) {
                msgJsObj.put("sentStatus", sendStatus.name)
            }
            val contentString = String(message.content.encode())
            // An empty encoding gives null, and JSONObject.put with a null value removes the key,
            // so Unity then receives no "content" field at all.
            val contentObj = if (contentString.isEmpty()) null else JSONObject(contentString)
            if (contentObj != null && message.content is DressPushMessage){
                // optString yields an empty string when compressType is absent, so only an
                // explicit "gzip", in any letter case, triggers decompression.
                val compressType = contentObj.optString("compressType")
                if (compressType.lowercase() == "gzip"){
                    // The Base64 payload is decoded from the message object itself, not from the
                    // JSON, then unzipped and written back under "data" in place of the compressed
                    // text.
                    val data = Base64.decode((message.content as DressPushMessage).data, Base64.DEFAULT)
                    val unCompressData = unZip(data)
                    contentObj.remove("data")
                    contentObj.put("data",unCompressData)
                }
            }
            // This overwrites the content object that Gson produced with the decoded content, or
            // drops it when the content is null.
            msgJsObj.put("content", contentObj)
            UnityRequest.api().notifyIMMessageToUnity(msgJsObj)
            // The full JSON is logged only for FloatingMessage content, and only when
            // isNotProdEnv("prod") holds.
            if (isNotProdEnv("prod") && message.content is FloatingMessage) {
                MDLog.d("IMMessageToUnityHelper", "messageToUnity floatingNotify: $msgJsObj")
            }
        } catch (e: Exception) {
            MDLog.e("IMMessageToUnityHelper", "messageToUnity error: ${e.message}")
        }
    }

    /**
     * 测试用，将内容作为系统文本消息发送给Unity
     */
    private fun notifyFloatingAsTextForTest(content: String, origin: Message) {
        val message =
            TextMessage.obtain("${getCurrentTime()}  ${content.replace("{", "").replace("}", "")}")
        message.userInfo = UserInfo(origin.senderUserId, "system", Uri.parse(""))
        val unuse = Message.obtain(origin.targetId, Conversation.ConversationType.GROUP, message)
        unuse.senderUserId = "System_notify"
        unuse.sentStatus = Message.SentStatus.SENT
        unuse.uId = IMUtils.getMID()
        unuse.msgVersion = 10L
        unuse.messageId = 2
        unuse.objectName = "RC:TxtMsg"
        unuse.receivedTime = System.currentTimeMillis()
        unuse.sentTime = System.currentTimeMillis()
        unuse.messageDirection = Message.MessageDirection.RECEIVE
        messageToUnity(unuse)
    }

    /**
     * The same interceptor can be added twice; each occurrence is consulted.
     */
    fun addUnityMessageToInterceptor(interceptor: MessageToUnityInterceptor) {
        interceptors.add(interceptor)
    }

    /**
     * This removes only the first occurrence, so an interceptor added twice needs two calls.
     */
    fun removeUnityMessageToInterceptor(interceptor: MessageToUnityInterceptor) {
        interceptors.remove(interceptor)
    }

    /**
     * These three listener objects must be the same instances that stopSend later passes for
     * removal.
     */
    fun startSend() {
        ChatServiceManager.getInstance().addOnReceiveMessageListener(receiverListener)
        ChatServiceManager.getInstance().addMessageEventListener(messageEventListener)
        ChatServiceManager.getInstance().addOnReceiveMessageSendFailListener(failListener)
    }

    fun stopSend() {
        ChatServiceManager.getInstance().removeOnReceiveMessageListener(receiverListener)
        ChatServiceManager.getInstance().removeMessageEventListener(messageEventListener)
        ChatServiceManager.getInstance().removeOnReceiveMessageSendFailListener(failListener)
    }

    /**
     * 收到消息时处理
     */
    private val receiverListener = object : IMClient.OnReceiveMessageWrapperListener() {
        // Null messages are skipped. Every call returns true, whatever was forwarded.
        override fun onReceived(
            message: Message?, left: Int, hasPackage: Boolean, offline: Boolean
        ): Boolean {
            message?.let {
                messageToUnity(it)//回调消息
            }
            return true
        }
    }


    /**
     * Send failures are forwarded exactly like received messages, with the message's own
     * sentStatus and no override.
     */
    private val failListener = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?, left: Int, hasPackage: Boolean, offline: Boolean
        ): Boolean {
            message?.let {
                messageToUnity(it)
            }
            return true
        }
    }

    private val receiverChatroomListener = object : IMClient.OnReceiveMessageWrapperListener() {
        override fun onReceived(
            message: Message?, left: Int, hasPackage: Boolean, offline: Boolean
        ): Boolean {
            message?.let {
                messageToUnity(it)
            }
            return true
        }
    }

    /**
     * Only the two send callbacks act; every other message event is ignored here.
     */
    private val messageEventListener = object : MessageEventListener {
        override fun onSendMediaMessage(event: SendMediaEvent?) {
            event?.let { event ->
                // 1: 发送成功, 3: 发送失败
                val sentStatus = when (event.event) {
                    1 -> {
                        Message.SentStatus.SENT
                    }
                    3 -> {
                        Message.SentStatus.FAILED
                    }
                    else -> {
                        event.message?.sentStatus
                    }
                }
                // The chosen status is written to the message object and also forced into the
                // JSON, so both report the same status.
                event.message.sentStatus = sentStatus
                messageToUnity(event.message, sentStatus)
            }
        }

        override fun onSendMessage(event: SendEvent?) {
            event?.let { event ->
                // 1: 发送成功, 2: 发送失败
                val sentStatus = when (event.event) {
                    1 -> {
                        Message.SentStatus.SENT
                    }
                    2 -> {
                        Message.SentStatus.FAILED
                    }
                    else -> {
                        event.message?.sentStatus
                    }
                }
                // The status is stored on the message so later readers of the object see what
                // Unity was sent.
                event.message?.sentStatus = sentStatus
                messageToUnity(event.message, sentStatus)
            }
        }

        override fun onDownloadMessage(event: DownloadEvent?) {
        }

        override fun onRecallEvent(event: RecallEvent?) {
        }

        override fun onRefreshEvent(event: RefreshEvent?) {
        }

        override fun onDeleteMessage(event: DeleteEvent?) {
        }

        override fun onClearMessages(event: ClearEvent?) {
        }

        override fun onInsertMessage(event: InsertEvent?) {
        }
    }
}
