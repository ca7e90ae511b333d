package com.rallenia.obteto.camera.core.camerabase;

class FirstFrameResetRunnable implements Runnable {

    public final CameraImpl camera;

    public FirstFrameResetRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    /**
     * On the first frame: the preview cover comes down and the camera counts the first frame as
     * available. Mended: the first call (resetPreviewState in the tree's first cut, a static
     * accessor of CameraImpl) was pointed at resetFirstFrameAvailable, which re-armed the screen's
     * first-frame notice and left the cover up for good (isCameraAvailable stayed false, the shot
     * was refused); CameraImpl's only accessor of that form nothing called is accessHidePreviewCover.
     * The first-frame notice is armed when a preview starts (onCameraStartingPreview).
     */
    @Override public void run() {
        CameraImpl.accessHidePreviewCover(camera);
        CameraImpl.accessFirstFrameAvailable(camera).set(true);
    }
}
