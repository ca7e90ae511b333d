/*
 * Builds the closing connect report from the session id and a ConnectStatus-annotated status, with
 * an optional code and info, through ConnectBeanPend.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 自己实现的连接状态实体step3：
 */
class SelfConnectPend(private val sessionId: String, @ConnectStatus private val cpStatus: String, private val cpStatusCode: String? = null, private val cpInfo: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_connectCPend

    override fun createData(): Map<String, String> {
        return ConnectBeanPend(opSessionId = sessionId, cpStatus = cpStatus, cpStatusCode = cpStatusCode, cpInfo = cpInfo).toMap()
    }
}
