/*
 * Counts call time once per second on the main looper and sends each tick to the registered
 * listeners as a formatted string, a countdown flag and the shown second value. start resets the
 * count and posts updateTimeRunnable, which schedules itself again every 1000 ms until the limit
 * is reached or stop removes it. isRunning makes repeated start or stop calls do nothing. The
 * display counts up until 60 or fewer seconds remain and then counts down, and a short vibration
 * marks start, stop and the shown values 60 and 10.
 */
package com.rallenia.obteto.local.floatcall

import android.os.Handler
import android.os.Looper
import android.os.Vibrator

import com.rallenia.obteto.common.utils.VibratorCompat

import utils.AppStateObservable

object GlobalCallTimer {
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<(String, Boolean, Int) -> Unit>()
    private var isRunning = false
    private var elapsedTimeInSeconds = 0
    private var maxTimeInSeconds = 3600  // 默认通话时间上限
    private val updateTimeRunnable = object : Runnable {
        override fun run() {
            // The first tick runs right after start with no 1000 ms wait, so listeners first see
            // 00:01.
            elapsedTimeInSeconds++
            val remainingTime = maxTimeInSeconds - elapsedTimeInSeconds
            // With a limit of 3600, an elapsed 3540 leaves 60, so the display shows 01:00 as a
            // countdown and vibrates. A count-up value of 60 also vibrates.
            val isCountdown = remainingTime <= 60
            val time = if (isCountdown) remainingTime else elapsedTimeInSeconds
            val minutes = time / 60
            val seconds = time % 60
            val formattedTime = String.format("%02d:%02d", minutes, seconds)
            notifyListeners(formattedTime, isCountdown, time)
            if (time == 10 || time == 60) {
                VibratorCompat.vibrate(AppStateObservable.topActivity.getSystemService(Vibrator::class.java), 50)
            }
            // When remaining reaches 0, listeners still get 00:00 before the timer stops itself.
            if (remainingTime > 0) {
                handler.postDelayed(this, 1000)
            } else {
                stop()  // 时间到了，停止计时
            }
        }
    }

    private fun notifyListeners(formattedTime: String, isCountdown: Boolean, time: Int) {
        for (listener in listeners) {
            listener(formattedTime, isCountdown, time)
        }
    }

    fun addListener(listener: (String, Boolean, Int) -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: (String, Boolean, Int) -> Unit) {
        listeners.remove(listener)
    }

    /**
     * With the default Int.MAX_VALUE the timer in practice never reaches countdown. A call while
     * the timer runs is ignored, so the limit cannot change mid-run.
     */
    fun start(maxTimeInSeconds: Int = Int.MAX_VALUE) {
        if (!isRunning) {
            VibratorCompat.vibrate(AppStateObservable.topActivity.getSystemService(Vibrator::class.java), 50)
            this.maxTimeInSeconds = maxTimeInSeconds
            isRunning = true
            elapsedTimeInSeconds = 0  // 重置计时器
            handler.post(updateTimeRunnable)
        }
    }

    fun stop() {
        if (isRunning) {
            VibratorCompat.vibrate(AppStateObservable.topActivity.getSystemService(Vibrator::class.java), 50)
            handler.removeCallbacks(updateTimeRunnable)
            isRunning = false
        }
    }
}
