/*
 * Logs timing in two ways. start and end pairs keyed by name log the elapsed milliseconds between
 * them. point records each timestamp relative to the app_start point and logs the gap since the
 * previous point. Once no new point arrives for 5 seconds, it prints every collected point as a
 * tab-separated title row and value row, then clears them. keyMap and pointList are shared across
 * all calls.
 */
package com.ralvifen.utils

import com.ralvifen.common.utils.LogUtils

import java.lang.System.currentTimeMillis

import unnamed.TraceSwitch

import utils.MainThreadHandler

object YTrace {
    const val TAG = "YTraceZyang"
    const val TAG2 = "YTrace_Point"

    val keyMap = HashMap<String, Long>()
    val pointList = ArrayList<kotlin.Pair<String, Long>>()

    val pointTableRunnable = Runnable {
        val title = pointList.joinToString("\t") { it.first }
        val line = pointList.joinToString("\t") { it.second.toString() }

        LogUtils.i(TAG2, "title: $title")
        LogUtils.i(TAG2, "line: $line")

        pointList.clear()
    }

    fun start(key: String) {
        val start: Long = currentTimeMillis()
        keyMap[key] = start
        LogUtils.i(TAG2, "start: $key ---> $start ms")
    }

    var appStartTime = 0L
    var lastPointTime = 0L

    fun point(key: String) {
        if (!TraceSwitch.instance.isEnabled()) return

        val time = currentTimeMillis()
        // Until an app_start point is recorded appStartTime is 0, so earlier intervals are raw
        // epoch milliseconds.
        if (key == "app_start") {
            appStartTime = time
            lastPointTime = time
        }


        val time1 = time - appStartTime
        pointList.add(key to time1)

        val print =
            "${Thread.currentThread().name}: $key ---> app_start_interval:$time1 , last_point_interval: ${time - lastPointTime}"
        LogUtils.i(TAG2, print)

        lastPointTime = time

        MainThreadHandler.provider.getInstance().run {
            // Debounce: each point pushes the table print 5000 ms out. Example: points at 0 s and
            // 3 s lead to one print at 8 s.
            removeCallbacks(pointTableRunnable)
            postDelayed(pointTableRunnable, 5000L)
        }
    }

    fun end(key: String) {
        val end: Long = currentTimeMillis()
        if (keyMap.containsKey(key)) {
            val start = keyMap[key]
            // An end with no matching start logs nothing; removing the key lets the same name be
            // timed again.
            LogUtils.i(TAG, "$key ---> ${end - (start ?: 0L)} ms")

            LogUtils.i(TAG2, "end: $key ---> $end ms")

            keyMap.remove(key)
        }
    }
}
