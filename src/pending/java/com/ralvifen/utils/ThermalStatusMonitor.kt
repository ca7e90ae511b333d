/*
 * Watches the device thermal status on Android Q and later, and posts a ThermalChangeNotification
 * event through XEventService when the status changes. onStart caches the PowerManager, records
 * the current status as the baseline and registers a single lazily created listener; onStop
 * unregisters that same listener. lastStatus is shared between onStart and the listener, so
 * repeated reports of an unchanged status are dropped.
 */
package com.ralvifen.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.os.PowerManager.THERMAL_STATUS_NONE

import org.json.JSONException
import org.json.JSONObject

import unnamed.ActionResolver

import zap.XEventService

@SuppressLint("NewApi")
object ThermalStatusMonitor {

    const val TAG = "ThermalStatusMonitor"

    private var powerManager: PowerManager? = null

    private var lastStatus = THERMAL_STATUS_NONE

    @SuppressLint("NewApi")
    fun onStart(context: Context) {
        // Below Q nothing is registered and powerManager stays null, which makes onStop a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            lastStatus = powerManager?.currentThermalStatus ?: THERMAL_STATUS_NONE
            try {
                powerManager?.addThermalStatusListener(thermalStatusChangedListener)
            } catch (e: Exception) {
            }
        }
    }

    fun onStop() {
        powerManager?.removeThermalStatusListener(thermalStatusChangedListener)
    }


    /**
     * Lazy, so add and remove receive the identical listener instance, which removal requires.
     */
    private val thermalStatusChangedListener by lazy {
        PowerManager.OnThermalStatusChangedListener { status ->
            if (lastStatus == status) {
                return@OnThermalStatusChangedListener
            }
            lastStatus = status
            val data = JSONObject().apply {
                try {
                    put("name", "ThermalChangeNotification")
                    // The body is a nested JSON object serialized to a string, holding the integer
                    // status.
                    put("body", JSONObject().apply {
                        put("android_thermal_model", lastStatus)
                    }.toString())
                } catch (e: JSONException) {
                }
            }
            // Both result callbacks ignore their input, so the event is fire-and-forget.
            XEventService().onAction("", "postEvent", data, JSONObject(),
                object : ActionResolver {
                    override fun fail(code: Int, message: String?, detail: String?) {
                    }

                    override fun success(value: Any?) {
                        //do nothing
                    }
                })
        }
    }

}
