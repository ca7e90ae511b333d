/*
 * Extends the location worker so each location result is enriched with device state before it
 * reaches the caller. onStart installs an internal IAMapLocations on the base class. On every
 * onSuccess, that wrapper writes charging and battery level, screen interactivity, network kind
 * and a light flag into data.infos, then forwards the same object to mapListenerProxy. The
 * overridden setCallback routes the caller's listener into mapListenerProxy rather than the base
 * class, so it can be set before or after onStart. onStop stops the base work and releases any
 * held light sensor listener.
 */
package com.rallenia.obteto.local.map.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.PowerManager

import com.rallenia.obteto.local.map.bean.PublishLocalInfoModel

/**
 * 发布地址信息时工作
 *
 */

class LocationPublishWorker(ctx: Context, isOnce: Boolean = true) : LocationWorker(ctx, isOnce) {

    /**
     * Receives the enriched data; while null, results are enriched but not forwarded.
     */
    var mapListenerProxy: IAMapLocations? = null
    /**
     * Source of the light flag; while null, infos.light is reported as 0.
     */
    private var sensorEventListener: LightSensorEventListener? = null

    /**
     * 检测当前是否有网络
     */

    private fun isNetConnected(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * 检测当前网络是否不是蜂窝网络（按WIFI处理）
     */

    private fun isWifi(capabilities: NetworkCapabilities): Boolean {
        // Any transport other than cellular, such as ethernet, counts as WIFI here.
        return !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    /**
     * 充电状态和电量状态
     */

    private fun refreshBatteryStatus(data: PublishLocalInfoModel) {
        with(context) {
            // Registering a null receiver for the sticky battery broadcast returns the last such
            // Intent without subscribing; the result may be null.
            val batteryIntent = this.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            // A full battery counts as charging, so charge is 1 in both states.
            val isCharging =
                status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            // Level is scaled to a percentage, e.g. level 3 of scale 4 gives 75.0, which is stored
            // as 75.
            val currBatLevel = batteryIntent?.let {
                val statusCurrLevel = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val statusMaxLevl = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                (statusCurrLevel * 100) / statusMaxLevl.toFloat()
            }
            data.infos.charge = if (isCharging) 1 else 0
            // Falls back to 1 when no battery Intent is available.
            data.infos.bat = currBatLevel?.toInt() ?: 1
        }
    }


    /**
     * 屏幕显示状态
     */

    private fun refreshIsScreenOn(data: PublishLocalInfoModel) {
        try {
            // Interactive means the screen is on; brightness here is a 1/0 screen flag, and any
            // failure reports 0.
            val screenState = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
            data.infos.brightness = if (screenState) 1 else 0
        } catch (e: Exception) {

            data.infos.brightness = 0
        }

    }

    /**
     * 网络连接模式
     */

    @SuppressLint("ObsoleteSdkInt")
    private fun refreshNetworkState(data: PublishLocalInfoModel) {
        with(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // With no active network the capabilities are null, which is reported as NONE.
            val capabilities = getNetworkCapabilities(activeNetwork)
            if (capabilities == null) {
                data.infos.network = "NONE"
            } else {
                // Without the internet capability the result is NONE, even if a transport exists.
                if (isNetConnected(capabilities)) {
                    if (isWifi(capabilities)) {

                        data.infos.network = "WIFI"

                    } else {

                        data.infos.network = "WWAN"
                        data.infos.network = "WWAN"
                    }
                } else {
                    data.infos.network = "NONE"
                }
            }
        }
    }

    /**
     * 环境光线感应器处理
     */

    private fun registerSensor() {
    }

    private fun unregisterSensor() {
        // Unregisters from its own SensorManager and drops the reference, so infos.light falls
        // back to 0.
        sensorEventListener?.unregisterOwn()
        sensorEventListener = null
    }

    /**
     * 负责发布信息位置的工作时
     */

    override fun onStart() {
        // Uses super so the wrapper goes to the base class; this class's own override would store
        // it in mapListenerProxy instead.
        super.setCallback(object : IAMapLocations {
            override fun onSuccess(data: PublishLocalInfoModel) {
                refreshBatteryStatus(data)
                refreshIsScreenOn(data)
                refreshNetworkState(data)

                data.infos.light = sensorEventListener?.light ?: 0
                //定位回调时同时获取当前设备状态放到一起
                mapListenerProxy?.onSuccess(data)
            }
        })
        // The wrapper is installed before the base start, so results delivered after starting pass
        // through it.
        super.onStart()
        registerSensor()
    }

    /**
     * Holds only the caller's listener; the base class keeps the enriching wrapper set in onStart.
     */
    override fun setCallback(callback: IAMapLocations) {
        mapListenerProxy = callback
    }

    /**
     * 负责发布信息位置的工作时
     */

    override fun onStop() {
        super.onStop()
        unregisterSensor()
    }

    /**
     * Maps the first ambient light value to a 1/0 flag.
     */
    class LightSensorEventListener(val sensorManager: SensorManager) : SensorEventListener {
        var light = 0
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

        override fun onSensorChanged(event: SensorEvent?) {
            val eventValue = event?.values?.get(0)?.toInt() ?: 0
            // Values are truncated before the check: 10.9 becomes 10 and gives 0, 11.2 becomes 11
            // and gives 1; a null event gives 0.
            light = if (eventValue > 10) {
                1
            } else {
                0
            }
        }

        fun unregisterOwn() {
            sensorManager.unregisterListener(this)
        }
    }

}
