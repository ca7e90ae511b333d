/*
 * Measures elapsed time and emits Android trace sections, only in the main process. b and e share
 * tagTimeMap: b records a start time under a thread-qualified key, and e logs the elapsed time and
 * removes the entry. i and o open and close synchronous sections, and ib and oe wrap both pairs.
 * beginMethod and endMethod emit async sections only when IS_TRACK is set on API 29+.
 */
package com.rallenia.obteto.local.utils

import android.os.Build
import com.rallenia.obteto.common.utils.LogUtils
import com.rallenia.obteto.local.MainApp
import android.os.Trace as TraceSdk

object Trace {

    const val TAG = "LOCALTRACE"

    /**
     * Durations of 20 ms or less are not logged: 20 ms is skipped, 21 ms is logged.
     */
    private const val MIN_INTERVAL = 20 // 20ms 最小的间隔时间

    /**
     * Gates only beginMethod and endMethod; b, e, i and o ignore it.
     */
    var IS_TRACK = false

    private val tagTimeMap = HashMap<String, Long>()

    private fun isMainProcess(): Boolean {
        return (MainApp.instance as MainApp).isMainProcess()
    }

    private fun buildThreadTag(tag: String): String {
        // Because the key includes the thread name, b and e match only on the same-named thread;
        // for example, "load" on the main thread becomes "LOCALTRACE_main_load".
        return "${TAG}_${Thread.currentThread().name}_$tag"
    }

    /**
     * 开始计时
     */
    fun b(tag: String) {
        if (!isMainProcess()) {
            return
        }
        if (tagTimeMap.isEmpty()) {
            LogUtils.i(TAG, "=====================")
        }
        // Calling b again with the same tag on the same thread overwrites the earlier start time.
        tagTimeMap[buildThreadTag(tag)] = System.currentTimeMillis()
    }

    fun beginMethod(tag: String) {
        if (!IS_TRACK) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The tag's hashCode is the cookie, so endMethod with the same tag closes this
            // section.
            TraceSdk.beginAsyncSection(tag, tag.hashCode())
        }
    }

    /**
     * 和b成对使用，计算耗时
     */
    fun e(tag: String) {
        if (!isMainProcess()) {
            return
        }
        val thisTag = buildThreadTag(tag)
        // Calling e without a matching b does nothing.
        if (tagTimeMap.containsKey(thisTag)) {
            val currentTimeMillis = System.currentTimeMillis()
            val timeConsume = currentTimeMillis - (tagTimeMap[thisTag] ?: 0L)
            if (MIN_INTERVAL < timeConsume) {
                LogUtils.i(TAG, "$thisTag time consuming：$timeConsume")
            }
            tagTimeMap.remove(thisTag)
        }
    }

    fun endMethod(tag: String) {
        if (!IS_TRACK) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            TraceSdk.endAsyncSection(tag, tag.hashCode())
        }
    }

    /**
     * 开始一个trace监听
     */
    fun i(tag: String) {
        if (!isMainProcess()) {
            return
        }
        TraceSdk.beginSection(buildThreadTag(tag))
    }

    /**
     * 开始一个耗时监听
     */
    fun ib(tag: String) {
        // The section opens before timing starts; oe closes it again before ending the timing.
        i(tag)
        b(tag)
    }

    /**
     * 和i成对使用
     */
    fun o() {
        if (!isMainProcess()) {
            return
        }
        TraceSdk.endSection()
    }

    /**
     * 和ib成对使用
     */
    fun oe(tag: String) {
        o()
        e(tag)
    }

}
