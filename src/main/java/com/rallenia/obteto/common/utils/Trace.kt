/*
 * Measures elapsed wall-clock time by name. trace(name) records the current time in a shared map,
 * a later endTrace with the same tag logs the milliseconds since then through Logger.d, and the
 * block form times a lambda inline.
 */
package com.rallenia.obteto.common.utils

import java.util.HashMap

object Trace {
    private val map = HashMap<String, Long>()
    private const val OPEN_DEBUG_TRACE = false
    private const val TAG = "Trace"

    fun trace(name: String) {
        map[name] = System.currentTimeMillis()
    }

    fun endTrace(startTag: String, newName: String) {
        // An unknown tag starts from 0, so the logged time is the full current epoch milliseconds.
        val start = map[startTag] ?: 0L
        val end = System.currentTimeMillis()
        val time = end - start
        Logger.d(TAG, "Trace: $startTag <-> $newName time:$time")
    }


    fun endTrace(startTag: String) {
        val start = map[startTag] ?: 0L
        val end = System.currentTimeMillis()
        val time = end - start
        Logger.d(TAG, "Trace: $startTag time:$time")
    }


    fun trace(name: String, function: () -> Unit) {
        val start = System.currentTimeMillis()
        // Also stores the start time, so endTrace(name) afterwards measures from the block's
        // start.
        map[name] = start
        function.invoke()
        Logger.d(TAG, "Trace:$name time:${(System.currentTimeMillis() - start)}")
    }

}
