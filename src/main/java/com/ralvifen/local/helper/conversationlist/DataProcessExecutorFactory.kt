/*
 * Builds the executor that runs conversation data work one task at a time, in submission order,
 * with an unbounded queue.
 */
package com.ralvifen.local.helper.conversationlist

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object DataProcessExecutorFactory : () -> ThreadPoolExecutor {

    override fun invoke(): ThreadPoolExecutor {
        val executor = ThreadPoolExecutor(1, 1, 100, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
        // Lets the single thread exit after 100 ms of idling, so no thread is kept while there is
        // no work.
        executor.allowCoreThreadTimeOut(true)
        return executor
    }

}
