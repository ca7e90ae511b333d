/*
 * Deferred focus request: it holds the touch point, focus area, speed, type and flags, and
 * forwards them unchanged to the underlying device's autoFocus when run.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import android.graphics.Rect;

class AutoFocusRunnable implements Runnable {
    public final PerformCameraDevice device;
    public final Rect focusArea;
    public final boolean forceStartFocus;
    public final int x;
    public final int y;
    public final int focusSpeed;
    public final int focusType;
    public final boolean isMeteringAreaOnly;

    public AutoFocusRunnable(PerformCameraDevice performCameraDevice, int x, int y, Rect focusArea, int focusSpeed, int focusType, boolean isMeteringAreaOnly, boolean forceStartFocus) {
        this.device = performCameraDevice;
        this.x = x;
        this.y = y;
        this.focusArea = focusArea;
        this.focusSpeed = focusSpeed;
        this.focusType = focusType;
        this.isMeteringAreaOnly = isMeteringAreaOnly;
        this.forceStartFocus = forceStartFocus;
    }

    @Override
    public void run() {
        // Checked at run time rather than at creation; if preview stopped in between, the request
        // is dropped without any callback.
        if (this.device.isPreviewActive()) {
            this.device.cameraDevice.autoFocus(this.x, this.y, this.focusArea, this.focusSpeed, this.focusType, this.isMeteringAreaOnly, this.forceStartFocus);
        }
    }
}
