/*
 * Adapts CountDownTimer to lambdas, calling onTick once per 1000 ms interval and onFinish at the
 * end.
 */
package com.rallenia.obteto.live.ui.viewmodel

import android.os.CountDownTimer

class CountDownTask(
    var millisInFuture: Long,
    var onTick: (Long) -> Unit,
    var onFinish: () -> Unit
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        onFinish.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        onTick.invoke(millisUntilFinished)
    }
}
