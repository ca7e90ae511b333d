/*
 * Reports the end checkpoint of fetching a message list, passing status, code, info and array
 * count straight into GetMessageListCPend's map under opcp_im_getmsgCPend.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class SelfGetMessageListCPend(
    val sessionId: String? = null,
    val cpStatus: String? = null,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null,
    val arrayCount: String? = null
) : IReport {
    /**
     * sessionId comes from the caller and is not generated here, unlike the lazy id in
     * SelfGetMessageListCP1.
     */
    override fun createData(): Map<String, String> =
        GetMessageListCPend(
            sessionId = sessionId,
            cpStatus = cpStatus,
            cpStatusCode = cpStatusCode,
            cpInfo = cpInfo,
            arrayCount = arrayCount
        ).toMap()

    override val eventName: Event = Event.opcp_im_getmsgCPend
}
