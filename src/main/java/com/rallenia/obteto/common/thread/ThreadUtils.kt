package com.rallenia.obteto.common.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.Executors

/**
 * The app's threads: the main (UI) thread, one "logic" thread for ordered background work, and a pool for
 * independent background tasks.
 */
object ThreadUtils {
    private val uiHandler = Handler(Looper.getMainLooper())
    private val logicHandler: Handler by lazy {
        val thread = HandlerThread("obteto-logic")
        thread.start()
        Handler(thread.looper)
    }
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun exec(runnable: Runnable) {
        executor.execute(runnable)
    }

    @JvmStatic
    fun post2Logic(runnable: Runnable) {
        logicHandler.post(runnable)
    }

    @JvmStatic
    fun postDelayed2Logic(runnable: Runnable, delayMillis: Long) {
        logicHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun cancelTaskOnLogicThread(runnable: Runnable) {
        logicHandler.removeCallbacks(runnable)
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (isMainThread()) runnable.run() else uiHandler.post(runnable)
    }

    @JvmStatic
    fun post2UIIfNeed(runnable: Runnable) = runOnUiThread(runnable)

    @JvmStatic
    fun postOnUiThread(runnable: Runnable) {
        uiHandler.post(runnable)
    }

    @JvmStatic
    fun postOnUiThreadDelayed(runnable: Runnable, delayMillis: Long) {
        uiHandler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun cancelTaskOnUiThread(runnable: Runnable) {
        uiHandler.removeCallbacks(runnable)
    }
}
