/*
 * Info-level logging helpers that tag each message UnityLog or UnityMainThread and append the
 * calling thread's name.
 */
package com.rallenia.obteto.local.u3d

import com.rallenia.obteto.common.utils.LogUtils

object UnityLog {
    const val TAG = "UnityLog"
    const val TAG2 = "UnityMainThread"

    fun log(txt: String) {
        LogUtils.i(TAG, "$txt. Thread:${Thread.currentThread().name}")
    }

    fun logum(txt: String) {
        LogUtils.i(TAG2, "$txt. Thread:${Thread.currentThread().name}")
    }
}
