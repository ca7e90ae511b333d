/*
 * Stops the camera preview between the owner's before and after hooks, then asks the owner to try
 * starting preview again. Any exception is reported as STOP_PREVIEW_ERROR.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * 停止预览任务
 */
class StopPreviewTask implements Runnable {

    public final Camera1Device owner;

    public StopPreviewTask(Camera1Device owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.beforeStopPreview();
            owner.camera.stopPreview();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "Stop preview.");
            }
            owner.afterStopPreview();
            // Runs only after a successful stop. If stopping throws, no restart is attempted.
            owner.tryStartPreview();
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to stop preview: " + e.getMessage(), e);
            }
            owner.notifyCameraError("STOP_PREVIEW_ERROR");
        }
    }

}
