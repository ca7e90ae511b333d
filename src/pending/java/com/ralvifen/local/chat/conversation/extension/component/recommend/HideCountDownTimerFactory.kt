/*
 * Each call builds a new HideCountDownTimer bound to the same panel.
 */
package com.ralvifen.local.chat.conversation.extension.component.recommend

import unnamed.RecommendPannel

class HideCountDownTimerFactory(private val pannel: RecommendPannel) :
    () -> HideCountDownTimer  {
    override fun invoke(): HideCountDownTimer = HideCountDownTimer(pannel)
}
