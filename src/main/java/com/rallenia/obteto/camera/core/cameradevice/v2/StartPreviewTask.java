/*
 * Runnable that rebuilds the preview session. It closes any existing session and reports the
 * preview as stopped, then refreshes the surface size and picture reader. Finally it asks the
 * device for a new session with the preview and picture-reader surfaces, and setup continues
 * asynchronously in PreviewSessionCallback.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.view.Surface;

import com.rallenia.obteto.camera.core.util.Logger;

import java.util.Arrays;

class StartPreviewTask implements Runnable {
    public final Camera2Device camera;

    public StartPreviewTask(Camera2Device camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        try {
            if (camera.captureSession != null) {
                camera.captureSession.close();
            }
            camera.notifyPreviewStopped();
            camera.updateSurfaceSize();
            camera.createPictureReader();
            final Surface surface = camera.getPreviewSurface();
            // A null handler makes the session callbacks run on the calling thread's Looper.
            camera.cameraDevice.createCaptureSession(
                    Arrays.asList(surface, camera.pictureReader.getSurface()),
                    new PreviewSessionCallback(StartPreviewTask.this, surface),
                    null
            );
        } catch (Exception e) {
            // Failures here are only logged; no camera error is notified, so listeners are not
            // told the preview did not start.
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
        } finally {
            // This message is logged whether or not the session request succeeded.
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Start preview.");
            }
        }
    }
}
