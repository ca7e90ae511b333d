package common.works

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * Takes the tasks a full ZeroThreadPool refuses and runs them in order on one backup thread, so
 * no task is lost; after the pool is shut down they are dropped.
 */
class ZeroRejectedExecutionHandler : RejectedExecutionHandler {

    override fun rejectedExecution(r: Runnable, executor: ThreadPoolExecutor) {
        if (executor.isShutdown) return
        backup.execute(r)
    }

    companion object {
        private val backup: ExecutorService by lazy {
            Executors.newSingleThreadExecutor(WorkThreadFactory("ZeroBackup"))
        }
    }
}
