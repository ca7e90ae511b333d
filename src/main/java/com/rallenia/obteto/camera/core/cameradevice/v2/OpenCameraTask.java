package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.hardware.camera2.CameraAccessException;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.rallenia.obteto.camera.core.util.Logger;

class OpenCameraTask implements Runnable {
    public final String cameraId;
    public final Camera2Device camera;

    public OpenCameraTask(Camera2Device camera2, String cameraId) {
        this.camera = camera2;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        try {
            // A pending reopen is posted before this attempt, and the field is cleared so it is
            // handled only once.
            if (Camera2Device.getPendingTask(this.camera) != null) {
                Camera2Device.postRunnableAlt2(this.camera, Camera2Device.getPendingTask(this.camera));
                Camera2Device.setPendingTask(this.camera, null);
            }
            if (Camera2Device.getCameraDevice(this.camera) != null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must close current camera before open a new camera.", null);
                    return;
                }
                return;
            } else if (TextUtils.isEmpty(this.cameraId)) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "Camera id must not be null or empty on open camera.", null);
                    return;
                }
                return;
            } else if (ContextCompat.checkSelfPermission(Camera2Device.getContext(this.camera), "android.permission.CAMERA") != 0) {
                Camera2Device.reportPreviewError(this.camera, "CAMERA_PERMISSION_DENIED");
                return;
            } else {
                // The started flag is reset before opening so the preview check after onOpened
                // begins from a clean state.
                Camera2Device.setPreviewStartedFlag(this.camera, false);
                Camera2Device.getCameraManager(this.camera).openCamera(this.cameraId, new CameraStateCallback(this), this.camera.getCameraHandler());
                return;
            }
        } catch (CameraAccessException e2) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e2);
            }
            // Access failures are retried up to three times, 500 ms apart. The open condition is
            // released so a waiting close-and-open is not left blocked; after three tries the
            // failure is reported below.
            if (Camera2Device.getOpenCount(this.camera) < 3) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "CameraAccessException Retry " + Camera2Device.getOpenCount(this.camera), null);
                Camera2Device.nextOpenCount(this.camera);
                Camera2Device.getOpenCondition().open();
                Camera2Device.setPendingTask(this.camera, this.camera.new ReopenCameraTask(cameraId));
                Camera2Device.postDelayed(this.camera, Camera2Device.getPendingTask(this.camera), 500);
                return;
            }
        } catch (Exception e3) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e3);
            }
        }
        // Reached after a non-access exception or once retries are exhausted.
        Camera2Device.handleOpenFailureAccessor(this.camera, "OPEN_CAMERA_ERROR");
    }
}
