/*
 * Wraps the platform vibrator so callers can start one-shot or waveform vibrations without
 * branching on the API level themselves. The Context-based entry points look up the system
 * vibrator first and do nothing when none is found. A repeating pattern keeps running until
 * stopVibration cancels it.
 */
package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import android.content.Context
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
        // The repeat index is passed through on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, repeat))
        } else {
            vibrator.vibrate(timings, repeat)
        }
    }

    fun vibrate(context: Context, milliseconds: Long) {
        getVibrator(context)?.let { vibrate(it, milliseconds) }
    }

    /**
     * Incoming-call vibration: 800 ms on, 1000 ms off, repeated until stopVibration.
     */
    fun vibrateWeChatCallStyle(context: Context) {
        val vibrator = getVibrator(context) ?: return
        // The leading 0 is the delay before the first on-segment; passing repeat index 0 restarts
        // from the start of the array, so the pattern loops with no end.
        val timings = longArrayOf(0, 800, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(timings, 0))
        } else {
            vibrator.vibrate(timings, 0)
        }
    }

    fun stopVibration(context: Context) {
        getVibrator(context)?.cancel()
    }

    private fun getVibrator(context: Context): Vibrator? {
        // The as? cast yields null rather than throwing when the service is absent or not a
        // Vibrator, and every caller treats null as a no-op.
        return context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }
}
