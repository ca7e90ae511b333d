/*
 * Runs on the camera handler thread to finish one auto-focus cycle. It clears the camera's
 * in-progress flag, passes the result to the registered callback, then drops that callback.
 */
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
        this.owner.camera.autoFocusing = false;
        FocusExposureInterface.AutoFocusCallback callback = this.owner.camera.autoFocusCallback;
        // The callback is skipped when the device or handler is gone. The flag and callback are
        // still cleared either way.
        if (callback != null && this.owner.camera.cameraDevice != null && this.owner.camera.getCameraHandler() != null) {
            callback.onAutoFocus(this.focused);
        }
        this.owner.camera.autoFocusCallback = null;
    }
}
