/*
 * Queued action that closes the camera; it is enabled only while the device reports that it is
 * operating.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import com.rallenia.obteto.camera.core.util.Logger;

class CloseCameraAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public CloseCameraAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("StateCamera", "Execute close camera action.");
        }
        // CLOSING is set before closeCamera is called, so any state check made while the close
        // runs already sees the transition.
        device.setState("CLOSING");
        device.cameraDevice.closeCamera();
    }

    @Override
    public boolean isEnabled() {
        return device.isOperating();
    }

    @Override
    public String toString() {
        return "Close Camera";
    }
}
