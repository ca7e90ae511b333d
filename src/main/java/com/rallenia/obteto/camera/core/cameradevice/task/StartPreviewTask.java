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
            // On any failure, including a null camera, START_PREVIEW_ERROR is reported and the
            // after-start hook is never called.
            Camera1Device.forwardBeforeStartPreview(owner);
            Camera1Device.getCamera(owner).startPreview();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "Start preview.");
            }
            Camera1Device.forwardAfterStartPreview(owner);
        } catch (Exception e) {
            e.printStackTrace();
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to start preview.", e);
            }
            Camera1Device.forwardFailure(owner, "START_PREVIEW_ERROR");
        }
    }

}
