package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;

class AutoFocusRunnable implements Runnable {
    public final boolean focused;
    public final AutoFocusCallbackImpl owner;

    public AutoFocusRunnable(AutoFocusCallbackImpl owner, boolean focused) {
        this.owner = owner;
        this.focused = focused;
    }

    @Override
    public void run() {
        // The focusing flag and the stored callback are cleared whether or not the callback runs,
        // so a stale callback never fires twice.
        Camera2Device.setAutoFocusing(this.owner.camera, false);
        FocusExposureInterface.AutoFocusCallback callback = Camera2Device.getAutoFocusCallback(this.owner.camera);
        // The result is dropped if the camera was closed or its handler is gone before this ran.
        if (callback != null && Camera2Device.getCameraDevice(this.owner.camera) != null && this.owner.camera.getCameraHandler() != null) {
            callback.onAutoFocus(this.focused);
        }
        Camera2Device.setAutoFocusCallback(this.owner.camera, null);
    }
}
