/*
 * Submits work to a four-thread named pool that is created lazily on first use; both methods
 * submit in the same way.
 */
package com.ralvifen.local.unity

import unnamed.NamedThreadPool

object UnityThreadHelper {
    private val zeroThreadPool by lazy {
        NamedThreadPool(4, "Unity2NativeZap")
    }

    fun execute2(runnable: Runnable) {
        zeroThreadPool.execute(runnable)
    }

    fun executeTask(runnable: Runnable) {
        zeroThreadPool.execute(runnable)
    }
}
