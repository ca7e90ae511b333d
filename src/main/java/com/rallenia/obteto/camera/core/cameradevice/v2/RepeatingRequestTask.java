/*
 * Runnable that resubmits the camera's current preview request as the repeating request on the
 * existing session. Any exception is logged together with the action label and then swallowed, so
 * the code that posted the task never sees the failure.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.hardware.camera2.CameraDevice;

import com.rallenia.obteto.camera.core.util.Logger;

class RepeatingRequestTask implements Runnable {
    public final Camera2Device camera;
    public final String action;

    public RepeatingRequestTask(Camera2Device camera, String action) {
        this.camera = camera;
        this.action = action;
    }

    @Override
    public void run() {
        try {
            camera.captureSession.setRepeating(CameraDevice.TEMPLATE_PREVIEW, camera.previewRequest);
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "setRepeatingRequest Exception In Action : " + action, null);
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
        }
    }
}
