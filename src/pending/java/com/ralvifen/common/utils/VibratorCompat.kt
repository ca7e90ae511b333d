package com.ralvifen.common.utils

import android.annotation.SuppressLint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

@SuppressLint("ObsoleteSdkInt")
object VibratorCompat {

    fun vibrate(vibrator: Vibrator, milliseconds: Long) {
        // VibrationEffect exists only from API 26. Older devices use the deprecated duration
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    milliseconds,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(milliseconds)
        }
    }

    fun vibrate(
        vibrator: Vibrator,
        timings: LongArray,
        repeat: Int
    ) {
        // From API 26 the pattern plays exactly once, because the repeat index is always passed as
        // -1 and the repeat argument is ignored. Below API 26 it is passed through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, -1))
        } else {
            vibrator.vibrate(timings, repeat)
        }
    }
}
