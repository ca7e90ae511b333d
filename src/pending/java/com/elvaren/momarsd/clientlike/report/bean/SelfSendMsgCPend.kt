/*
 * Turns the closing checkpoint of a send into a string map through the SendMsgCPend bean, reported
 * under one fixed event.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * Final checkpoint of a send; cpStatus and cpStatusCode carry the outcome.
 */
class SelfSendMsgCPend(
    val sessionId: String,
    val cpStatus: String? = null,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null,
    val localMsgId: String? = null,
    val msgInfo: String? = null
) : IReport {
    /**
     * A new bean is built on every call, and sessionId is the only field that cannot be null.
     */
    override fun createData(): Map<String, String> =
        SendMsgCPend(
            sessionId = sessionId,
            cpStatus = cpStatus,
            cpStatusCode = cpStatusCode,
            cpInfo = cpInfo,
            localMsgId = localMsgId,
            msgInfo = msgInfo
        ).toMap()

    /**
     * Every instance reports under this same event.
     */
    override val eventName: Event = Event.opcp_im_sendmsgCPend
}
