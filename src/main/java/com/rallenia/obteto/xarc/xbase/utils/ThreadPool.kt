/*
 * Runs submitted tasks on one process-wide ThreadPoolExecutor, created on first use of the object.
 */
package com.rallenia.obteto.xarc.xbase.utils

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object ThreadPool {

    private val workQueue: BlockingQueue<Runnable> = ArrayBlockingQueue(10)
    private var mExecutor: ThreadPoolExecutor? = null
    init {
        val threadFactory = object : ThreadFactory {
            private val count = AtomicInteger()
            override fun newThread(runnable: Runnable): Thread {
                return Thread(runnable, "threadPool thread:" + count.getAndIncrement())
            }
        }
        // Five core threads run first. Further tasks queue up to 10, and only a full queue adds
        // threads, up to 100. Beyond that, the default policy throws RejectedExecutionException.
        // Extra idle threads live 10000 seconds.
        mExecutor = ThreadPoolExecutor(5, 100, 10000,TimeUnit.SECONDS, workQueue, threadFactory)
    }

    fun execute(runnable: Runnable?) {
        mExecutor!!.execute(runnable)
    }

}
