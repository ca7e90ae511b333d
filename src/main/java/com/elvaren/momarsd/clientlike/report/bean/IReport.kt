/*
 * Describes one reportable event: which event it logs and the string data sent with it.
 */
package com.elvaren.momarsd.clientlike.report.bean

import com.obteto.data.log.Event

interface IReport {
    /**
     * 上报事件
     */
    val eventName: Event

    /**
     * @return 事件关联的数据项
     */
    fun createData(): Map<String, String>
}
