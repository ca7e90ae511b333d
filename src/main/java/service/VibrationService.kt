/*
 * Handles the Vibration action. It reads an integer type from the JSON params, plays a single
 * vibration whose length and amplitude come from that level, and then resolves with "success". The
 * companion keeps one shared, lazily created instance, and cancel stops any ongoing vibration.
 */
package service

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.xarc.xrouter.ResultResolver

import utils.VibrationUtils

import zap.ZapService

class VibrationService : ZapService(){

    /**
     * Picks the default vibrator through VibratorManager on Android 12 (API 31) and later, and
     * through the older Vibrator service before that. It returns quietly when no vibrator is found
     * or the device has none.
     */
    private fun vibrate(
        duration: Long,
        intensity: Int
    ){
        val vibrator = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            MainApp.instance.getSystemService(Context.VIBRATOR_MANAGER_SERVICE).let {
                (it as? VibratorManager)?.defaultVibrator
            }
        }else{
            MainApp.instance.getSystemService(Context.VIBRATOR_SERVICE).let {
                it as? Vibrator
            }
        }
        if(vibrator != null){
            if(!vibrator.hasVibrator()){
                return
            }
            val effect = VibrationEffect.createOneShot(duration,intensity)
            vibrator.vibrate(effect)
        }else{
            return
        }
    }

    /**
     * Vibrates once; [level] is clamped to 1..6 and mapped to a duration (ms) and amplitude.
     */
    fun vibrate(level: Int) {
        val context = MainApp.instance
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return

        // Level 9 is clamped to 6, giving 200 ms at amplitude 200. Level 0 becomes 1, giving 50 ms
        // at amplitude 100.
        val (duration, strength) = when (level.coerceIn(1, 6)) {
            1 -> 50L to 100
            2 -> 50L to 200
            3 -> 100L to 100
            4 -> 100L to 200
            5 -> 150L to 100
            6 -> 200L to 200
            else -> 100L to 30
        }

        if (!vibrator.hasVibrator()) return

        val effect = VibrationEffect.createOneShot(duration, strength)
        vibrator.vibrate(effect)
    }

    /**
     * Type 1 gives 50 ms, the default type 2 gives 500 ms, type 3 gives 700 ms, and any other
     * value gives 200 ms.
     */
    private fun getVibrationDuration(vibrationIntensityType:Int = DEFAULT_SELECT):Long {
        return when (vibrationIntensityType) {
            1 -> 50
            2 -> 500
            3 -> 700
            else -> 200
        }
    }

    /**
     * Type 1 uses the platform default amplitude, type 3 uses the maximum of 255, and any other
     * value uses a fixed 160.
     */
    private fun getVibrationIntensity(vibrationIntensityType:Int = DEFAULT_SELECT):Int {
        return when (vibrationIntensityType) {
            1 -> VibrationEffect.DEFAULT_AMPLITUDE
            3 -> VibrationEffect.MAX_AMPLITUDE
            else -> 160
        }
    }


    fun cancel(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.cancel()
    }

    val vibrationUtils: VibrationUtils by lazy {
        VibrationUtils(MainApp.instance)
    }

    override fun onAction(path: String, action: String, params: Any, options: Any, resolver: ResultResolver) {
        when (action) {
            ACTION_VIBRATION -> {
                // Params that are not an object fail with code -1. An absent type falls back to
                // DEFAULT_SELECT, which is level 2, giving 50 ms at amplitude 200.
                val ret = params.getJSONObject() ?: run {
                    resolver.fail(-1, "params error", "")
                    return
                }
                vibrate(ret.optInt("type", DEFAULT_SELECT))
                // Success is reported right after the vibrate request, even when no vibrator
                // exists and nothing plays.
                resolver.success("success")
                return
            }
        }
    }

    companion object {
        const val SERVICE_NAME = "VibrationService"
        const val ACTION_VIBRATION = "Vibration"
        const val DEFAULT_SELECT = 2

        val instance by lazy { VibrationService() }
    }
}
