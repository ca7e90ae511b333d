/*
 * Queued action that opens the camera with the given id; it is enabled in every state.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import com.rallenia.obteto.camera.core.util.Logger;

class OpenCameraAction extends PerformCameraDevice.CameraAction {
    public final String cameraId;
    public final PerformCameraDevice device;

    public OpenCameraAction(PerformCameraDevice performCameraDevice, String cameraId) {
        super();
        this.device = performCameraDevice;
        this.cameraId = cameraId;
    }

    @Override
    public void execute() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("StateCamera", "Execute open camera action.");
        }
        // OPENING is set before openCamera, so the state reflects the attempt while the open call
        // runs; this action sets no state for success or failure.
        device.setState("OPENING");
        device.cameraDevice.openCamera(cameraId);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String toString() {
        return "Open Camera";
    }
}
