/*
 * Blocks a message to a stranger once strangerMsgManager reports the limit for that target, and
 * shows a toast. Otherwise it passes the message on.
 */
package com.rallenia.obteto.local.imMessage.stranger

import com.rallenia.obteto.R
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils

class StrangerLimitSender private constructor() : IMessageSender {

    override fun send(chain: ISenderChain): Boolean {
        // A message with a null target id returns false without checking the limit.
        val messageTargetId = chain.message().message.targetId ?: return false
        if (!strangerMsgManager.canSendMessage(messageTargetId)) {
            ToastUtils.show(R.string.message_chat_message_send_fail_toast_limitmax.getStrRes())
            // Returning true stops the chain, so later senders never run.
            return true
        }

        return chain.proceed(chain.message())
    }

    companion object {
        val instance: StrangerLimitSender by lazy { StrangerLimitSender() }
    }
}
