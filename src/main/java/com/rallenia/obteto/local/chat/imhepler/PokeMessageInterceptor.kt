/*
 * Stops a private-chat PokeMessage to a target that was poked within the last 20 seconds, and
 * vibrates the device instead. Otherwise it records the send time in memory and in MMKV and lets
 * the message through. Entries older than the window are pruned on each poke. The other hooks
 * never intercept. The map is a plain HashMap with no locking.
 */
package com.rallenia.obteto.local.chat.imhepler

import com.md.imlib.model.Conversation
import com.md.imlib.model.Message
import com.rallenia.obteto.common.chat.MessageInterceptor
import com.rallenia.obteto.common.chat.MessageInterceptorObjWrapper
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.chat.entity.PokeMessage
import com.rallenia.obteto.local.utils.SoundVibratorUtils

/**
 * 拍一拍拦截器 两次拍一拍间隔时间大于20s 返回false（不拦截），否则返回true
 */
class PokeMessageInterceptor : MessageInterceptor {

    /**
     * targetId : 上次发送时间
     */
    private var sendMessageMap = HashMap<String, Long>()

    private val intervalTime = 20 * 1000L

    override fun interceptOnSentMessage(message: Message?): Boolean {
        return false
    }

    override fun interceptOnSendMessage(msg: MessageInterceptorObjWrapper): Boolean {
        val message = msg.message
        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            val content = message.content
            if (content is PokeMessage) {
                // This local shadows the field and holds the cutoff, now minus 20000. For example,
                // with now = 100000 the cutoff is 80000: an entry at 85000 blocks the poke, and
                // one at 75000 is pruned.
                val intervalTime = System.currentTimeMillis() - intervalTime
                // filter copies the matching entries first, so removing them from the map
                // afterwards does not change what is being iterated.
                sendMessageMap.entries.filter {
                    it.value < intervalTime
                }.let { entries ->
                    //删除无效的时间戳
                    entries.forEach {
                        sendMessageMap.remove(it.key)
                    }
                }
                //必须满足20s才更新时间
                if ((sendMessageMap[message.targetId] ?: -1L) > intervalTime) {
                    val context = MainApp.instance.applicationContext
                    SoundVibratorUtils.vibrate(context)
                    return true
                }
                sendMessageMap[message.targetId] = System.currentTimeMillis()
                // Saved under the targetId key with "user_id" as the third argument, alongside the
                // in-memory time.
                MMKVHelper.putValue(message.targetId, System.currentTimeMillis(), "user_id")
            }
        }
        return false
    }

    override fun interceptReceivedMessage(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        return false
    }
}
