/*
 * Makes one attempt to open a camera id. It first cancels any queued retry. It refuses when a
 * device is already open or the id is empty, and reports an error when camera permission is
 * missing. Otherwise it asks CameraManager to open the device, with a CameraStateCallback that
 * handles the result. A CameraAccessException schedules a retry while openCount is below 3. Other
 * exceptions, or reaching that limit, report OPEN_CAMERA_ERROR.
 */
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
            // A pending reopen is cancelled before this attempt, and the field is cleared so it is
            // handled only once.
            if (this.camera.pendingTask != null) {
                this.camera.getCameraHandler().removeCallbacks(this.camera.pendingTask);
                this.camera.pendingTask = null;
            }
            if (this.camera.cameraDevice != null) {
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
            } else if (ContextCompat.checkSelfPermission(this.camera.context, "android.permission.CAMERA") != 0) {
                this.camera.notifyCameraError("CAMERA_PERMISSION_DENIED");
                return;
            } else {
                // The open is asynchronous: the result arrives later on the camera handler through
                // CameraStateCallback.
                this.camera.previewRunning = false;
                this.camera.cameraManager.openCamera(this.cameraId, new CameraStateCallback(this), this.camera.getCameraHandler());
                return;
            }
        } catch (CameraAccessException e2) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e2);
            }
            if (this.camera.openCount < 3) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "CameraAccessException Retry " + this.camera.openCount, null);
                this.camera.openCount++;
                // Opens the condition before scheduling the retry, and keeps the retry in
                // pendingTask so the next attempt can remove it. The retry is posted with a delay
                // of 500.
                Camera2Device.cameraOpenCondition.open();
                this.camera.pendingTask = this.camera.new OpenCameraRetryTask(cameraId);
                this.camera.postCameraCallback(this.camera.pendingTask, 500);
                return;
            }
        } catch (Exception e3) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e3);
            }
        }
        // Reached after a non-access exception, or after an access exception once openCount has
        // reached 3; every other path returns earlier.
        this.camera.handleOpenFailure("OPEN_CAMERA_ERROR");
    }
}
