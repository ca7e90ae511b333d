/*
 * Reports the opcp_im_r_connectCP1 event and passes a session id, built from the current time and
 * the user id, as the only argument to ConnectBeanCP1.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

class RongConnectCP1(
    val userId: String? = null
) : IReport {
    /**
     * 生成一个opSessionId
     */
    val opSessionId: String by lazy { "${System.currentTimeMillis()}_$userId" }

    override val eventName: Event
        get() = Event.opcp_im_r_connectCP1

    /**
     * opSessionId is lazy, so the first read fixes the time and later calls reuse it; time 1000
     * with a null userId gives "1000_null".
     */
    override fun createData(): Map<String, String> {
        return ConnectBeanCP1(
            opSessionId = opSessionId
        ).toMap()
    }
}
