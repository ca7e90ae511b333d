/*
 * Reports the opcp_im_r_connectCP2 event with a session id supplied by the caller, such as
 * RongConnectCP1.opSessionId.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class RongConnectCP2(
    val sessionId: String
) : IReport {
    override val eventName: Event
        get() = Event.opcp_im_r_connectCP2

    override fun createData(): Map<String, String> {
        return ConnectBeanCP2(
            opSessionId = sessionId

        ).toMap()
    }
}
