/*
 * Shows a countdown to an end time, measured against the millisecond clock from
 * GlobalSettingService and refreshed once a second. setData stores the end time and starts a Timer
 * whose task runs calculateAndSetRemainTime through runOnUiThreadV2. That method stops the timer
 * once a second or less remains, and detaching from the window also cancels it.
 */
package com.rallenia.obteto.local.googleMap.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.rallenia.obteto.common.utils.TimeUtils
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.service.GlobalSettingService
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class CountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var timer: Timer? = null

    private var endTime: Long = 0

    @SuppressLint("SetTextI18n")
    private fun calculateAndSetRemainTime(){
        val millisTime = endTime - GlobalSettingService.getServiceMillisecond()
        // Anything up to 1000 ms shows 00:00 and stops the ticks; for example, 65400 ms left
        // passes 65 whole seconds to the formatter.
        if(millisTime <= 1000L){
            text = "00:00"
            timer?.cancel()
            timer = null
            return
        }
        text = TimeUtils.formatCountDownTime(millisTime / 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }

    fun setData(expireTime: Long){
        endTime = expireTime
        if (expireTime <= GlobalSettingService.getServiceMillisecond()){
            timer?.cancel()
            timer = null
            text = "0"
            return
        }
        // Cancels any earlier timer, so repeated setData calls leave only one ticking task.
        timer?.cancel()
        timer = Timer(false)
        timer?.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThreadV2 {
                    calculateAndSetRemainTime()
                }
            }
        }, 0,1000)
    }
}
