/*
 * Second step of AspectRatioChangeRunnable's display-area path: it re-lays out the surface view,
 * then posts PreviewStartRunnable so the cover refresh runs in a later handler turn.
 */
package com.rallenia.obteto.camera.core.camerabase;

class PreviewFirstFrameRunnable implements Runnable {

    public final AspectRatioChangeRunnable owner;

    public PreviewFirstFrameRunnable(AspectRatioChangeRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        CameraImpl.accessUpdateSurfaceViewLayout(owner.camera);
        CameraImpl.accessHandler(owner.camera).post(new PreviewStartRunnable(this));
    }
}
