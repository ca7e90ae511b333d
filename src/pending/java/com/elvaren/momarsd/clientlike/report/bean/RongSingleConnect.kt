/*
 * Reports a single connection status with an optional code and info, where cpStatus is annotated
 * with ConnectStatus and no session id is carried.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 用融云连接时候的状态
 */
class RongSingleConnect(@ConnectStatus val cpStatus: String, val cpStatusCode: String? = null, val cpInfo: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_r_singleconnect

    override fun createData(): Map<String, String> = ConnectStatusBean(cpStatus = cpStatus, cpStatusCode = cpStatusCode, cpInfo = cpInfo).toMap()

}
