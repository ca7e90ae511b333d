package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.util.Logger;

class SurfaceRectUpdater implements Runnable {

    public final CameraImpl camera;

    public SurfaceRectUpdater(CameraImpl camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        // Returns early until both camera info and layout exist, because the preview size comes
        // from the camera info and the layout receives the sync.
        if (CameraImpl.getCameraInfo(camera) == null || CameraImpl.getCameraLayout(camera) == null) {
            return;
        }

        if (Logger.isEnabled()) {
            Logger.logIfEnabled("CameraImpl", "Update surface rect.");
        }

        // The preview size must be set before syncDisplayArea so the area is computed from the
        // current size.
        CameraImpl.getSurfaceRectHelper(camera).setPreviewSize(CameraImpl.getCameraInfo(camera).getCurrentPreviewSize());
        CameraImpl.getCameraLayout(camera).syncDisplayArea();

        if (Logger.isEnabled()) {
            Logger.logIfEnabled("CameraImpl", "updateSurfaceViewLayout is already run");
        }
    }
}
