/*
 * The shared static cameraOpenCondition is closed at the start and opened again as the last step
 * of the finally block. The finally block means the field resets and the reopening happen even
 * when closing the device throws. A device-close failure is logged and reported as
 * CLOSE_CAMERA_ERROR, but the teardown still completes.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * Runnable that tears down the camera: cancels any pending task, closes the session and device,
 * then resets every per-open field so a later open starts from defaults.
 */
class CloseCameraTask implements Runnable {
    public final Camera2Device camera;

    public CloseCameraTask(Camera2Device camera) {
        this.camera = camera;
    }

    @Override
    public void run() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "closeCamera");
        }
        Camera2Device.cameraOpenCondition.close();
        // A task left pending is cancelled, so a retried open does not run after close begins.
        if (camera.pendingTask != null) {
            camera.getCameraHandler().removeCallbacks(camera.pendingTask);
            camera.pendingTask = null;
        }

        // The session is closed before the device, so the device is never closed under a live
        // session from this task.
        if (camera.captureSession != null) {
            camera.captureSession.close();
        }

        // Only the device close is guarded, and its failure becomes a CLOSE_CAMERA_ERROR
        // notification rather than a thrown exception.
        try {
            if (camera.cameraDevice != null) {
                camera.cameraDevice.close();
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
            camera.notifyCameraError("CLOSE_CAMERA_ERROR");
        } finally {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "On camera closed.");
            }

            if (camera.previewController != null) {
                camera.previewController.reset();
            }

            // The executor is shut down and then nulled, so a shut-down executor is not kept on
            // the camera after close.
            if (camera.cameraExecutor != null) {
                camera.cameraExecutor.shutdown();
            }

            camera.cameraExecutor = null;
            camera.cameraDevice = null;
            camera.previewRequest = null;
            // Camera info parameters are reset only when an info object exists; without one this
            // step is skipped.
            if (camera.getCameraInfoImpl() != null) {
                camera.getCameraInfoImpl().resetParameters();
            }

            camera.currentCameraInfo = null;
            camera.surfaceReady = false;
            camera.previewRunning = false;
            camera.autoFocusing = false;
            camera.surfaceHolder = null;
            camera.surfaceTexture = null;
            camera.previewSurface = null;
            // Exposure and white balance go back to null, compensation to 0 and stabilization to
            // off, the values a fresh open sees.
            camera.exposureSetting.setValue(null);
            camera.whiteBalanceSetting.setValue(null);
            camera.exposureCompSetting.setValue(0);
            camera.stabilizationSetting.setValue(false);
            // Called after every field is reset, and just before the condition is opened again.
            camera.notifyCameraOpened();
            // 关闭完成
            Camera2Device.cameraOpenCondition.open();
        }
    }
}
