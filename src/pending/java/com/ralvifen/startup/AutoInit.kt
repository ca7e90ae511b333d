/*
 * Base class for startup tasks: subclasses implement init, and the lifecycle hooks do nothing by
 * default. Settings such as needAsync, runProcess, taskName, dependTaskNames and orderPosition are
 * overridable values for a caller to read. initTrace runs init inside a trace named after the task
 * and skips it once isInited is true.
 */
package com.ralvifen.startup

import android.content.Context
import android.content.res.Configuration

import com.ralvifen.common.utils.Trace

import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoInit {
    companion object {
        const val TAG = "AutoInitializerTAG"

        /**
         * The current process
         */
        var processName: String = ""

        fun logMessage(txt: String) {
            val message = "$txt , ${processName}/${Thread.currentThread().name}"
        }
    }

    abstract fun init(context: Context, params: Map<String, Any?>)

    open fun onPreAttachBaseContext(base: Context) {
    }

    open fun onAppForeground() {
    }

    open fun onAppBackground() {
    }

    open fun onLowMemory() {
    }

    open fun onTrimMemory(level: Int) {
    }

    open fun onConfigurationChanged(newConfig: Configuration) {
    }

    @Volatile
    var isInited = false

    val completed = AtomicBoolean(false)

    open val needPrivateAgree: Boolean = true

    /**
     * Whether to initialize in asynchronous tasks.
     */
    open val needAsync = false
    open val needMainIdle = false
    open val runProcess: List<String> = listOf("")

    /**
     * Adds the creation time in milliseconds, so two instances of one class get different names
     * unless created in the same millisecond.
     */
    open val taskName = "${javaClass.simpleName}_${System.currentTimeMillis()}"

    /**
     * By default every task depends on task_name_private_agree.
     */
    open fun dependTaskNames(): List<String> = listOf("task_name_private_agree")

    /**
     * Default ordering strategy
     */
    open fun orderPosition(): Int = 0

    fun initTrace(context: Context, params: Map<String, Any?>) {
        if (isInited) {
            return
        }
        Trace.trace("AI_$taskName") {
            init(context,params)
            isInited = true
        }
    }
}
