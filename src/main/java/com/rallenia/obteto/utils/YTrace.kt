/*
 * Logs timing measurements. start and end pair up by key to log elapsed milliseconds. point
 * records each milestone's offset from the last app_start point and only runs in the main process.
 * Each point call reschedules a flush on the main thread, so all points are logged as one
 * tab-separated title row and value row once five seconds pass with no new point.
 */
package com.rallenia.obteto.utils

import com.rallenia.obteto.common.utils.LogUtils
import utils.MainThreadHandler
import com.rallenia.obteto.common.utils.ProcessUtil

object YTrace {
    const val TAG = "YTraceZyang"
    /**
     * 测试用埋点方法
     */
    val keyMap = HashMap<String, Long>()

    fun start(key: String) {
        val startTime = System.currentTimeMillis()
        keyMap.set(key, startTime)
        LogUtils.i(TAG2, "start: $key ---> $startTime ms")
    }

    fun end(key: String) {
        val endTime = System.currentTimeMillis()
        if (keyMap.containsKey(key)) {
            val start = keyMap.get(key)
            LogUtils.i(TAG, "$key ---> ${endTime - (start ?: 0L)} ms")
            LogUtils.i(TAG2, "end: $key ---> $endTime ms")
            keyMap.remove(key)
        }
    }

    const val TAG2 = "YTrace_Point"
    val pointList = ArrayList<Pair<String, Long>>()
    var appStartTime: Long = 0L
    var lastPointTime: Long = 0L

    fun point(key: String) {
        if (!ProcessUtil.isMainProcess()) {
            return
        }
        val currentTime = System.currentTimeMillis()

        if (key == "app_start") {
            appStartTime = currentTime
            lastPointTime = appStartTime
        }

        // Before any app_start point, appStartTime is 0, so the interval is the raw epoch time.
        val interval = currentTime - appStartTime
        pointList.add(Pair(key, interval))
        LogUtils.i(TAG2, "${Thread.currentThread().name}: $key ---> app_start_interval:${interval} , last_point_interval: ${currentTime - lastPointTime}")
        lastPointTime = currentTime

        MainThreadHandler.instance.removeCallbacks(pointTableRunnable)
        MainThreadHandler.instance.postToMainThreadDelay(pointTableRunnable, 5000)
    }

    private fun flushPointTable() {
        val title = pointList.map { it.first }.joinToString("\t")
        val line = pointList.map { it.second.toString() }.joinToString("\t")
        LogUtils.i(TAG2, "title: $title")
        LogUtils.i(TAG2, "line: $line")

        pointList.clear()
    }

    val pointTableRunnable = Runnable {
        flushPointTable()
    }
}
