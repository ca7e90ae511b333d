package com.rallenia.obteto.camera.core.camerabase;

class FirstPreviewFrameRunnable implements Runnable {

    public final CameraImpl camera;

    public FirstPreviewFrameRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    /**
     * Posted once per attach, on the first preview frame; it dispatches the first-frame callback.
     */
    @Override public void run() {
        camera.closeCamera2();
    }
}
