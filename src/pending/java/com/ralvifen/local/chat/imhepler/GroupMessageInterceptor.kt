/*
 * Stops an outgoing group poke at the same member of the same group within 20 seconds; received
 * and already-sent messages are never intercepted. The last poke time is kept in
 * groupPokeMessageMap for as long as this interceptor instance lives.
 */
package com.ralvifen.local.chat.imhepler

import com.ralvifen.common.chat.MessageInterceptor
import com.ralvifen.common.chat.MessageInterceptorObjWrapper
import com.ralvifen.local.chat.entity.PokeMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

/**
 * 群组聊天消息拦截器
 */
class GroupMessageInterceptor() : MessageInterceptor {
    /**
     * 拍过的人和群关系
     * key = groupId + userId
     * value = 拍的时间
     */
    private val groupPokeMessageMap: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    private val groupMosquitoMessageMap: HashMap<String, Long> by lazy {
        HashMap<String, Long>()
    }

    /**
     * 拍的时间间隔（毫秒）
     */
    val pokeIntervalMillis = 20000L

    override fun interceptReceivedMessage(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        return false
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper): Boolean {
        val message = msg.message

        if (message.conversationType != Conversation.ConversationType.GROUP) {
            return false
        }

        val now = System.currentTimeMillis()

        val content = message.content
        if (content is PokeMessage) {
            // The key is a plain join, so group "g1" and receiver "u2" give "g1u2". A key never
            // seen reads as time 0, so the first poke always passes.
            val pokeKey = message.targetId + content.receiverId
            val last = if (groupPokeMessageMap.containsKey(pokeKey)) {
                groupPokeMessageMap[pokeKey] as Long
            } else {
                0L
            }
            // With last = 1,000,000 and now = 1,015,000, the gap of 15,000 is not above 20,000, so
            // the poke is reported intercepted. Only pokes with isSendReceiver == 1 restart the
            // window.
            if (now - last > pokeIntervalMillis) {
                if (content.isSendReceiver == 1) {
                    groupPokeMessageMap[pokeKey] = now
                }
                return false
            }
            return true
        }

        return false
    }

    override fun interceptOnSentMessage(message: Message?): Boolean {
        return false
    }

}
