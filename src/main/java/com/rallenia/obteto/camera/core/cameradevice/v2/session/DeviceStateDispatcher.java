package com.rallenia.obteto.camera.core.cameradevice.v2.session;

/**
 * Delivers device state from the camera2 session back to the device.
 */
public interface DeviceStateDispatcher {

    /**
     * Told the outcome of an auto focus run that FrameDispatcher triggered.
     */
    interface DeviceStateCallback {
        void onAutoFocus(boolean isFocus);
    }
}
