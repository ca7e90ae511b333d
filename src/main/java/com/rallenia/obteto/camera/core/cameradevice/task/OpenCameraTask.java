package com.rallenia.obteto.camera.core.cameradevice.task;

import android.hardware.Camera;
import android.text.TextUtils;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * 打开摄像头任务
 */
class OpenCameraTask implements Runnable {

    public final Camera1Device owner;
    public final String cameraId;

    public OpenCameraTask(Camera1Device owner, String cameraId) {
        this.owner = owner;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        try {
            Camera camera = Camera1Device.getCamera(owner);
            if (camera != null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl", "You must close current camera before open a new camera.");
                }
                return;
            }

            if (TextUtils.isEmpty(cameraId)) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl", "Camera id must not be null or empty on open camera.");
                }
                return;
            }

            // Cleared before the open, so that a preview flag left from an earlier camera cannot
            // carry over to this one.
            Camera1Device.setPreviewStarting(owner, false);
            // cameraId must be a decimal index; a non-number throws NumberFormatException, which
            // goes to the OPEN_CAMERA_ERROR path below.
            Camera currentCamera = Camera.open(Integer.parseInt(cameraId));
            Camera1Device.setCamera(owner, currentCamera);
            CameraInfoImpl cameraInfo = Camera1Device.forwardGetCameraInfo(owner, cameraId);
            Camera1Device.setOpenedCameraInfo(owner, cameraInfo);
            Camera.Parameters cameraParams = owner.getCameraParameters();
            // Opened is reported only if parameters can also be read; a camera without parameters
            // counts as a failed open.
            if (Camera1Device.getCamera(owner) != null && cameraParams != null) {
                // 回调onOpened.
                Camera1Device.forwardOnCameraOpened(owner, cameraId, Camera1Device.getCamera(owner));
            } else {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl", "Failed to open camera for camera parameters is null.");
                }
                // 通知打开失败.
                Camera1Device.forwardOpenFailure(owner, "OPEN_CAMERA_ERROR");
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to open camera for " + e.getMessage(), e);
            }
            // 通知打开失败.
            Camera1Device.forwardOpenFailure(owner, "OPEN_CAMERA_ERROR");
        }
    }

}
