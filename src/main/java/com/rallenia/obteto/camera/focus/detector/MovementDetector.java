package com.rallenia.obteto.camera.focus.detector;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * Written from its callers (no copy in the tree): the focus code's shake detector on the
 * accelerometer (AbsSensorDetector registers it). Each reading's change from the last one, summed
 * over the three axes, is the move value: above the move threshold it is reported as a phone
 * move, otherwise the phone counts as stationary.
 */
public class MovementDetector extends AbsSensorDetector {

    public interface MovementDetectorListener {
        void onPhoneMove(float value);

        void onPhoneStationary();
    }

    private final MovementDetectorListener listener;
    private float moveThreshold;
    private float[] last;

    public MovementDetector(Context context, MovementDetectorListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setMoveThreshold(float threshold) {
        moveThreshold = threshold;
    }

    @Override
    public int getSensorType() {
        return Sensor.TYPE_ACCELEROMETER;
    }

    @Override
    public void stop() {
        super.stop();
        last = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] values = event.values;
        if (last == null) {
            last = values.clone();
            return;
        }
        float move = Math.abs(values[0] - last[0]) + Math.abs(values[1] - last[1]) + Math.abs(values[2] - last[2]);
        System.arraycopy(values, 0, last, 0, 3);
        if (move > moveThreshold) {
            listener.onPhoneMove(move);
        } else {
            listener.onPhoneStationary();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
