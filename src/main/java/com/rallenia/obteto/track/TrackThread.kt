/*
 * Owns a single background HandlerThread, started when the object first loads, and exposes one
 * Handler on it; every post, delay and removal goes through that handler, so tasks run one at a
 * time in order.
 */
package com.rallenia.obteto.track

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object TrackThread {

    const val TAG = "TrackThread"

    private val handlerThread: HandlerThread = HandlerThread(TAG)

    init {
        handlerThread.start()
    }

    fun getLooper(): Looper {
        return handlerThread.looper
    }

    /**
     * Declared after the init block, so the thread has already started; HandlerThread.getLooper
     * returns null on a thread that has not started.
     */
    private val handler = Handler(handlerThread.looper)
    fun getHandler(): Handler {
        return handler
    }

    fun post(r: Runnable) {
        getHandler().post(r)
    }

    fun postDelayed(r: Runnable, delayMillis: Long) {
        getHandler().postDelayed(r, delayMillis)
    }

    fun removeCallbacks(r: Runnable) {
        getHandler().removeCallbacks(r)
    }

}
