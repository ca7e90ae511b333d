/*
 * Posted work that calls onShowPreviewCover2 only if a preview callback is still pending by the
 * time it runs.
 */
package com.rallenia.obteto.camera.core.camerabase;

import com.rallenia.obteto.camera.core.util.Logger;

class PreviewCoverShowRunnable implements Runnable {

    public final CameraImpl camera;

    public PreviewCoverShowRunnable(CameraImpl camera) {
        this.camera = camera;
    }

    @Override public void run() {
        // When enabled, the cover additionally requires that no first frame has arrived yet
        if (camera.previewFrameEnabled.get() ? camera.previewCallbackPending.get() && !camera.firstFrameAvailable.get() : camera.previewCallbackPending.get()) {
            camera.onShowPreviewCover2();
            Logger.logIfEnabled("CameraImpl", "callbackOnShowPreviewCover is already run");
        }
    }
}
