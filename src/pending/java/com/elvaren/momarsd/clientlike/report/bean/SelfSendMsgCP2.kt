/*
 * Reports the second send-message checkpoint, wrapping the caller's session id and optional local
 * message id in a SendMsgCP2 map under opcp_im_sendmsgCP2.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class SelfSendMsgCP2(
    val sessionId: String,
    val localMsgId: String? = null
) : IReport {
    override fun createData(): Map<String, String> =
        SendMsgCP2(
            sessionId = sessionId,
            localMsgId = localMsgId
        ).toMap()

    override val eventName: Event = Event.opcp_im_sendmsgCP2
}
