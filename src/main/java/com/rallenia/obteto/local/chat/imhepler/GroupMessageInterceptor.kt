/*
 * Throttles pokes in group chats by blocking, at send time, a poke to the same receiver in the
 * same group within 20 seconds of the last recorded one. Received and sent messages are never
 * intercepted. Timestamps live in this instance's in-memory map, keyed by group id joined to
 * receiver id.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.local.chat.entity.PokeMessage

class GroupMessageInterceptor : MessageInterceptor {
    private val groupPokeMessageMap: HashMap<String, Long> by lazy {
        HashMap()
    }
    private val groupMosquitoMessageMap: HashMap<String, Long> by lazy {
        HashMap()
    }

    private val intervalTime = 20000L

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper): Boolean {
        var isInterceptor = false

        // 群组中对同一对象的戳一戳间隔小于20s时拦截
        if (msg.message.conversationType == Conversation.ConversationType.GROUP) {
            val currentTime = System.currentTimeMillis()
            val messageContent = msg.message.content

            if (messageContent is PokeMessage) {
                val key = msg.message.targetId + messageContent.receiverId

                var lastPokeTime = groupPokeMessageMap[key]

                if (lastPokeTime == null) {
                    lastPokeTime = 0L
                }

                // The gap must exceed 20000 ms. A poke recorded at 1000 blocks one sent at 15000
                // (gap 14000), while one sent at 22000 (gap 21000) passes. A missing key counts as
                // 0, so a first poke always passes.
                val isTimeExceed = (currentTime - (lastPokeTime ?: 0L)) > intervalTime
                if (isTimeExceed) {
                    // Only pokes with isSendReceiver 1 start a new window; other pokes pass
                    // without updating the timestamp.
                    if (messageContent.isSendReceiver== 1) {
                        groupPokeMessageMap[key] = currentTime
                    }
                } else {
                    isInterceptor = true
                }
            }
        }
        return isInterceptor
    }

    override fun interceptReceivedMessage(message: Message, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
        return false
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        return false
    }

}
