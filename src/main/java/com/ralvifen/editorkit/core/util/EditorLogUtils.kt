/*
 * A logging facade whose output methods all have empty bodies, so every call does nothing. The
 * one-argument d checks logEnable and then forwards to the two-argument d with LOG_TAG.
 */
package com.ralvifen.editorkit.core.util

import androidx.annotation.Keep

/**
 * 日志输出为空实现，不打印任何内容
 */
@Keep
object EditorLogUtils {
    /**
     * GLRenderEngine checks this before its log calls, and d(msg) checks it here.
     */
    @JvmStatic
    var logEnable = true

    const val LOG_TAG = "editorkit"

    @JvmStatic
    fun v(msg: String) {
    }

    @JvmStatic
    fun v(tag: String, msg: String) {
    }

    @JvmStatic
    fun d(msg: String) {
        if (logEnable) {
            d(LOG_TAG, msg)
        }
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
    }

    @JvmStatic
    fun e(msg: String) {
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
    }

    @JvmStatic
    fun i(msg: String) {
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
    }

    @JvmStatic
    fun w(msg: String) {
    }

    @JvmStatic
    fun w(tag: String, msg: String) {
    }
}
