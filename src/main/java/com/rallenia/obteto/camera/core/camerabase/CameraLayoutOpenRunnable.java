/*
 * Tells the camera layout that the camera has opened, then re-lays out the surface view; when no
 * layout exists it logs an error instead.
 */
package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.cameradevice.v2.CameraInfoImpl2;
import com.rallenia.obteto.camera.core.util.Logger;

/**
 * camera Layout opened runnable
 */
class CameraLayoutOpenRunnable implements Runnable {

    public final CameraImpl camera;

    public CameraLayoutOpenRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    @Override public void run() {
        if (CameraImpl.accessCameraLayout(camera) != null) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("CameraImpl", "runOnMain mCameraLayout not null");
            }

            // ZSL is reported on only for CameraInfoImpl2; a null camera info gives false.
            final boolean zslOn = CameraImpl.accessCameraInfo(camera) instanceof CameraInfoImpl2;
            CameraImpl.accessCameraLayout(camera).setCameraOpened(true, zslOn);
            // Runs after the opened flag is set.
            CameraImpl.accessUpdateSurfaceViewLayout(camera);
        } else if (Logger.isEnabled()) {
            Logger.logErrorIfEnabled("CameraImpl", "runOnMain mCameraLayout is null", null);
        }
    }
}
