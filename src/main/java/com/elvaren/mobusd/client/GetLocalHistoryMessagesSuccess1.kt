/*
 * Parses ret.result as an LpcCommonMsgRsp and delivers its full message list to the optional
 * onSuccess, parsing even without a callback.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

class GetLocalHistoryMessagesSuccess1(private val onSuccess: ((List<MomarsLocal.LpcMessage>) -> Unit)?) :
    (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val rsp = MomarsLocal.LpcCommonMsgRsp.parseFrom(ret.result)
        onSuccess?.invoke(rsp.messagesList)
    }
}
