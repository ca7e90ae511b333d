/*
 * Runnable run after a capture result: it resets the preview controller unless showOnly is set,
 * then always notifies that a JPEG picture is starting.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

class ResumeTask implements Runnable {
    public final StateListener owner;
    public final boolean showOnly;

    public ResumeTask(StateListener outer, boolean showOnly) {
        this.owner = outer;
        this.showOnly = showOnly;
    }

    @Override
    public void run() {
        if (!showOnly) {
            owner.camera.previewController.reset();
        }
        owner.camera.notifyJpegPictureStart();
    }
}
