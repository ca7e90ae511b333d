/*
 * Decodes ret.result as an LpcCommonMsgRsp and reports at most one message, the first, to the
 * optional onSuccess.
 */
package com.elvaren.mobusd.client

import com.elvaren.mobusd.service.Ret
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal class GetFirstUnreadMessageOnSuccess(private val onSuccess: ((MomarsLocal.LpcMessage?) -> Unit)?) : (Ret) -> Unit {
    override fun invoke(ret: Ret) {
        val rsp = MomarsLocal.LpcCommonMsgRsp.parseFrom(ret.result)
        // An empty list yields null instead of an index error; with three messages, only index 0
        // is passed on.
        val msg = if(rsp.messagesList.size > 0) rsp.messagesList[0] else null
        onSuccess?.invoke(msg)
    }
}
