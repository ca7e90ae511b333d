/*
 * Last step of the display-area chain; it reaches the camera through two owner links to refresh
 * its cover view.
 */
package com.rallenia.obteto.camera.core.camerabase;

class PreviewStartRunnable implements Runnable {

    public final PreviewFirstFrameRunnable owner;

    public PreviewStartRunnable(PreviewFirstFrameRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.camera.updateCoverView();
    }
}
