/*
 * Decodes the Ret's result bytes as a protobuf conversation response, even when no callback is
 * set, then passes its conversations list to the optional callback.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class ClearConvsByTagSuccessHandler(private val onSuccess: ((List<MomarsLocal.LpcConversation>) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        val rsp = MomarsLocal.LpcConversationRsp.parseFrom(p1.result)
        onSuccess?.invoke(rsp.conversationsList)
    }
}
