/*
 * Reports the opcp_im_r_getconvoCPend event by copying the session id and the optional status,
 * status code and info into GetConversationPend and returning its map; unlike RongConnectPend, the
 * status may be null.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class RongGetConversationCPend(
    val sessionId: String,
    val cpStatus: String? = null,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null
) : IReport {
    override val eventName: Event
        get() = Event.opcp_im_r_getconvoCPend

    override fun createData(): Map<String, String> {
        return GetConversationPend(
            opSessionId = sessionId,
            cpStatus = cpStatus,
            cpStatusCode = cpStatusCode,
            cpInfo = cpInfo
        ).toMap()
    }
}
