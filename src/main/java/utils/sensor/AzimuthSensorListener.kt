/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees and passes it to
 * a subclass through onChange. start registers this one listener for each of the two sensors the
 * device has, and stop unregisters it from all of them. Each event keeps the latest values for its
 * sensor type and can trigger a recompute.
 */
package utils.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

abstract class AzimuthSensorListener(private val sensorManager: SensorManager) : SensorEventListener {
    private lateinit var accValues: FloatArray
    private lateinit var magValues: FloatArray

    private var acc = false
    private var mag = false

    init {
        accValues = FloatArray(3)
        magValues = FloatArray(3)
    }

    fun start() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    abstract fun onChange(azimuth: Float)

    fun computeAzimuth() {
        val orientationAngles = FloatArray(3)
        val rotationMatrix = FloatArray(9)
        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues)
        SensorManager.getOrientation(rotationMatrix, orientationAngles)
        val pitch = Math.toDegrees(orientationAngles[1].toDouble()).toFloat()
        val roll = Math.toDegrees(orientationAngles[2].toDouble()).toFloat()
        // Readings taken while the device is tilted past these bounds are dropped with no
        // callback; for example, a pitch of 40° returns early.
        if (pitch !in -30.0..30.0 || roll !in -30.0..45.0) {
            return
        }

        var azimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
        orientationAngles[0] = azimuth
        // getOrientation reports azimuth from -180 to 180, so -90 becomes 270 and the callback
        // range is 0 up to 360.
        if (azimuth < 0.0f) {
            azimuth += 360.0f
        }
        onChange(azimuth)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_ACCELEROMETER) {
            accValues = event.values
            acc = true
        } else if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magValues = event.values
            mag = true
        }
        // The flags are never cleared, so once both types have arrived, every event of either type
        // recomputes from the latest pair.
        if (acc && mag) {
            computeAzimuth()
        }
    }
}
