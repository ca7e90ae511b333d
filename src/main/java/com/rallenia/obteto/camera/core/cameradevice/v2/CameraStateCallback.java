/*
 * Receives the camera2 open outcome for one OpenCameraTask and updates the shared Camera2Device
 * fields. On success it builds the one-thread command executor and the preview controller. If the
 * camera was stopped in the meantime, it closes the new device at once. Otherwise it installs the
 * device, refreshes and publishes the current camera info, and tries to start preview.
 * Disconnection and errors clear the stored device. Errors report an open failure unless the
 * camera is stopped. Opening cameraOpenCondition in the stopped paths lets a CloseAndOpenTask
 * waiting on it go ahead.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.hardware.camera2.CameraDevice;

import com.rallenia.obteto.camera.core.cameradevice.v2.c.ConvergedController;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class CameraStateCallback extends CameraDevice.StateCallback {
    public final OpenCameraTask openTask;

    public CameraStateCallback(OpenCameraTask openCameraTask) {
        this.openTask = openCameraTask;
    }

    @Override
    public void onDisconnected(CameraDevice camera) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "onDisconnected : " + camera.getId());
        }
        // The incoming device is closed here only when none is stored. A stored device is not
        // closed here, and the field is cleared in both cases.
        if (this.openTask.camera.cameraDevice == null) {
            camera.close();
        }
        this.openTask.camera.cameraDevice = null;
    }

    @Override
    public void onError(CameraDevice camera, int error) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "onError : " + camera.getId() + "  error : " + error);
            switch (error) {
                case CameraDevice.StateCallback.ERROR_CAMERA_DEVICE:
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "onError ERROR_CAMERA_DEVICE", null);
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_DISABLED:
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "onError ERROR_CAMERA_DISABLED", null);
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_IN_USE:
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "onError ERROR_CAMERA_IN_USE", null);
                    break;
                case CameraDevice.StateCallback.ERROR_CAMERA_SERVICE:
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "onError ERROR_CAMERA_SERVICE", null);
                    break;
                case CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE:
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "onError ERROR_MAX_CAMERAS_IN_USE", null);
                    break;
                default:
                    break;
            }
        }
        // Same close-and-clear step as onDisconnected, done before deciding whether to report.
        if (this.openTask.camera.cameraDevice == null) {
            camera.close();
        }
        this.openTask.camera.cameraDevice = null;
        // While stopped, no error is reported; the condition is opened instead, so a waiting
        // reopen is released.
        if (this.openTask.camera.stopped) {
            Camera2Device.cameraOpenCondition.open();
            Logger.logIfEnabled("BaseCameraImpl2", "onError in stop state, do not notify open camera error");
            return;
        }
        this.openTask.camera.handleOpenFailure("OPEN_CAMERA_ERROR");
    }

    @Override
    public void onOpened(CameraDevice camera) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "onOpened : " + camera.getId());
        }
        // One thread with an unbounded queue runs camera commands one at a time, in submission
        // order. Both objects are created before the stopped check.
        this.openTask.camera.cameraExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new CameraCommandThreadFactory(this));
        this.openTask.camera.previewController = new ConvergedController(this.openTask.camera.cameraExecutor, this.openTask.camera.aeSetting);
        if (this.openTask.camera.stopped) {
            if (camera != null) {
                camera.close();
            }
            Camera2Device.cameraOpenCondition.open();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "open camera success on stop : " + this.openTask.camera);
                return;
            }
            return;
        }
        // Success path: stores the device, looks up and publishes the info for the requested id,
        // then attempts preview.
        this.openTask.camera.cameraDevice = camera;
        this.openTask.camera.currentCameraInfo = this.openTask.camera.findCameraInfoById(this.openTask.cameraId);
        this.openTask.camera.notifyCameraInfoChanged(this.openTask.camera.currentCameraInfo);
        this.openTask.camera.tryStartPreview();
    }
}
