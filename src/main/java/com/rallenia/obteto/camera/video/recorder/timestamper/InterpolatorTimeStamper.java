/*
 * Remaps recording timestamps along a curve so motion speeds up or slows down within the first
 * durationNanos. Later timestamps pass through unchanged, and so do all timestamps when no curve
 * has been set.
 */
package com.rallenia.obteto.camera.video.recorder.timestamper;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public class InterpolatorTimeStamper extends AbsTimeStamper {

    public Interpolator interpolator;

    public float durationNanos;

    public final long nanosPerMillis = 1000000;

    public InterpolatorTimeStamper(long durationMillis) {
        durationNanos = durationMillis * nanosPerMillis;
    }

    @Override
    public long adjustTimestamp(long timeNs) {
        if (interpolator == null) return timeNs;

        //interpolator used here is limited up to 1.0,
        //timestamps beyond the duration don't need to be adjusted, just return.
        if (timeNs > durationNanos) return timeNs;

        // The timestamp becomes a 0..1 fraction of the duration, is reshaped by the curve, then
        // scaled back to nanoseconds; with a 1000 ms duration, 250 ms in gives a fraction of 0.25.
        float interpolation = interpolator.getInterpolation(timeNs / durationNanos);
        return (long) (interpolation * durationNanos);
    }

    public void setBezierInterpolator(float x0, float y0, float x1, float y1) {
        interpolator = PathInterpolatorCompat.create(x0, y0, x1, y1);
    }

}
