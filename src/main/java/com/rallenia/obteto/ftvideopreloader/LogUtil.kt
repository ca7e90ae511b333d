package com.rallenia.obteto.ftvideopreloader

import android.util.Log

/**
 * Logcat output of the video preloader, off unless CacheManager.showLog is set.
 */
object LogUtil {
    private var showLog = false

    fun setShowLog(show: Boolean) {
        showLog = show
    }

    fun d(tag: String, msg: String) {
        if (showLog) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (showLog) Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (showLog) Log.e(tag, msg)
    }
}
