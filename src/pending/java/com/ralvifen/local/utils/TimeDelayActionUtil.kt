package com.ralvifen.local.utils

import androidx.annotation.Keep
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

@Keep
class TimeDelayActionUtil {

    companion object {

        /**
         * The map is shared by every key and lives for the whole process; an entry exists only
         * between the first action for a key and the firing of its task.
         */
        private val actionMap by lazy {
            HashMap<String, TimerDelayBean>()
        }

        /**
         * Restarts the delay for [key]; the callback fires once no further action
         * for the same key arrived within [delayTime] and reports how many actions were collected.
         */
        @Synchronized
        fun startDelayAction(key: String?, delayTime: Long, callback: TimerDelayCallback) {
            // A null key is ignored: nothing is counted and the callback never fires.
            key?.let {
                val delayBean = if (actionMap.containsKey(it)) {
                    actionMap[it]
                } else {
                    val bean = TimerDelayBean()
                    actionMap[it] = bean
                    bean
                }
                if (delayBean != null) {
                    // Cancelling the pending task restarts the wait, so bursts closer together
                    // than delayTime collapse into one callback.
                    delayBean.timerTask?.cancel()
                    delayBean.actionCount++
                    delayBean.timerTask = DelayTask(callback, delayBean, it)
                    // Each bean owns its own Timer thread, which is cancelled once the bean's
                    // last task has fired.
                    delayBean.timer.schedule(delayBean.timerTask, delayTime)
                }
            }

        }

        private class DelayTask(
            private val callback: TimerDelayCallback,
            private val bean: TimerDelayBean,
            private val key: String
        ) : TimerTask() {
            /**
             * Runs on the bean's Timer thread, not the caller's; the callback runs outside the lock
             * that guards startDelayAction.
             */
            override fun run() {
                callback.actionDelayCallback(bean.actionCount)
                // Removing the entry makes the next action for this key start a fresh bean whose
                // count begins at 1.
                synchronized(TimeDelayActionUtil) {
                    if (bean.timerTask === this) {
                        actionMap.remove(key)
                        bean.timer.cancel()
                    }
                }
            }
        }

        const val DELAY_TIME = 1000L
    }

    @Keep
    interface TimerDelayCallback {
        fun actionDelayCallback(actionCount: Int)
    }

    @Keep
    class TimerDelayBean {
        var timerTask: TimerTask? = null
        val timer: Timer by lazy {
            Timer()
        }
        var actionCount = 0
    }
}
