/*
 * Builds the first connect-step report from a lazily created session id and the optional long-link
 * and short-link IPs.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

/**
 * 自己实现的连接状态实体
 */
class SelfConnectCP1(val userId: String? = null, private val longLinkIp: String? = null, private val shortLinkIp: String? = null) : IReport {

    override val eventName: Event
        get() = Event.opcp_im_connectCP1

    /**
     * Created on first read as millis_userId and then fixed, so it stays the same across reads.
     */
    val opSessionId: String by lazy {
        "${System.currentTimeMillis()}_$userId"
    }

    override fun createData(): Map<String, String> {
        return ConnectBeanCP1(opSessionId = opSessionId, longLinkIP = longLinkIp, shortLinkIP = shortLinkIp).toMap()
    }
}
