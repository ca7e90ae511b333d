/*
 * Plays short preset vibration patterns chosen by a numeric level. vibrate checks permission and
 * hardware support, cancels any running vibration, then builds a one-shot or waveform
 * VibrationEffect for the level and plays it. The vibrator is looked up once, at construction. If
 * it is null, vibrate and stopVibration do nothing.
 */
package utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

class VibrationUtils(context: Context) {
    companion object {
        const val VIBRATION_LEVEL_1 = 1
        const val VIBRATION_LEVEL_2 = 2
        const val VIBRATION_LEVEL_3 = 3
        const val VIBRATION_LEVEL_4 = 4
        const val VIBRATION_LEVEL_5 = 5
        const val VIBRATION_LEVEL_6 = 6
    }

    /**
     * Only the application context is stored, so a passed-in Activity is not kept by this object.
     */
    private val context = context.applicationContext
    private val vibrator: Vibrator? =

            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?


    /**
     * 检查是否有震动权限
     */
    fun hasVibrationPermission(): Boolean {
        // From Android 10 on, the VIBRATE grant is checked; older versions return true without
        // checking.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED
        } else {
            true // Android 10 以下不需要动态申请权限
        }
    }

    /**
     * 检查设备是否支持震动
     */
    fun isVibrationSupported(): Boolean {
        return vibrator?.hasVibrator() == true
    }

    fun stopVibration() {
        vibrator?.cancel() // 停止之前的震动
    }

    fun vibrate(level: Int) {
        // Both checks run before cancelling, so a denied or unsupported device leaves any running
        // vibration untouched. Otherwise the old vibration is cancelled, so the new pattern
        // replaces it rather than overlapping it.
        if (!hasVibrationPermission() || !isVibrationSupported()) {
            return // 无震动权限或设备不支持震动
        }

        // 停止之前的震动
        stopVibration()

        val vibrationEffect = when (level) {

            VIBRATION_LEVEL_1 -> {
                // 震动 100ms
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VIBRATION_LEVEL_2 -> {
                // 震动 150ms
                VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            VIBRATION_LEVEL_3 -> {
                // 震动 200ms
                VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            // Waveform timings alternate off and on, starting with off, so the leading 0 starts
            // vibrating at once; the total is 200 + 50 + 200 = 450 ms.
            VIBRATION_LEVEL_4 -> {
                // 震动 200ms -> 间隔 50ms -> 震动 200ms
                VibrationEffect.createWaveform(longArrayOf(0, 200, 50, 200), VibrationEffect.DEFAULT_AMPLITUDE) // 停止震动
            }

            VIBRATION_LEVEL_5 -> {
                // 震动 350ms
                VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE)
            }

            // Same layout: 200 + 30 + 200 + 30 + 300 gives 760 ms in all, the longest pattern
            // here.
            VIBRATION_LEVEL_6 ->                 // 使用不同的时间波形效果
                // 震动 200ms -> 间隔 30ms -> 震动 200ms -> 间隔 30ms -> 震动 300ms
                VibrationEffect.createWaveform(longArrayOf(0, 200, 30, 200, 30, 300), VibrationEffect.DEFAULT_AMPLITUDE) // 停止震动

            else -> {
                // 默认为 100ms 震动
                VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
            }
        }

        vibrator?.vibrate(vibrationEffect)
    }
}
