/*
 * Listens to the default light sensor at the fastest rate and keeps the highest and lowest lux
 * reported, so onGap can return their spread. Call onStart, let readings arrive, then onStop.
 * maxLux and minLux are never reset, so reusing an instance carries the old extremes into the next
 * gap.
 */
package common.risk

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class LightSensorGap : SensorEventListener {

    var sensorManager: SensorManager? = null
    var maxLux: Float = 0f
    var minLux: Float = 10000f

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event or null values array counts as a reading of 0 lux, which pulls minLux down
        // to 0.
        val lux = event?.values?.first() ?: 0f
        if (lux > maxLux) {
            maxLux = lux
        }
        if (lux < minLux) {
            minLux = lux
        }
    }

    fun onStart(context: Context) {
        sensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensorManager = sensorManager ?: return
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_FASTEST )
    }

    fun onStop() {
        try {
            sensorManager?.unregisterListener(this)
        } catch (e: Exception) {
        }
    }

    /** Returns the spread between the highest and lowest lux seen, or -1 when no reading arrived. */
    fun onGap(): Float {
        if (maxLux == 0f && minLux == 10000f) {
            return -1f
        }
        return maxLux - minLux
    }
}
