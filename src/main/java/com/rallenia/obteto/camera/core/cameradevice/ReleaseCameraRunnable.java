/*
 * Logs a release message when logging is enabled and then stops the given device's camera thread
 * on whichever thread runs it.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import com.rallenia.obteto.camera.core.util.Logger;

class ReleaseCameraRunnable implements Runnable {
    public final AbstractCameraDevice device;

    public ReleaseCameraRunnable(AbstractCameraDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("AbsBaseCamera", "Release camera.");
        }
        device.stopCameraThread();
    }
}
