/*
 * Feeds the current preview size to the surface-rect helper, then has the camera layout sync its
 * display area, logging before and after.
 */
package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.util.Logger;

class SurfaceRectUpdater implements Runnable {

    public final CameraImpl camera;

    public SurfaceRectUpdater(CameraImpl camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        // Needs both the camera info, for the preview size, and the layout to sync; if either is
        // missing, the update is skipped without a log.
        if (CameraImpl.accessCameraInfo(camera) == null || CameraImpl.accessCameraLayout(camera) == null) {
            return;
        }

        if (Logger.isEnabled()) {
            Logger.logIfEnabled("CameraImpl", "Update surface rect.");
        }

        CameraImpl.accessSurfaceRectHelper(camera).setPreviewSize(CameraImpl.accessCameraInfo(camera).getCurrentPreviewSize());
        CameraImpl.accessCameraLayout(camera).syncDisplayArea();

        if (Logger.isEnabled()) {
            Logger.logIfEnabled("CameraImpl", "updateSurfaceViewLayout is already run");
        }
    }
}
