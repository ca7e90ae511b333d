/*
 * Runnable that stops the preview by dropping queued executor work, stopping the frame dispatcher,
 * reporting disconnection and stopping the repeating request. Whatever fails, the finally block
 * clears previewStarted.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.util.Logger;

class StopPreviewTask implements Runnable {
    public final Camera2Device camera;

    public StopPreviewTask(Camera2Device camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        try {
            // Queued executor work is cleared before the dispatcher stops, so pending work does
            // not run after the stop.
            camera.cameraExecutor.getQueue().clear();
            camera.frameDispatcher.stop();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Stop preview.");
            }
            camera.notifyCameraStateDisconnected();
            camera.captureSession.stopRepeating();
        } catch (Exception e) {
            // The first failing step skips the remaining ones, including stopRepeating, and is
            // reported as STOP_PREVIEW_ERROR.
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to stop preview: " + e.getMessage(), null);
            }
            camera.notifyCameraError("STOP_PREVIEW_ERROR");
        } finally {
            camera.previewStarted = false;
            camera.notifyPreviewStarted();
        }
    }

}
