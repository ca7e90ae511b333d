/*
 * Queued action, enabled in every state, that calls release on the underlying device; unlike the
 * open and close actions it sets no state itself.
 */
package com.rallenia.obteto.camera.core.cameradevice;

class ReleaseCameraAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public ReleaseCameraAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        device.cameraDevice.release();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String toString() {
        return "Release Camera";
    }
}
