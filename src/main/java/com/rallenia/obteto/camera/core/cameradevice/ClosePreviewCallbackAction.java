/*
 * Queued action that turns off the buffered preview callback on the underlying device; it is
 * enabled only while the state is FOCUSING.
 */
package com.rallenia.obteto.camera.core.cameradevice;

class ClosePreviewCallbackAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public ClosePreviewCallbackAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        device.cameraDevice.tryClosePreviewCallbackWithBuffer();
    }

    @Override
    public boolean isEnabled() {
        return device.stateIsAnyOf(PerformCameraDevice.State.FOCUSING);
    }

    @Override
    public boolean isTimedOut() {
        // Reports true on every call, however much time has passed.
        return true;
    }

    @Override
    public String toString() {
        return "tryClosePreviewCallbackWithBuffer";
    }
}
