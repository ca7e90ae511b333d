/*
 * Decodes the Ret's result as a protobuf unread-count response and hands its count to the required
 * callback without checking errorCode.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class ConversationGetUnReadCountSuccessHandler(private val onSuccess: ((Int) -> Unit)) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val rsp = MomarsLocal.LpcConversationGetUnReadCountRsp.parseFrom(ret.result)
        onSuccess(rsp.count)
    }
}
