/*
 * Decodes the Ret's result as a get-by-id protobuf response, then hands the callback the decoded
 * conversation only when errorCode is 0, and null otherwise.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class ConversationGetByIdSuccessHandler(private val onSuccess: ((MomarsLocal.LpcConversation?) -> Unit)) : (Ret) -> Unit {
    override fun invoke(p1: Ret) {
        val rsp = MomarsLocal.LpcConversationGetByIDRsp.parseFrom(p1.result)
        // A null errorCode is not equal to 0, so it also yields null, while decoding has already
        // run whatever the code is.
        onSuccess(if(p1.errorCode == 0) rsp.conversation else null)
    }
}
