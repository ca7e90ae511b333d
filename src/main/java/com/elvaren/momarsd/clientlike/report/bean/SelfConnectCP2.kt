/*
 * Builds the second-step connect report by wrapping the session id given at construction in
 * ConnectBeanCP2 and returning its map.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 自己实现的连接状态实体step2.
 */
class SelfConnectCP2(private val sessionId: String) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_connectCP2

    override fun createData(): Map<String, String> {
        return ConnectBeanCP2(opSessionId = sessionId).toMap()
    }
}
