/*
 * Defines the record types for performance monitoring. A MonitorData report holds app and device
 * fields plus arrays of MemoryInfoData samples and DuraInfoData events, and ApmDataUploader turns
 * it into JSON with fastjson.
 */
package com.rallenia.obteto.local.utils.apm

import android.os.Build

import androidx.annotation.Keep

object ApmDataModel {

    @Keep
    data class DuraInfoData(
        var dura_process_name: String = "",
        var event_name: String = "",
        var event_id: Int = 0,
        var event_action: String = "",
        var event_time: Long = 0
    )

    @Keep
    data class MemoryInfoData(
        var memory_process_name: String = "",
        var use_memory: Long = 0,
        var pages: String = "",
        var cur_page: String = "",
        var memory_time: Long = 0
    )

    /**
     * phone_model takes Build.MODEL whenever it is not passed in. Data-class equality compares the
     * two arrays by reference, not by content.
     */
    @Keep
    data class MonitorData(
        var task_id: String = "",
        var pkg: String = "",
        var ver_name: String = "",
        var phone_model: String = Build.MODEL,
        var phone_memory: Long = 0,
        var device_id: String = "",
        var report_time: Long = 0,
        var nickname: String = "",
        var platform: Int = 0,
        var is_is_daybuild: Int = 0,
        var memory_info: Array<MemoryInfoData> = arrayOf(),
        var dura_info: Array<DuraInfoData> = arrayOf()
    )

}
