/*
 * Opens a camera by id on the owner. If a camera is already open or the id is empty, it only logs
 * and returns. Otherwise it clears previewStarting, opens the platform camera by its integer id
 * and attaches the cached CameraInfoImpl. It reports the camera as opened only when both the
 * camera and its parameters are available. Every other outcome, thrown exceptions included, goes
 * to handleOpenFailure with "OPEN_CAMERA_ERROR".
 */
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
            Camera camera = owner.camera;
            // Both early returns log without calling handleOpenFailure, so the caller receives no
            // failure callback.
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

            owner.previewStarting = false;
            // A non-numeric id, e.g. "front", makes parseInt throw. The catch below turns that
            // into OPEN_CAMERA_ERROR.
            Camera currentCamera = Camera.open(Integer.parseInt(cameraId));
            owner.camera = currentCamera;
            CameraInfoImpl cameraInfo = (CameraInfoImpl) owner.findCameraInfoById(cameraId);
            owner.currentCameraInfo = cameraInfo;
            // Readable parameters serve as the check that the opened camera is usable before
            // onCameraOpened is called.
            Camera.Parameters cameraParams = owner.getCameraParameters();
            if (owner.camera != null && cameraParams != null) {
                // 回调onOpened.
                owner.onCameraOpened(cameraId, owner.camera);
            } else {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl", "Failed to open camera for camera parameters is null.");
                }
                // 通知打开失败.
                owner.handleOpenFailure("OPEN_CAMERA_ERROR");
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to open camera for " + e.getMessage(), e);
            }
            // 通知打开失败.
            owner.handleOpenFailure("OPEN_CAMERA_ERROR");
        }
    }

}
