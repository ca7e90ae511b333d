package com.rallenia.obteto.push.agent.common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One shared background pool for short jobs that must not run on the main thread.
 */
enum class ThreadUtil {
    INST;

    private val executor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    fun excute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
