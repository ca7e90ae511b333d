/*
 * Deferred metering request: it holds the point, area, weight, type and the AE lock flag, and
 * forwards them unchanged to the underlying device's autoMetering when run.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import android.graphics.Rect;

class AutoMeteringRunnable implements Runnable {
    public final boolean aeLockSupported;
    public final PerformCameraDevice device;
    public final Rect meteringArea;
    public final int x;
    public final int y;
    public final int meteringWeight;
    public final int meteringType;

    public AutoMeteringRunnable(PerformCameraDevice performCameraDevice, int x, int y, Rect meteringArea, int meteringWeight, int meteringType, boolean aeLockSupported) {
        this.device = performCameraDevice;
        this.x = x;
        this.y = y;
        this.meteringArea = meteringArea;
        this.meteringWeight = meteringWeight;
        this.meteringType = meteringType;
        this.aeLockSupported = aeLockSupported;
    }

    @Override
    public void run() {
        // Checked at run time; a request that arrives after preview has stopped is dropped without
        // any callback.
        if (this.device.isPreviewActive()) {
            this.device.cameraDevice.autoMetering(this.x, this.y, this.meteringArea, this.meteringWeight, this.meteringType, this.aeLockSupported);
        }
    }
}
