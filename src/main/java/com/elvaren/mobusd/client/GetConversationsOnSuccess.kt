/*
 * Decodes ret.result as an LpcConversationRsp and hands its conversation list to the optional
 * onSuccess, parsing even when onSuccess is null.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class GetConversationsOnSuccess(private val onSuccess: ((List<MomarsLocal.LpcConversation>) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val rsp = MomarsLocal.LpcConversationRsp.parseFrom(ret.result)
        onSuccess?.invoke(rsp.conversationsList)
    }
}
