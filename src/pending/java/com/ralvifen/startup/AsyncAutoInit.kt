package com.ralvifen.startup

import android.os.Handler

import androidx.annotation.Keep

import java.util.concurrent.Executor

@Keep
abstract class AsyncAutoInit : AutoInit() {
    override val needAsync: Boolean = true

    /**
     * Create your own thread pool
     */
    private var executor: Executor? = null

    /**
     * Will be posted to `Handler`; if `Executor` and `Handler` have been set, only `Executor` will take effect
     */
    private var handler: Handler? = null

    fun setExecutor(executor: Executor) {
        this.executor = executor
    }

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    /**
     * Picks one runner in priority order: own executor, then handler, then the default executor.
     */
    internal fun submit(defaultExecutor: Executor, block: () -> Unit) {
        // The block runs exactly once, on whichever runner is chosen first; setting both only uses
        // the executor.
        when {
            executor != null -> executor!!.execute {
                block()
            }
            handler != null -> handler!!.post {
                block()
            }
            else -> defaultExecutor.execute {
                block()
            }
        }
    }
}
