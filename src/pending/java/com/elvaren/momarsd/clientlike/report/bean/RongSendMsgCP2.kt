/*
 * Builds the second send-message step report by wrapping the given session id in SendMsgCP2 and
 * returning its map.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 发送消息step2.
 */
class RongSendMsgCP2(val sessionId: String) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_r_sendmsgCP2

    override fun createData(): Map<String, String> = SendMsgCP2(sessionId = sessionId).toMap()
}
