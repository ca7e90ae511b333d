/*
 * Keeps the exposure compensation last chosen and applies it to the camera. The camera and its
 * info are held from open success until close or open failure. updateExposureValue converts a 0..1
 * control value into a compensation step and remembers it, and onCameraOpenSuccess re-applies a
 * remembered non-zero value to the newly opened camera.
 */
package com.ralvifen.camera.core.kit;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.camerabase.BaseCamera;

import unnamed.CameraEventListener;
import unnamed.NodesServer;

@Keep
public class ExposureController implements CameraEventListener {

    public BaseCamera mCamera;
    public BaseCamera.CameraInfo mCameraInfo;
    public int mExposureValue = 0;

    @Override
    public void bindServer(NodesServer s) {

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.FrameSize aspectRatio) {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.FrameSize currentAspectRatio, BaseCamera.FrameSize newAspectRatio) {

    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void onFirstFrameAvailable() {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        mCamera = camera;
        mCameraInfo = cameraInfo;
        // Re-applies the last chosen value so it carries over to a reopened camera; 0 is not sent,
        // which leaves the camera's own setting.
        if (mExposureValue != 0) {
            camera.setExposureValue(mExposureValue);
        }
    }

    @Override
    public void onCameraOpenFailed(String message) {
        mCamera = null;
        mCameraInfo = null;
    }

    @Override
    public void onCameraError(String message) {

    }

    @Override
    public void onCameraClosed() {
        mCamera = null;
        mCameraInfo = null;
    }

    public NodesServer getNodesServer() {
        return null;
    }

    /**
     * Does nothing when no camera is open.
     */
    public void lockAE(boolean lock) {
        BaseCamera camera = mCamera;
        if (camera == null) {
            return;
        }
        camera.setAeLock(lock);
    }

    // Maps 0..1 onto min..max compensation, 0.5 being no compensation.
    public void updateExposureValue(float value) {
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        BaseCamera camera = mCamera;
        if (cameraInfo == null || camera == null) {
            return;
        }
        int def = 0;
        int min = cameraInfo.getMinExposureCompensation();
        int max = cameraInfo.getMaxExposureCompensation();
        int exposureCompensation;
        if (value < 0.5f) {
            // Below half, the value interpolates from min up to 0: with min -12, value 0.25 gives
            // -12 + (int)(12 * 0.5) = -6, and value 0 gives -12.
            exposureCompensation = min + ((int) (((def - min) * (value / 0.5f))));
        } else if (value > 0.5f) {
            // Above half, the value scales max: with max 12, value 0.75 gives (int)(12 * 0.5) = 6
            // and value 1 gives 12; the int casts truncate toward zero.
            exposureCompensation = (int) (max * ((value - 0.5f) / 0.5f));
        } else {
            exposureCompensation = def;
        }
        camera.setExposureValue(exposureCompensation);
        mExposureValue = exposureCompensation;
    }

}
