/*
 * Base for listeners bound to one kind of hardware sensor, which each subclass chooses through
 * getSensorType and handles through the SensorEventListener callbacks. start registers with the
 * system SensorManager at game rate and stop unregisters; the registered Sensor is the only state
 * that tells the two apart.
 */
package com.rallenia.obteto.camera.focus.detector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.AnyThread;
import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public abstract class AbsSensorDetector implements SensorEventListener
{
    private Context mContext;
    private SensorManager mSensorManager;
    /**
     * Set by start and cleared by stop; start treats a non-null value as already registered.
     */
    private Sensor mSensor;

    public AbsSensorDetector(@NonNull Context context)
    {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getApplicationContext().
                getSystemService(Context.SENSOR_SERVICE);
    }

    @AnyThread
    @CallSuper
    public void start()
    {
        // A second start while registered only unregisters the listener
        if (mSensor != null)
        {
            stop();
            return;
        }

        // The sensor is looked up again on each start, so getSensorType is read at that moment.
        mSensor = mSensorManager.getDefaultSensor(getSensorType());
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @AnyThread
    @CallSuper
    public void stop()
    {
        if (mSensor != null && mSensorManager != null)
        {
            mSensorManager.unregisterListener(this, mSensor);
        }

        mSensor = null;
    }

    /**
     * 获取检测器的类型
     *
     * @return sensor的类型
     */
    public abstract int getSensorType();
}
