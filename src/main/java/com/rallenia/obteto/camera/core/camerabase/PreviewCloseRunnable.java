/*
 * Wraps camera.updateCoverView() so that a cover refresh can be posted to a handler and run later.
 */
package com.rallenia.obteto.camera.core.camerabase;

class PreviewCloseRunnable implements Runnable {

    public final CameraImpl camera;

    public PreviewCloseRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    @Override public void run() {
        camera.updateCoverView();
    }
}
