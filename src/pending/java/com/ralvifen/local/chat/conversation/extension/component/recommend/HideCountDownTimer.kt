/*
 * A five-second countdown that does nothing on its one-second ticks and, when it ends, dismisses
 * the panel if it is still showing.
 */
package com.ralvifen.local.chat.conversation.extension.component.recommend

import android.os.CountDownTimer
import unnamed.RecommendPannel

class HideCountDownTimer(private val pannel: RecommendPannel): CountDownTimer(
    5000,1000) {

    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        if (pannel.isShowing) {
            pannel.dismiss()
        }
    }
}
