package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.view.Surface;

import com.rallenia.obteto.camera.core.util.Logger;

import java.util.Arrays;

/**
 * Rebuilds the capture session for preview; the session callback finishes the setup
 * asynchronously.
 */
class StartPreviewTask implements Runnable {
    public final Camera2Device camera;

    public StartPreviewTask(Camera2Device camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        try {
            // Any old session is closed first because a device allows only one active session.
            if (Camera2Device.getCaptureSession(camera) != null) {
                Camera2Device.getCaptureSession(camera).close();
            }
            Camera2Device.invokeRetryPreview(camera);
            Camera2Device.invokeUpdateSurfaceSize(camera);
            Camera2Device.invokeCreatePictureReader(camera);
            final Surface surface = Camera2Device.getPreviewSurfaceAccessor(camera);
            // A null handler makes the callback arrive on the calling thread's looper.
            Camera2Device.getCameraDevice(camera).createCaptureSession(
                    Arrays.asList(surface, Camera2Device.getPictureReader(camera).getSurface()),
                    new PreviewSessionCallback(StartPreviewTask.this, surface),
                    null
            );
        } catch (Exception e) {
            // Failures here are only logged; no error is reported to listeners.
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
        } finally {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Start preview.");
            }
        }
    }
}
