/*
 * Runs one module's init as a callable task. It then decrements both shared counters, reports the
 * module to AutoInitManager's per-module callback, and asks the manager whether the async count
 * has reached zero.
 */
package com.ralvifen.startup

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

internal class AsyncInitTask(
    private val autoInit: AsyncAutoInit,
    private val context: Context,
    private val params: Map<String, Any>,
    private val totalInitCount: AtomicInteger,
    private val asyncInitCount: AtomicInteger,
    private val asyncList: List<AsyncAutoInit>
): () -> Unit {
    override fun invoke() {
        autoInit.init(context, params)
        totalInitCount.decrementAndGet()
        asyncInitCount.decrementAndGet()
        AutoInitManager.initCallback?.invoke(autoInit)
        AutoInitManager.checkAllInitFinished(asyncInitCount, asyncList)
    }
}
