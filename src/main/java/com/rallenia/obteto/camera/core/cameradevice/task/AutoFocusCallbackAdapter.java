/*
 * Passes the platform autofocus result on to the app-level callback. It first cancels the owner's
 * pending timeout, then forwards the success flag unchanged.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import android.hardware.Camera;

import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;

/**
 * 聚焦回调
 */
class AutoFocusCallbackAdapter implements Camera.AutoFocusCallback {

    public final FocusExposureController owner;
    public final FocusExposureInterface.AutoFocusCallback callback;

    public AutoFocusCallbackAdapter(FocusExposureController owner, FocusExposureInterface.AutoFocusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Cancelling before forwarding keeps the timeout task the controller posted from also
        // reporting to the same callback later.
        FocusExposureController.cancelTimeoutOf(owner);
        callback.onAutoFocus(success);
    }

}
