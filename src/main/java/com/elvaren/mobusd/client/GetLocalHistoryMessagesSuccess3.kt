/*
 * Decodes ret.result into an LpcCommonMsgRsp and passes every message in its list to onSuccess, if
 * one was given.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class GetLocalHistoryMessagesSuccess3(private val onSuccess: ((List<MomarsLocal.LpcMessage>) -> Unit)?): (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val rsp = MomarsLocal.LpcCommonMsgRsp.parseFrom(ret.result)
        onSuccess?.invoke(rsp.messagesList)
    }

}
