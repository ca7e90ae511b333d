/*
 * Reports the opcp_im_r_connectCPend event: the caller's session id, a required status, and
 * optional status code and info go unchanged into ConnectBeanPend, whose toMap result becomes the
 * event data.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class RongConnectPend(
    val sessionId: String,
    val cpStatus: String,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null
) : IReport {
    override val eventName: Event
        get() = Event.opcp_im_r_connectCPend

    override fun createData(): Map<String, String> {
        return ConnectBeanPend(
            opSessionId = sessionId,
            cpStatus = cpStatus,
            cpStatusCode = cpStatusCode,
            cpInfo = cpInfo
        ).toMap()
    }
}
