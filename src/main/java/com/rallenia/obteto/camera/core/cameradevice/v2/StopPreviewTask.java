package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * Stops preview: drops queued frame work, stops dispatching, then stops repeating requests.
 */
class StopPreviewTask implements Runnable {
    public final Camera2Device camera;

    public StopPreviewTask(Camera2Device camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        try {
            // Queued tasks are cleared first so none runs against a session that is stopping.
            Camera2Device.getExecutor(camera).getQueue().clear();
            Camera2Device.getFrameDispatcher(camera).stop();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Stop preview.");
            }
            Camera2Device.invokeStopRepeating(camera);
            Camera2Device.getCaptureSession(camera).stopRepeating();
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to stop preview: " + e.getMessage(), null);
            }
            Camera2Device.reportOpenError(camera, "STOP_PREVIEW_ERROR");
        } finally {
            // The preview flag is cleared even when stopping failed.
            Camera2Device.setPreviewFlag(camera, false);
            Camera2Device.exposureCompSetting(camera);
        }
    }

}
