/*
 * Forwards Android thermal status changes as a ThermalChangeNotification event through
 * XEventService's postEvent action. On API 29 and above, onStart gets the PowerManager, records
 * the current status and registers one listener. Each callback drops a status equal to the last
 * one seen, and onStop unregisters the listener.
 */
package com.rallenia.obteto.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONException
import org.json.JSONObject
import zap.XEventService

@SuppressLint("NewApi")
object ThermalStatusMonitor {
    const val TAG = "ThermalStatusMonitor"
    /**
     * Stays null below API 29 or before onStart, so onStop then does nothing.
     */
    private var powerManager: PowerManager? = null
    /**
     * Seeded in onStart, so a callback that repeats the status read at start posts nothing.
     */
    private var lastStatus = 0
    /**
     * A lazy single instance gives add and remove the same object, which removal needs.
     */
    private val thermalStatusChangedListener by lazy {
        PowerManager.OnThermalStatusChangedListener { status ->
            onThermalStatusChanged(status)
        }
    }

    private fun onThermalStatusChanged(status: Int) {
        if (lastStatus == status) {
            return
        }
        lastStatus = status

        //参考JSB中ThermalChangeNotification的结构
        JSONObject().apply {
            try {
                put("name", "ThermalChangeNotification")
                // The body is nested as a JSON string rather than an object, so receivers must
                // parse it a second time.
                put("body", JSONObject().apply {
                    put("android_thermal_model", lastStatus)
                }.toString())
            } catch (e: JSONException) {

            }
        }.also {
            //广播
            XEventService().onAction("", "postEvent", it, JSONObject(), object : ResultResolver {
                override fun success(data: Any?) {
                }

                override fun fail(code: Int, name: String?, desc: String?) {
                }
            })
        }

    }

    public fun onStart(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager?;
            lastStatus = powerManager?.currentThermalStatus ?: 0

            try {
                // An exception here is caught and ignored, which leaves lastStatus set but no
                // events posted.
                powerManager?.addThermalStatusListener(thermalStatusChangedListener)
            } catch (e: Exception) {
            }
        }
    }

    public fun onStop() {
        powerManager?.removeThermalStatusListener(thermalStatusChangedListener)
    }
}
