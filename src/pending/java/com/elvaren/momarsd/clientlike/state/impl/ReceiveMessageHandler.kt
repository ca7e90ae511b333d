/*
 * Takes each incoming message from the MoMars service and handles it inside imWorker: every
 * message is logged, duplicates stop there, and the rest go on to be converted.
 */
package com.elvaren.momarsd.clientlike.state.impl

import com.elvaren.momarsd.clientlike.client.proxy.imWorker
import com.elvaren.momarsd.clientlike.client.toMessage
import com.elvaren.momarsd.clientlike.utils.LogUtils
import com.elvaren.momarsd.momars_local_message.MomarsLocal

internal object ReceiveMessageHandler : (Boolean, MomarsLocal.LpcMessage) -> Unit {
    override fun invoke(duplicate: Boolean, lpcMessage: MomarsLocal.LpcMessage) {
        imWorker {
            LogUtils.d("IMClient", "receive message:$lpcMessage")
            if (duplicate) {
                return@imWorker
            }
            // A message that toMessage cannot convert (null) is dropped; others reach
            // handleReceiveMessages as a one-item list.
            lpcMessage.toMessage()?.also {
                RealIMClientImpl.handleReceiveMessages(listOf(it), false)
            }
        }
    }
}
