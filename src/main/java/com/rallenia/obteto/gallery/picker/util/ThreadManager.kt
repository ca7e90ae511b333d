/*
 * Runs loading tasks on one shared background thread, so submitted tasks execute one at a time in
 * submission order.
 */
package com.rallenia.obteto.gallery.picker.util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadManager {

    //执行加载任务的单线程执行器
    private val loadSingleThreadExecutor = Executors.newSingleThreadExecutor()

    fun runInLoadThread(runnable: Runnable) {
        loadSingleThreadExecutor.execute(runnable)
    }

    fun runInLoadThread(runnable: () -> Unit) {
        loadSingleThreadExecutor.execute { runnable() }
    }
}
