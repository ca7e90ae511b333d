package com.rallenia.obteto.camera.core.camerabase;

class FirstFrameResetRunnable implements Runnable {

    public final CameraImpl camera;

    public FirstFrameResetRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    /**
     * Preview state is reset first, then the first-frame check is re-armed so the next frame is
     * treated as a first frame.
     */
    @Override public void run() {
        camera.resetFirstFrameAvailable();
        CameraImpl.accessFirstFrameAvailable(camera).set(true);
    }
}
