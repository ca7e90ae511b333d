/*
 * Reads a device's battery details. receiverBatteryOtherInfo takes the last battery-changed
 * broadcast, copies its extras into a BatteryInfo, and calls getBatteryCapacity to fill the
 * capacity field by reflection on the framework's power profile.
 */
package com.ralvifen.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.TextUtils

object BatteryUtils {

    // PowerProfile is a hidden framework class, so the capacity is read via reflection
    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context): String {
        // Stays 0.0 if the class, constructor or method can't be reached or the call throws, so
        // callers get "0.0" instead of an exception.
        var batteryCapacity = 0.0
        try {
            val mPowerProfile = Class.forName(
                "com.android.internal.os.PowerProfile"
            ).getConstructor(Context::class.java).newInstance(context)
            batteryCapacity =
                Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity")
                    .invoke(mPowerProfile) as Double
        } catch (e: Exception) {
        }
        return batteryCapacity.toString()
    }

    fun receiverBatteryOtherInfo(ctx: Context): BatteryInfo? {
        // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast returns its
        // last Intent without subscribing to later updates; null means no such broadcast is held.
        val intent: Intent? = ctx.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )

        if (intent == null) return null

        var techStr = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        // A missing or empty technology extra becomes "Unknown", which keeps the later non-null
        // assertion from failing.
        if (TextUtils.isEmpty(techStr)) {
            techStr = "Unknown"
        }

        // Each numeric extra defaults to 0 when absent and is passed on in the platform's raw
        // units, such as tenths of a degree Celsius for temperature.
        val batteryVolt = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
        val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val batteryTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        val batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
        val batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        val batteryPlugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        // Capacity travels as the string form of a Double, e.g. "4000.0", or "0.0" when reflection
        // failed.
        val cap = getBatteryCapacity(ctx)

        return BatteryInfo(
            techStr!!,
            batteryVolt,
            batteryLevel,
            batteryTemp,
            batteryStatus,
            batteryHealth,
            batteryPlugType,
            cap
        )
    }
}
