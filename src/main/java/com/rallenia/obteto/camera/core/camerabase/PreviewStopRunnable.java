/*
 * Calls the camera's onFirstFrameAvailable2 when run, so the first-frame notice can be posted to a
 * handler and delivered later.
 */
package com.rallenia.obteto.camera.core.camerabase;

class PreviewStopRunnable implements Runnable {

    public final CameraImpl camera;

    public PreviewStopRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    @Override public void run() {
        // First frame available
        camera.onFirstFrameAvailable2();
    }
}
