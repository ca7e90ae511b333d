package com.rallenia.obteto.common.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

object SensorUtils {

    /** 设备上的全部传感器；取不到时返回空列表 */
    fun getSensorList(ctx: Context): List<Sensor> {
        return try {
            val manager = ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            manager.getSensorList(Sensor.TYPE_ALL)
        } catch (_: Exception) {
            emptyList()
        }
    }
}
