package com.elvaren.momarsd.clientlike.utils

import android.util.Log

/**
 * The IM layer's log: lines go to android.util.Log, and a reporter the app sets (setLogReporter) also gets the
 * lines logged through printLogInfoToList and reportLog. Written from its callers (the first commit has no copy).
 */
object LogUtils {
    private var logReporter: ((level: String, line: String) -> Unit)? = null

    fun setLogReporter(reporter: (level: String, line: String) -> Unit) {
        logReporter = reporter
    }

    fun d(tag: String, msg: String) { Log.d(tag, msg) }
    fun w(tag: String, msg: String) { Log.w(tag, msg) }
    fun e(tag: String, msg: String) { Log.e(tag, msg) }
    fun error(tag: String, msg: String) { Log.e(tag, msg) }

    /** Logs at an android.util.Log priority (2 VERBOSE .. 7 ASSERT) and hands the line to the reporter. */
    fun printLogInfoToList(priority: Int, tag: String, msg: String) {
        Log.println(priority, tag, msg)
        logReporter?.invoke(priority.toString(), "$tag $msg")
    }

    fun reportLog(tag: String, info: String) {
        Log.e(tag, info)
        logReporter?.invoke("report", "$tag $info")
    }
}
