/*
 * Reads a one-off snapshot of battery state. receiverBatteryOtherInfo registers a null receiver
 * for the sticky battery-changed broadcast, which returns the last such Intent without subscribing
 * to later ones. It then copies that Intent's extras into a BatteryInfo. The capacity field comes
 * from getBatteryCapacity, which reaches the hidden PowerProfile class through reflection.
 */
package com.rallenia.obteto.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.TextUtils

object BatteryUtils {
    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context): String {
        // Any reflection failure, such as a missing class, constructor or method, or a failed
        // cast, falls back to 0.0, so callers get a string rather than an exception.
        val capacity: Any = try {
            val powerProfile = Class.forName("com.android.internal.os.PowerProfile")
                .getConstructor(Context::class.java).newInstance(context)
            Class.forName("com.android.internal.os.PowerProfile")
                .getMethod("getBatteryCapacity").invoke(powerProfile) as Double
        } catch (e: Exception) {
            0.0
        }
        // The Double is turned into text as it stands, so a capacity of 4000 becomes "4000.0".
        return capacity.toString()
    }

    fun receiverBatteryOtherInfo(ctx: Context): BatteryInfo? {
        ctx.registerReceiver(
            null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )?.let { batteryStatus ->
            val technology = batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
            // A null or empty technology becomes "Unknown", and each missing int extra defaults to
            // 0.
            return BatteryInfo(
                technology = if (TextUtils.isEmpty(technology)) "Unknown"
                else technology!!,
                voltage = batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0),
                level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0),
                temperature = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0),
                status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0),
                health = batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0),
                plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0),
                capacity = getBatteryCapacity(ctx)
            )
        }
        // Reached only when no sticky battery broadcast was returned.
        return null
    }
}
