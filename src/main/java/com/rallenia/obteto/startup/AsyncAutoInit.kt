/*
 * Extends AutoInit for tasks that run off the calling thread. The caller may set a Handler or an
 * Executor, and submit then uses it to dispatch the block.
 */
package com.rallenia.obteto.startup

import android.os.Handler
import androidx.annotation.Keep
import java.util.concurrent.Executor

@Keep
abstract class AsyncAutoInit : AutoInit() {
    override val needAsync: Boolean = true

    private var handler: Handler? = null
    private var executor: Executor? = null

    fun setHandler(handler: Handler) {
        this.handler = handler
    }

    fun setExecutor(executor: Executor) {
        this.executor = executor
    }

    /**
     * 通过不同模式提交任务
     *
     * @param defaultExecutor 默认线程池
     */
    internal fun submit(defaultExecutor: Executor, block: () -> Unit) {
        // Order of precedence: a set executor wins, then a set handler, and defaultExecutor runs
        // the block only when neither was set.
        executor?.run {
            execute { block.invoke() }
        } ?: handler?.run {
            post { block.invoke() }
        } ?: defaultExecutor.execute { block.invoke() }
    }
}
