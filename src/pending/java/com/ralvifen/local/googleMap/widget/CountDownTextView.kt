/*
 * Shows a server-time countdown that setData starts and that refreshes once a second from a Timer.
 * Each tick is posted to the UI thread through runOnUiThreadV2, and the timer is cancelled when
 * the countdown ends or the view is detached.
 */
package com.ralvifen.local.googleMap.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ralvifen.common.utils.TimeUtils
import com.ralvifen.common.utils.runOnUiThreadV2
import com.ralvifen.local.service.GlobalSettingService
import java.util.Timer
import java.util.TimerTask

class CountDownTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attributeSet, defStyle) {
    private var timer: Timer? = null
    private var endTime: Long = 0

    /**更新倒计时*/
    @SuppressLint("SetTextI18n")
    fun updateCountdown() {
        val countDownValue: Long = endTime - GlobalSettingService.getServerMilliTime()
        // At one second or less, it shows "00:00" and stops the timer; for example, 65400ms left
        // shows the format of 65 seconds.
        if (countDownValue <= 1000L) {
            text = "00:00"
            timer?.cancel()
            timer = null
            return
        }
        text = TimeUtils.formatCountDownTime(countDownValue / 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    /**@param time 倒计时结束时间,毫秒*/
    fun setData(time: Long) {
        endTime = time
        // An end time that has already passed shows "0" without starting a timer.
        if (endTime <= GlobalSettingService.getServerMilliTime()) {
            timer?.cancel()
            timer = null
            text = "0";return
        }
        // Cancels any earlier timer so two countdowns never run at once.
        timer?.cancel()
        timer = Timer()
        // Runs the first update immediately, then once every 1000ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThreadV2 {
                    updateCountdown()
                }
            }
        }, 0, 1000)
    }

}
