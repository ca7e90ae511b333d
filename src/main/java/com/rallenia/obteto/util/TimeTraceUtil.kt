/*
 * Lazily built, synchronized singleton whose traceStart records the current wall-clock time in
 * milliseconds into its single stored start time.
 */
package com.rallenia.obteto.util

/**
 * 时间跟踪工具
 */
class TimeTraceUtil private constructor(){

    private var startTime:Long = 0L

    fun traceStart() {
            startTime = System.currentTimeMillis()
    }

    fun traceEnd(msg: String = "") {
            val endTime = System.currentTimeMillis()
    }

    companion object {
        private var showLog = false
        val instance: TimeTraceUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimeTraceUtil()
        }
    }
}
