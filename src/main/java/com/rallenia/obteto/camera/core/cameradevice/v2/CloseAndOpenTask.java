/*
 * Waits up to timeoutMillis for cameraOpenCondition to open, then closes it again and opens the
 * requested camera. If the wait times out, it reports OPEN_CAMERA_TIMEOUT and opens nothing.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.util.Logger;

class CloseAndOpenTask implements Runnable {
    public final String cameraId;
    public final Camera2Device camera;
    public final long timeoutMillis;

    public CloseAndOpenTask(Camera2Device camera2, long timeoutMillis, String cameraId) {
        this.camera = camera2;
        this.timeoutMillis = timeoutMillis;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        boolean closed = Camera2Device.cameraOpenCondition.block(this.timeoutMillis);
        if (!closed) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "Open camera timeout.", null);
            }
            this.camera.handleOpenFailure("OPEN_CAMERA_TIMEOUT");
            return;
        }
        // Closing the condition again makes a later block call wait until something opens it anew.
        Camera2Device.cameraOpenCondition.close();
        // Elapsed wait time, logged as a warning only when it is above zero.
        long takes = System.currentTimeMillis() - start;
        if (takes > 0 && Logger.isEnabled()) {
            Logger.logWarning("BaseCameraImpl2", "It takes " + takes + "ms to close previous camera.");
        }
        this.camera.openCamera(this.cameraId);
    }
}
