/*
 * Queued action that stops the preview; it is enabled only while preview is active.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import com.rallenia.obteto.camera.core.util.Logger;

class StopPreviewAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public StopPreviewAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("StateCamera", "Execute stop preview action.");
        }
        // Checked again at execution: the state becomes STOPPING_PREVIEW only if preview is still
        // active, but stopPreview is called either way.
        if (device.isPreviewActive()) {
            device.setState("STOPPING_PREVIEW");
        }
        device.cameraDevice.stopPreview();
    }

    @Override
    public boolean isEnabled() {
        return device.isPreviewActive();
    }

    @Override
    public String toString() {
        return "Stop Preview";
    }
}
