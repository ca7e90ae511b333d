/*
 * Maps a 0..1 slider fraction onto the camera's exposure range and passes the result to the
 * camera, and locks or unlocks auto exposure. The camera and its info come from
 * onCameraOpenSuccess and are cleared on close or failed open, so both setters do nothing while no
 * camera is held. The last value set is kept and applied again the next time a camera opens.
 */
package com.rallenia.obteto.camera.core.kit;

import androidx.annotation.Keep;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;

@Keep
public class ExposureController
        implements NodesCameraStatusObserver {

    private BaseCamera.CameraInfo mCameraInfo;
    private BaseCamera mCamera;
    /**
     * Last exposure value sent to the camera; 0 is the midpoint, so it is not sent again after an
     * open.
     */
    private int mExposureValue = 0;

    @Override
    public void bindServer(NodesServer nodesServer) {

    }

    @Override
    public NodesServer getNodesServer() {
        return null;
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void afterCameraStartPreview() {

    }

    @Override
    public void beforeAspectRatioChanged(BaseCamera.AspectRatio oldAspectRatio, BaseCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void beforeSwitchCamera() {

    }

    @Override
    public void afterSwitchCamera() {

    }

    @Override
    public void beforeCaptureFrame() {

    }

    @Override
    public void afterCaptureFrame() {

    }

    @Override
    public void beforeCameraStopPreview() {

    }

    @Override
    public void afterCameraStopPreview() {

    }

    @Override
    public void onCameraError(String error) {

    }

    @Override
    public void onCameraOpenFailed(String error) {
        mCamera = null;
        mCameraInfo = null;
    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info) {
        mCamera = camera;
        mCameraInfo = info;
        // A nonzero value chosen before a reopen is applied to the new camera straight away.
        if (mExposureValue != 0) {
            camera.setDisplayOrientation2(mExposureValue);
        }
    }

    @Override
    public void onCameraClosed() {
        mCamera = null;
        mCameraInfo = null;
    }

    @Override
    public void onFirstFrameAvailable() {

    }

    /**
     * 更新曝光值
     * @param fraction 0f~1f
     */
    public void updateExposureValue(float fraction) {
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        BaseCamera camera = mCamera;
        if (cameraInfo != null && camera != null) {
            int minExposure = cameraInfo.getMinExposure();
            int maxExposure = cameraInfo.getMaxExposure();
            int target = 0;
            // Each half of the slider is mapped on its own: 0 to 0.5 runs from minExposure to 0,
            // 0.5 to 1 runs from 0 to maxExposure, and exactly 0.5 leaves target at 0.
            if (fraction < 0.5f) {
                // With minExposure -12 and fraction 0.25: -12 + (int)(12 * 0.5) = -6; fraction 0
                // gives -12.
                target = minExposure + (int)((0 - minExposure) * (fraction / 0.5f));
            } else if (fraction > 0.5f) {
                // With maxExposure 12 and fraction 0.75: (int)(12 * 0.5) = 6; the int cast
                // truncates toward zero.
                target = (int)(maxExposure * ((fraction - 0.5f) / 0.5f));
            }
            camera.setDisplayOrientation2(target);
            // Stored after the camera call so a later onCameraOpenSuccess can apply it again.
            mExposureValue = target;
        }
    }

    /**
     * 锁定或解锁AE
     * @param lock 是否锁定
     */
    public void lockAE(boolean lock) {
        BaseCamera camera = mCamera;
        if (camera == null) {
            return;
        }

        // The lock flag goes to the held camera unchanged; with no camera it is dropped and not
        // kept for a later open.
        camera.setFlipped(lock);
    }

}
