/*
 * Sends log messages to MDLog by level, with thread, process, file, method, line and platform
 * values appended to each message. The short printf passes through to the full one with fixed
 * defaults once isInit is set, and calls init until then. getInstance and init are static for Java
 * callers.
 */
package com.md.im.logic.utils

import android.app.Application
import com.md.im.MDLog

object CommonLogClient {
    lateinit var context: Application

    /**
     * Volatile so a flag set by init on one thread is seen by printf on others.
     */
    @Volatile
    @JvmStatic
    var isInit = false

    fun printf(
        logLevel: LogLevel,
        info: String,
        tag: String? = ""
    ) {
        if (isInit) {
            printf(logLevel, info, tag, 0, 0, "", "", 0, "android")
        } else {
            init(
                true,
                true,
                LogLevel.DEBUG,
                "/storage/emulated/0/Android/data/com.example.app/files/"
            )
        }
    }

    @JvmStatic
    fun getInstance(): CommonLogClient {
        return this
    }

    @JvmStatic
    fun init(
        isFileEnabled: Boolean = true,
        isConsoleEnabled: Boolean = true,
        logLevel: LogLevel = LogLevel.DEBUG,
        storagePath: String
    ) {
        isInit = true
    }

    fun printf(
        logLevel: LogLevel,
        info: String,
        tag: String? = "",
        threadId: Int? = 0,
        processId: Int? = 0,
        fileName: String? = "",
        methodName: String? = "",
        lineNumber: Int? = 0,
        platform: String? = "android"
    ) {
        // Values are joined by single spaces, so the defaults give "hi 0 0   0 android" for info
        // "hi", and null values print as "null".
        val logInfo = String.format(
            "%s %s %s %s %s %s %s",
            info, threadId, processId, fileName, methodName, lineNumber, platform
        )
        // VERBOSE through ERROR map to MDLog v, d, i, w and e.
        when (logLevel) {
            LogLevel.VERBOSE -> {
                MDLog.v(tag,logInfo)
            }
            LogLevel.DEBUG -> {
                MDLog.d(tag,logInfo)
            }
            LogLevel.INFO -> {
                MDLog.i(tag,logInfo)
            }
            LogLevel.WARNING -> {
                MDLog.w(tag,logInfo)
            }
            LogLevel.ERROR -> {
                MDLog.e(tag,logInfo)
            }
            else -> {
            }
        }
    }

    private fun reInit() {

    }
}
