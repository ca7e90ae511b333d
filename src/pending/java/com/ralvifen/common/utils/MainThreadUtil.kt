/*
 * Posts Runnables to the main thread through one lazily created Handler on the main Looper, shared
 * through the lazy singleton instance.
 */
package com.ralvifen.common.utils

import android.os.Handler
import android.os.Looper

class MainThreadUtil {
    companion object {
        val instance: MainThreadUtil by lazy {
            MainThreadUtil()
        }
    }

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun post2UI(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * The delay is in milliseconds; both methods queue the work even when called on the main
     * thread.
     */
    fun post2UIDelay(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed(runnable, delay)
    }
}
