/*
 * Posted work that asks the camera layout to recompute its cover rectangle, passing true, and logs
 * that it ran; with no layout attached it does nothing.
 */
package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.util.Logger;

class CoverViewUpdater implements Runnable {

    public final CameraImpl camera;

    public CoverViewUpdater(CameraImpl camera) {
        this.camera = camera;
    }

    @Override public void run() {
        if (CameraImpl.accessCameraLayout(camera) != null) {
            CameraImpl.accessCameraLayout(camera).updateCoverRect(true);
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraImpl", "updateCoverView is already run");
            }
        }
    }
}
