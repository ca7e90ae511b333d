/*
 * Parses ret.result into an LpcConversationRsp and gives its conversation list to onSuccess if one
 * was supplied; parsing happens regardless.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class GetConvsFromTagByPageOnSuccess(private val onSuccess:((List<MomarsLocal.LpcConversation>) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val rsp = MomarsLocal.LpcConversationRsp.parseFrom(ret.result)
        onSuccess?.invoke(rsp.conversationsList)
    }
}
