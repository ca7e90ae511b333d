/*
 * Writes startup timing and plain log lines through LogUtils under fixed tags. bootTrace measures
 * each point in milliseconds from the time recorded at the app_boot point.
 */
package com.rallenia.obteto.local.helper

import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.common.utils.ProcessUtil

object ColdBootHelper {

    const val TAG = "ColdBootN"
    const val BOOTTAG = "AppColdBootN"
    var appBootTime = 0L

    // 启动过程打点
    fun bootTrace(point: String) {
        // Only the main process records points, so other processes neither reset nor read
        // appBootTime.
        if (!ProcessUtil.isMainProcess()) return
        // A point traced before any app_boot shows the raw epoch milliseconds as its interval,
        // because appBootTime starts at 0.
        if (point == APP_BOOT) {
            appBootTime = System.currentTimeMillis()
        }
        LogUtils.i(BOOTTAG, point + " -- " + "interval: ${System.currentTimeMillis() - appBootTime}")
    }

    /**
     * 业务日志
     */
    fun log(key: String) {
        LogUtils.i(TAG, key)
    }

    fun think(key: String) {
        LogUtils.i(TAGS, key)
    }

    const val TAGS = "AAAA"

    const val APP_BOOT = "app_boot"
}
