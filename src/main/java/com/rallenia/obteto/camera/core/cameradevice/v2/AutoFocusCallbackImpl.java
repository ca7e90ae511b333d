/*
 * Receives auto-focus results from the device-state dispatcher and posts each one to the camera's
 * handler thread as an AutoFocusRunnable. If the camera has no handler, the result is dropped.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.os.Handler;

import com.rallenia.obteto.camera.core.cameradevice.v2.session.DeviceStateDispatcher.DeviceStateCallback;

class AutoFocusCallbackImpl implements DeviceStateCallback {
    public final Camera2Device camera;

    public AutoFocusCallbackImpl(Camera2Device cameraClosingSync) {
        this.camera = cameraClosingSync;
    }

    @Override
    public void onAutoFocus(boolean isFocus) {
        Handler h = this.camera.getCameraHandler();
        if (h != null) {
            h.post(new AutoFocusRunnable(this, isFocus));
        }
    }
}
