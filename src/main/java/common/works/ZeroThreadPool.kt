/*
 * Executor with no core threads and up to poolSize threads that exit after 60 idle seconds; its
 * queue refuses every task, so overflow goes to the rejection handler.
 */
package common.works

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ZeroThreadPool(
    poolSize: Int,
    threadPrefix: String,
) : ThreadPoolExecutor(
    0, //coreSize
    poolSize, //maximumSize
    60, //keep alive
    TimeUnit.SECONDS, //keep alive timeunit
    NoOfferLinkeBlockingQueue(),
    WorkThreadFactory(threadPrefix),
    ZeroRejectedExecutionHandler()
)
