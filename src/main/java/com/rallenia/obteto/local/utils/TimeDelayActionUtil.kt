package com.rallenia.obteto.local.utils

import androidx.annotation.Keep
import java.util.Timer
import java.util.TimerTask

@Keep
class TimeDelayActionUtil {

  companion object {

    const val DELAY_TIME = 1000L

    private val actionMap: HashMap<String, TimerDelayBean> by lazy {
      HashMap<String, TimerDelayBean>()
    }

    @Synchronized
    fun doDelayAction(key: String?, time: Long, timerDelayCallback: TimerDelayCallback) {
      // A null key means nothing is scheduled and the callback never fires.
      key ?: return
      val timerDelayBean: TimerDelayBean?
      if (actionMap.containsKey(key)) {
        timerDelayBean = actionMap[key]
      } else {
        timerDelayBean = TimerDelayBean()
        actionMap[key] = timerDelayBean
      }
      timerDelayBean?.let {
        val oldTask = it.timerTask
        // Debounce: each new call for the same key cancels the pending task, so only the last call
        // within the delay runs the callback.
        oldTask?.cancel()

        // The count passed to the callback is how many calls were merged, e.g. three taps within
        // one second give 3.
        it.actionCount += 1
        val newTask = object : TimerTask() {
          override fun run() {
            timerDelayCallback.actionDelayCallback(it.actionCount)
            // Runs on the Timer's own thread, not the main thread; the callback runs outside the
            // lock. The entry is dropped so the next call starts from a count of 0, and the bean's
            // Timer thread ends with its last task.
            synchronized(TimeDelayActionUtil) {
              if (it.timerTask === this) {
                actionMap.remove(key)
                it.timer.cancel()
              }
            }
          }
        }
        it.timerTask = newTask
        it.timer.schedule(newTask, time)
      }
    }
  }


  @Keep
  class TimerDelayBean {
    /**
     * Each key gets its own Timer thread, created on first schedule and cancelled once its last
     * task has run.
     */
    val timer: Timer by lazy { Timer() }
    var timerTask: TimerTask? = null
    var actionCount = 0
  }


  @Keep
  interface TimerDelayCallback {
    fun actionDelayCallback(actionCount: Int)
  }

}
