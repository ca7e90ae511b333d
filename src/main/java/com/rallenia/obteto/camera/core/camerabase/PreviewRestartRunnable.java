/*
 * Posted by AspectRatioChangeRunnable when the display area is unchanged or no layout exists; it
 * only refreshes the owner's cover view.
 */
package com.rallenia.obteto.camera.core.camerabase;

class PreviewRestartRunnable implements Runnable {

    public final AspectRatioChangeRunnable owner;

    public PreviewRestartRunnable(AspectRatioChangeRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.camera.updateCoverView();
    }
}
