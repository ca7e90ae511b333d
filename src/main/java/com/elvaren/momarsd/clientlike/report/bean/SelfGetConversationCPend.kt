/*
 * Builds the closing get-conversation report, passing the session id and the optional status,
 * status code, info and array count unchanged into GetConversationPend, and returns its map.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 *获取会话埋点：
 */
class SelfGetConversationCPend(val sessionId: String, val cpStatus: String? = null, val cpStatusCode: String? = null, val cpInfo: String? = null, val arrayCount: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_getconvoCPend

    override fun createData(): Map<String, String> =
            GetConversationPend(opSessionId = sessionId, cpStatus = cpStatus, cpStatusCode = cpStatusCode, cpInfo = cpInfo, arrayCount = arrayCount).toMap()
}
