/*
 * Builds the closing send-message report, carrying the required session id and the optional
 * status, status code and info through SendMsgCPend into a map.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 发送消息step2异常
 */
class RongSendMsgCPend(val sessionId: String, val cpStatus: String? = null, val cpStatusCode: String? = null, val cpInfo: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_r_sendmsgCPend

    override fun createData(): Map<String, String> {
        return SendMsgCPend(sessionId = sessionId, cpStatus = cpStatus, cpStatusCode = cpStatusCode, cpInfo = cpInfo).toMap()
    }
}
