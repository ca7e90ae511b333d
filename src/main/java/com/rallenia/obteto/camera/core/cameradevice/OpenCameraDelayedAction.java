/*
 * Variant of the open action that also passes timeoutMs to openCamera; like that action it is
 * always enabled and sets OPENING first.
 */
package com.rallenia.obteto.camera.core.cameradevice;

class OpenCameraDelayedAction extends PerformCameraDevice.CameraAction {
    public final String cameraId;
    public final PerformCameraDevice device;
    public final long timeoutMs;

    public OpenCameraDelayedAction(PerformCameraDevice performCameraDevice, String cameraId, long timeoutMs) {
        super();
        this.device = performCameraDevice;
        this.cameraId = cameraId;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void execute() {
        device.setState("OPENING");
        device.cameraDevice.openCamera(cameraId, timeoutMs);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Same label as the plain open action, so log output does not tell the two apart.
     */
    @Override
    public String toString() {
        return "Open Camera";
    }
}
