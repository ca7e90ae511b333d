/*
 * Posted work that calls the camera's onHidePreviewCover2 callback and then logs that it ran.
 * Unlike the show runnable, it checks no flags first.
 */
package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.util.Logger;

class PreviewCoverHideRunnable implements Runnable {

    public final CameraImpl camera;

    public PreviewCoverHideRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    @Override public void run() {
        camera.onHidePreviewCover2();
        Logger.logIfEnabled("CameraImpl", "callbackOnHidePreviewCover is already run");
    }
}
