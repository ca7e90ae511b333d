/*
 * Builds the closing get-message-list report, copying the nullable session id, status, status code
 * and info straight into GetMessageListCPend, and returns its map.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 获取消息列表埋点：
 */
class RongGetMessageListCPend(val sessionId: String? = null, val cpStatus: String? = null, val cpStatusCode: String? = null, val cpInfo: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_r_getmsgCPend

    override fun createData(): Map<String, String> =
            GetMessageListCPend(sessionId = sessionId, cpStatus = cpStatus, cpStatusCode = cpStatusCode, cpInfo = cpInfo).toMap()
}
