/*
 * Queued action that starts the preview; it is enabled only once the device reports that it is
 * prepared.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import com.rallenia.obteto.camera.core.util.Logger;

class StartPreviewAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public StartPreviewAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("StateCamera", "Execute start preview action.");
        }
        // STARTING_PREVIEW is set before startPreview is called, so the state reflects the pending
        // start while the call runs.
        device.setState("STARTING_PREVIEW");
        device.cameraDevice.startPreview();
    }

    @Override
    public boolean isEnabled() {
        return device.isPrepared();
    }

    @Override
    public String toString() {
        return "Start Preview";
    }
}
