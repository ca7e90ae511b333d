/*
 * Gates sending by the target's stranger limit: a target that
 * strangerMessageManager.canAcceptStranger refuses gets a limit toast and the chain stops with
 * true, a null target returns false, and any other message continues through proceed.
 */
package com.ralvifen.local.imMessage.stranger

import com.rallenia.obteto.R
import unnamed.MessageChain
import unnamed.MessageLimitHandler
import unnamed.ResourceUtil
import unnamed.ToastUtils

class StrangerLimitSender private constructor() : MessageLimitHandler {

    companion object {
        val instance: StrangerLimitSender by lazy { StrangerLimitSender() }
    }

    override fun handle(chain: MessageChain): Boolean {
        val id = chain.message().message.targetId
        if (id == null) {
            return false
        }
        if (!strangerMessageManager.canAcceptStranger(id)) {
            ToastUtils.show(ResourceUtil.getString(R.string.message_chat_message_send_fail_toast_limitmax))
            return true
        }
        return chain.proceed(chain.message())
    }

}
