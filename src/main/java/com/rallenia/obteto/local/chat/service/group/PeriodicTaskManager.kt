/*
 * Repeats a task in a coroutine launched on the given scope, pausing timeMills between runs;
 * startTask starts the loop, and cancelTask or cancelling the scope ends it.
 */
package com.rallenia.obteto.local.chat.service.group

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

//定时场景
class PeriodicTaskManager(
    private val scope: CoroutineScope,
    var startOnceBeforeCount: Boolean = true) {//定时逻辑先执行一次还是先延迟指定时间再执行逻辑
    private var periodicJob: Job? = null

    fun cancelTask() {
        periodicJob?.cancel()
        periodicJob = null
    }
    /**
     * 开始定时任务
     */
    fun startTask(timeMills:Long,task: () -> Unit) {
        // While a loop is running, a new call is ignored, and so are its task and interval.
        if (periodicJob?.isActive == true) return
        periodicJob = scope.launch {
            while (isActive) {
                // The flag is read on every pass, so changing it takes effect from the next round.
                if (startOnceBeforeCount) {
                    task()
                    delay(timeMills)
                } else {
                    delay(timeMills)
                    task()
                }
            }
        }
    }
}
