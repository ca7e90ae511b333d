package com.rallenia.obteto.camera.core.cameradevice;

/**
 * Runs only while the device is focusing. isTimedOut always reports true.
 */
class ClosePreviewCallbackAction extends PerformCameraDevice.CameraAction {
    public final PerformCameraDevice device;

    public ClosePreviewCallbackAction(PerformCameraDevice performCameraDevice) {
        super();
        this.device = performCameraDevice;
    }

    @Override
    public void execute() {
        PerformCameraDevice.getCameraDevice(device).tryClosePreviewCallbackWithBuffer();
    }

    @Override
    public boolean isEnabled() {
        return PerformCameraDevice.isDeviceFocusing(device);
    }

    @Override
    public boolean isTimedOut() {
        return true;
    }

    @Override
    public String toString() {
        return "tryClosePreviewCallbackWithBuffer";
    }
}
