/*
 * Times code by name: trace stores the start millis in the shared map, and endTrace logs the
 * elapsed millis through Logger.d under TAG. The inline overload times a block in one call. An
 * endTrace with no matching start counts from zero.
 */
package com.ralvifen.common.utils

object Trace {
    @JvmField
    val map = HashMap<String, Long>()
    const val TAG = "Trace"
    const val OPEN_DEBUG_TRACE = false

    inline fun trace(name: String, crossinline function: () -> Unit) {
        val startTime = System.currentTimeMillis()
        map[name] = startTime
        function()
        val endTime = System.currentTimeMillis()
        Logger.d(TAG, "Trace:$name time:${endTime - startTime}")
    }

    fun trace(name: String) {
        val startTime = System.currentTimeMillis()
        map[name] = startTime
    }

    /**
     * Logs the time since startTag's stored start; newName only labels the end point in the log
     * text.
     */
    fun endTrace(startTag: String, newName: String) {
        val startTime = map[startTag] ?: 0L
        val endTime = System.currentTimeMillis()
        Logger.d(TAG, "Trace: $startTag <-> $newName time:${endTime - startTime}")
    }

    fun endTrace(startTag: String) {
        val startTime = map[startTag] ?: 0L
        val endTime = System.currentTimeMillis()
        Logger.d(TAG, "Trace: $startTag time:${endTime - startTime}")
    }
}
