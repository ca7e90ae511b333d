/*
 * Queued action that turns on the buffered preview callback on the underlying device; it is
 * enabled only while the state is PREVIEWING and keeps the inherited toString.
 */
package com.rallenia.obteto.camera.core.cameradevice;

class OpenPreviewCallbackAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public OpenPreviewCallbackAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        device.cameraDevice.tryOpenPreviewCallbackWithBuffer();
    }

    @Override
    public boolean isEnabled() {
        return device.stateIsAnyOf(PerformCameraDevice.State.PREVIEWING);
    }
}
