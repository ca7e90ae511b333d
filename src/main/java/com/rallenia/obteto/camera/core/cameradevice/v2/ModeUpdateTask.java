/*
 * Runnable that stores a mode and flag at construction and passes them unchanged to the preview
 * controller's takeJpegPicture when run.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

class ModeUpdateTask implements Runnable {
    public final Camera2Device camera;
    public final int mode;
    public final boolean enabled;

    public ModeUpdateTask(Camera2Device camera, int mode, boolean enabled) {
        this.camera = camera;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        camera.previewController.takeJpegPicture(mode, enabled);
    }

}
