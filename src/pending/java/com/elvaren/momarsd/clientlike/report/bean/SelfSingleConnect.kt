/*
 * Reports one connection attempt's status through ConnectStatusBean's map under
 * opcp_im_singleconnect; cpStatus is required, while the status code and info are optional.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class SelfSingleConnect(
    val cpStatus: String,
    val cpStatusCode: String? = null,
    val cpInfo: String? = null
) : IReport {
    override fun createData(): Map<String, String> =
        ConnectStatusBean(
            cpStatus = cpStatus,
            cpStatusCode = cpStatusCode,
            cpInfo = cpInfo
        ).toMap()

    override val eventName: Event = Event.opcp_im_singleconnect
}
