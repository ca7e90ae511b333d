/*
 * Lazily starts one handler thread, turns its looper into a coroutine dispatcher and scope, and
 * records that thread so callers can check whether they are on it or on the main thread.
 */
package com.elvaren.momarsd.clientlike.client.proxy

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

internal object IMClientDispatcherManager {
    @JvmField
    var workThread: Thread? = null

    val workDispatcher: HandlerDispatcher by lazy {
        HandlerThread("IMClientWorkThread").run {
            start()
            // Assigned only on the first read of workDispatcher, so until then isWorkThread is
            // false for every thread.
            workThread = this

            Handler(looper)
                .asCoroutineDispatcher("IMClientWorkCoroutineDispatcher")
        }
    }

    val workScope by lazy { CoroutineScope(SupervisorJob() + workDispatcher) }

    val isMainThread get() = Looper.getMainLooper().thread == Thread.currentThread()

    val isWorkThread get() = Thread.currentThread() == workThread
}
