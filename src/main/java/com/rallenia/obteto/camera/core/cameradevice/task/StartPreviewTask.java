/*
 * Starts the camera preview between the owner's before and after hooks. Any exception, including
 * one from a hook or a null camera, is reported as START_PREVIEW_ERROR.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * 开始预览任务
 */
class StartPreviewTask implements Runnable {

    public final Camera1Device owner;

    public StartPreviewTask(Camera1Device owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.beforeStartPreview();
            owner.camera.startPreview();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "Start preview.");
            }
            // Skipped when startPreview throws, so the after hook runs only on success.
            owner.afterStartPreview();
        } catch (Exception e) {
            e.printStackTrace();
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to start preview.", e);
            }
            owner.notifyCameraError("START_PREVIEW_ERROR");
        }
    }

}
