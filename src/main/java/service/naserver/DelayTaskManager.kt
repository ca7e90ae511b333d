/*
 * Runs one task once, after a delay, in the given coroutine scope; cancelTask stops the job and
 * frees the slot so a new task can start.
 */
package service.naserver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayTaskManager(private val scope:CoroutineScope) {

    private var periodicJob: Job? = null

    fun cancelTask(){
        periodicJob?.cancel()
        periodicJob = null
    }

    fun startTask(timeMills:Long,task:() -> Unit){
        // While a job is still pending, the new task is dropped and not queued.
        if(periodicJob?.isActive == true){
            return
        }
        periodicJob = scope.launch {
            delay(timeMills)
            task.invoke()
        }
    }

}
