package com.rallenia.obteto.camera.core.cameradevice.v2;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * Runnable that tears down the camera: flushes any pending task, closes the session and device,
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
        // Marks the open condition as busy before teardown; it is opened again only at the very
        // end of the finally block.
        Camera2Device.cameraOpenCondition(camera, 0);
        // A task left pending is posted rather than dropped, so it still runs after close begins.
        if (Camera2Device.getPendingTask(camera) != null) {
            Camera2Device.postRunnable(camera, Camera2Device.getPendingTask(camera));
            Camera2Device.setPendingTask(camera, null);
        }

        if (Camera2Device.getCaptureSession(camera) != null) {
            Camera2Device.getCaptureSession(camera).close();
        }

        // Device close failures are reported but never stop the reset below, because that reset
        // sits in finally.
        try {
            if (Camera2Device.getCameraDevice(camera) != null) {
                Camera2Device.getCameraDevice(camera).close();
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
            Camera2Device.reportCameraError(camera, "CLOSE_CAMERA_ERROR");
        } finally {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "On camera closed.");
            }

            if (Camera2Device.getCaptureController(camera) != null) {
                Camera2Device.getCaptureController(camera).release();
            }

            if (Camera2Device.getExecutor(camera) != null) {
                Camera2Device.getExecutor(camera).shutdown();
            }

            Camera2Device.setExecutor(camera, null);
            Camera2Device.setCameraDevice(camera, null);
            Camera2Device.setPreviewRequest(camera, null);
            if (Camera2Device.getCurrentCameraInfo(camera) != null) {
                Camera2Device.getCurrentCameraInfo(camera).release();
            }

            // Camera info is released before its reference is cleared, so the release still has an
            // object to act on.
            Camera2Device.assignCameraInfo(camera, null);
            Camera2Device.setSurfaceReady(camera, false);
            Camera2Device.setPreviewStartedFlag(camera, false);
            Camera2Device.setAutoFocusing(camera, false);
            Camera2Device.setSurfaceHolder(camera, null);
            Camera2Device.setSurfaceTexture(camera, null);
            Camera2Device.setPreviewSurface(camera, null);
            // Settings revert to defaults (null exposure and white balance, zero compensation,
            // stabilization off) and are committed once by the call below.
            Camera2Device.getExposureSetting(camera).setValue(null);
            Camera2Device.getWhiteBalanceSetting(camera).setValue(null);
            Camera2Device.getExposureCompSetting(camera).setValue(0);
            Camera2Device.getStabilizationSetting(camera).setValue(false);
            Camera2Device.invokeCommitRequest(camera);
            // 关闭完成
            Camera2Device.getOpenCondition().open();
        }
    }
}
