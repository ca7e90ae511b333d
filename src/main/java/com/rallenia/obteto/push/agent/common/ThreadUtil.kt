package com.rallenia.obteto.push.agent.common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work on a shared background thread or on the main thread.
 */
enum class ThreadUtil {
    INST;

    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun excute(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun excuteInMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }
}
