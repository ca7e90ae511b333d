package com.rallenia.obteto.common.utils

import android.os.Handler
import android.os.Looper

/**
 * Handle main thread works
 */
class MainThreadUtil private constructor() {

    /**
     * Main thread handler
     */
    private val mainHandler: Handler by lazy {
        // Bound to the main looper, so posts run on the UI thread whatever thread calls them.
        Handler(Looper.getMainLooper())
    }

    companion object {
        /**
         * Lazily created shared instance of [MainThreadUtil]
         */
        val instance: MainThreadUtil by lazy {
            // Default lazy is synchronized, so one instance is shared across threads.
            MainThreadUtil()
        }

    }

    /**
     * Run a runnable in main thread
     */
    fun post2UI(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * Run a delayed runnable in main thread
     */
    fun post2UIDelay(runnable: Runnable, delay: Long) {
        // The delay is in milliseconds.
        mainHandler.postDelayed(runnable, delay)
    }

}
