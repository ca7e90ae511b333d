/*
 * Base class for startup tasks. Subclasses implement init and declare their threading, process,
 * privacy and ordering needs through overridable members. initTrace wraps init in a named Trace
 * section and sets isInited afterwards, so later calls return early. The lifecycle hooks default
 * to no-ops.
 */
package com.rallenia.obteto.startup

import android.content.Context
import android.content.res.Configuration
import com.rallenia.obteto.common.utils.Trace
import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoInit {
    abstract fun init(context: Context, params: Map<String, Any>)

    /**
     * 是否执行【异步】
     */
    open val needAsync: Boolean = false

    /**
     * 是否执行【主线程空闲】后
     */
    open val needMainIdle: Boolean = false

    /**
     * Appends the creation time in milliseconds, so two instances of one subclass get distinct
     * names only if they were created in different milliseconds.
     */
    open val taskName: String = javaClass.simpleName + "_" + System.currentTimeMillis()

    /**
     * 依赖的 init 方法 tag 标签
     */
    open fun dependTaskNames(): List<String> {
        // By default each task depends on the privacy-agreement task name.
        return listOf(AutoInitConst.TN_PRIVATE_AGREE)
    }

    /**
     * 需要初始化的进程名，默认主进程需要初始化
     */
    open val runProcess: List<String> = listOf("")

    /**
     * 是否需要【隐私协议】
     */
    open val needPrivateAgree: Boolean = true

    /**
     * 排序位置
     */
    open fun orderPosition(): Int {
        return 0
    }

    fun initTrace(context: Context, params: Map<String, Any>) {
        // isInited is set only after init returns, so if init throws the flag stays false and a
        // later call runs init again.
        if (isInited) {
            return
        }

        val bg = this
        Trace.trace("AI_" + taskName) {
            bg.init(context, params)

            // 标记初始化完成
            bg.isInited = true
        }
    }

    open fun onConfigurationChanged(newConfig: Configuration) {}

    open fun onTrimMemory(level: Int) {}

    open fun onLowMemory() {}

    open fun onAppForeground() {}

    open fun onAppBackground() {}

    open fun onPreAttachBaseContext(base: Context) {}

    /**
     * 是否完成初始化操作（单次操作）
     */
    val completed = AtomicBoolean(false)

    /**
     * 是否初始化完成（多次初始化操作）
     */
    @Volatile
    var isInited: Boolean = false

    companion object {

        /**
         * Shared by all tasks in the companion and read by log.
         */
        var processName: String = ""

        const val TAG = "AutoInitializerTAG"

        fun log(txt: String) {
            txt + " , " + processName + "/" + Thread.currentThread().name
        }
    }
}
