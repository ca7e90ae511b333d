/*
 * Samples this process's memory on the main looper and uploads it in batches through
 * ApmDataManager. MSG_APM_START starts two self-rescheduling loops: MSG_ADD_DATA runs every
 * COLLECT_TIME ms and MSG_UPLOAD_DATA every UPLOAD_TIME ms. Sampling continues only while
 * ApmDataManager's apmOpen flag is true. The upload loop clears that flag once the task time has
 * elapsed, which ends sampling.
 */
package com.rallenia.obteto.local.utils.apm

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import java.lang.ref.WeakReference

class ApmMemoryHandler {

    class ApmMonitorHandler(activity: Context?) : Handler(Looper.getMainLooper()) {

        private val mActivityManager: ActivityManager
        private val weakReference: WeakReference<Context?>

        init {
            weakReference = WeakReference(activity)
            // The context must be non-null at construction because the !! throws otherwise; only
            // the ActivityManager is held strongly after this.
            mActivityManager = weakReference.get()!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        }

        override fun handleMessage(msg: Message) {
            // Once the context has been collected, every message is dropped without rescheduling,
            // so both loops stop.
            weakReference.get() ?: return
            when (msg.what) {
                MSG_APM_START -> {
                    sendEmptyMessage(MSG_ADD_DATA)
                    sendEmptyMessageDelayed(MSG_UPLOAD_DATA, UPLOAD_TIME)
                }
                MSG_ADD_DATA -> {
                    if (ApmDataManager.get().apmOpen) {
                        // Only this process's pid is queried, so the array holds at most the one
                        // entry read below.
                        val memoryInfoArr = mActivityManager.getProcessMemoryInfo(intArrayOf(Process.myPid()))
                        if (memoryInfoArr.isNotEmpty()) {
                            val memoryInfo = memoryInfoArr[0]
                            // Debug.getMemoryInfo fills the object in place before its summary
                            // stats are summed.
                            Debug.getMemoryInfo(memoryInfo)
                            ApmDataManager.get().addMemory(ApmMemoryMonitor.getRunningMemory(memoryInfo))
                        }
                        // Rescheduling happens only inside the apmOpen branch, so after the flag
                        // is cleared sampling stops at the next tick.
                        sendEmptyMessageDelayed(MSG_ADD_DATA, COLLECT_TIME)
                    }
                }
                MSG_UPLOAD_DATA -> {
                    if (ApmDataManager.get().needUploadData()) {
                        ApmDataManager.get().uploadData()
                        sendEmptyMessageDelayed(MSG_UPLOAD_DATA, UPLOAD_TIME)
                    }
                    // With UPLOAD_TIME 3000 and TASK_TIME 1,800,000, apmOpen is cleared when count
                    // reaches 600, about 30 minutes of ticks. count lives in the companion object,
                    // so all handler instances share it, and nothing in this file resets it.
                    count++
                    if (count * UPLOAD_TIME >= TASK_TIME) {
                        ApmDataManager.get().apmOpen = false
                    }
                }
            }
        }
    }

    companion object {
        const val MSG_APM_START = 100
        const val MSG_ADD_DATA = 101
        const val MSG_UPLOAD_DATA = 102
        const val COLLECT_TIME = 500L

        //上报时间(ms)
        const val UPLOAD_TIME = 3000L

        //单任务总时间(ms)
        const val TASK_TIME = 1000 * 60 * 30L
        var count = 0
    }
}
