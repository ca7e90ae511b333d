/*
 * Turns the result of a single-conversation lookup into a Rong conversation and always reports
 * success, passing null when there is nothing usable.
 */
package com.elvaren.improxy.compat.imlib

import com.elvaren.improxy.compat.imlib.common.isValid
import com.elvaren.improxy.compat.imlib.common.toRongConversation
import io.rong.imlib.model.Conversation

/**
 * Local [getConversation] success callback.
 * 功能说明：获取某个会话的元信息
 */
class GetConversationSuccessHandler internal constructor(private val callback: RongIMClient.ResultCallback<Conversation>) :
    (com.elvaren.momarsd.clientlike.model.Conversation?) -> Unit {
    override fun invoke(conversation: com.elvaren.momarsd.clientlike.model.Conversation?) {
        var conv: Conversation? = null
        if (conversation != null) {
            conv = conversation.toRongConversation()
            // A translated conversation that fails isValid is reported as null, the same as a null
            // input or a failed translation.
            if (conv != null && !conv.isValid()) {
                conv = null
            }
        }
        callback.onSuccess(conv)
    }
}
