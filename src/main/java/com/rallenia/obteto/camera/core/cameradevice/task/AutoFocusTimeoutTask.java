/*
 * Fallback that the controller posts on the camera handler with a delay. If the camera has not
 * answered an autofocus request by then, it tells the callback anyway, so the caller is not left
 * waiting.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.util.Logger;

/**
 * 聚焦超时任务
 */
class AutoFocusTimeoutTask implements Runnable {

    public final FocusExposureController owner;
    public final FocusExposureInterface.AutoFocusCallback callback;

    public AutoFocusTimeoutTask(FocusExposureController owner, FocusExposureInterface.AutoFocusCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "Execute custom autoFocus callback.");
        }
        // A timeout is reported as a successful focus, never as a failure.
        callback.onAutoFocus(true);
    }

}
