/*
 * Capture-state listener that moves each capture event onto the camera thread. A capture start
 * posts CameraStateTask, a result posts ResumeTask carrying its showOnly flag, and completion is
 * ignored.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.cameradevice.v2.c.ConvergedImageCapture;

class StateListener implements ConvergedImageCapture.CaptureStateListener {
    public final Camera2Device camera;

    public StateListener(Camera2Device camera) {
        this.camera = camera;
    }

    @Override
    public void onCaptureStarted() {
        camera.runOnCameraThread(new CameraStateTask(this));
    }

    @Override
    public void onCaptureResult(boolean showOnly) {
        camera.runOnCameraThread(new ResumeTask(this, showOnly));
    }

    @Override
    public void onCaptureCompleted() {
        // nothing
    }
}
