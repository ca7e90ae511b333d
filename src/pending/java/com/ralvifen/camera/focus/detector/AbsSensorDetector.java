/*
 * Listens to one sensor type that each subclass supplies. The constructor gets the SensorManager
 * from the application context, and start() registers this listener for the default sensor of that
 * type at game rate. mSensor doubles as the "registered" flag, so calling start() while registered
 * stops listening instead.
 */
package com.ralvifen.camera.focus.detector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.Keep;

/**
 * SensorEventListener抽象基类，用于构造传感器侦听的公共方法
 */
@Keep
public abstract class AbsSensorDetector implements SensorEventListener {
    public Context mContext;
    public SensorManager mSensorManager;
    public Sensor mSensor;

    public AbsSensorDetector(Context context) {
        mContext = context;
        mSensorManager = (SensorManager) mContext.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public abstract int getSensorType();

    /**
     * 开启传感器侦听；若已开启则停止侦听
     */
    public void start() {
        if (mSensor != null) {
            stop();
            return;
        }
        mSensor = mSensorManager.getDefaultSensor(getSensorType());

        //注册Sensor侦听器
        mSensorManager.registerListener(this, mSensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * 停止传感器侦听
     */
    public void stop() {
        if (mSensor != null && mSensorManager != null) {
            //注销传感器侦听器
            mSensorManager.unregisterListener(this, mSensor);
        }
        // Cleared even when nothing was unregistered, so the next start() looks up and registers
        // the sensor again.
        mSensor = null;
    }
}
