/*
 * Turns pinch gestures into digital zoom on the open camera and tells an optional PinchListener
 * when a pinch starts, when zoom changes and when it ends. The camera open and close callbacks
 * store the camera, its info and a closed flag. onPinchBegin reads these to accept or refuse a
 * pinch, and onPinch reads them to apply zoom. Scale factors from successive pinch events multiply
 * into an accumulator that is reset after each applied step and when a preview starts. The other
 * gesture and lifecycle callbacks do nothing, returning false where a value is required.
 */
package com.ralvifen.camera.core.kit;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.camerabase.BaseCamera;

import unnamed.CameraEventListener;
import unnamed.CameraStateListener;
import unnamed.NodesServer;

@Keep
public class CameraZoomer implements CameraEventListener, CameraStateListener {

    public BaseCamera mCamera;
    public BaseCamera.CameraInfo mCameraInfo;
    /**
     * Product of pinch scale factors since the last applied zoom step; 1 means no net pinch.
     */
    public float mAccumulativeScaleFactor = 1f;
    public boolean mCameraClosed = false;
    public boolean mPinchZoomEnabled = true;
    public NodesServer mNodesServer;
    public PinchListener mListener;
    /**
     * When false, onPinchBegin refuses pinches while a front-facing camera is open.
     */
    public boolean mFrontCameraZoomable;

    public CameraZoomer() {
        this(null, false);
    }

    public CameraZoomer(PinchListener listener) {
        this(listener, false);
    }

    public CameraZoomer(PinchListener listener, boolean frontCameraZoomable) {
        mListener = listener;
        mFrontCameraZoomable = frontCameraZoomable;
    }

    public CameraZoomer(boolean frontCameraZoomable) {
        this(null, frontCameraZoomable);
    }

    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    public void setPinchZoomEnabled(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    @Override
    public void bindServer(NodesServer s) {
        mNodesServer = s;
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
        // A new preview starts from a neutral accumulator, so scale left over from the previous
        // session cannot trigger an immediate step.
        mAccumulativeScaleFactor = 1f;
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
        mCameraClosed = false;
    }

    @Override
    public void onCameraOpenFailed(String message) {
        mCameraClosed = true;
    }

    @Override
    public void onCameraError(String message) {

    }

    @Override
    public void onCameraClosed() {
        mCameraClosed = true;
    }

    @Override
    public void onPinch(float scaleFactor) {
        BaseCamera camera = mCamera;
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        // Without camera info or zoom support the pinch is ignored and the accumulator is left
        // untouched.
        if (cameraInfo == null || !cameraInfo.isZoomSupported()) {
            return;
        }
        float maxZoom = cameraInfo.getMaxZoom();
        float prevZoom = cameraInfo.getCurrentZoom();
        // The step threshold is the inverse of maxZoom: with maxZoom 4, the accumulated scale must
        // rise above 1.25 or fall below 0.75 before zoom changes.
        float threshold = 1 / cameraInfo.getMaxZoom();
        float minZoom = cameraInfo.getMinZoom();
        mAccumulativeScaleFactor *= scaleFactor;
        float f = mAccumulativeScaleFactor - 1f;
        // Zoom only once the accumulated scale passes one zoom step.
        if (Math.abs(f) > threshold) {
            // The accumulator resets whether or not the camera accepts the new zoom, so a step
            // tried while the camera is busy or closed is dropped.
            mAccumulativeScaleFactor = 1f;
            // The scale delta is multiplied by maxZoom, added to the current zoom and clamped to
            // [minZoom, maxZoom]. Example: maxZoom 4, minZoom 1 and current zoom 2 with
            // accumulated 1.3 give f 0.3 and 2 + 1.2 = 3.2; accumulated 0.7 gives 2 - 1.2 = 0.8,
            // clamped to 1.
            float mappedScale = Math.max(minZoom, Math.min(maxZoom, prevZoom + f * maxZoom));
            // The listener hears only zoom values for which setZoom returned true.
            if (!mCameraClosed && !camera.isBusy() && camera.setZoom(mappedScale)) {
                if (mListener != null) {
                    mListener.onZoomChanged(mappedScale);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onSingleTap(MotionEvent e, MotionEvent p, boolean repeated) {

    }

    @Override
    public boolean onDoubleTap(MotionEvent e, MotionEvent p, MotionEvent u) {
        return false;
    }

    @Override
    public boolean onTap(MotionEvent e, MotionEvent p, boolean repeated) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onLongPress(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onCancel(PointF point, MotionEvent e) {

    }

    @Override
    public boolean onMajorScroll(MotionEvent e, MotionEvent p, float xDistance, float yDistance) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onPinchBegin() {
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        // Refuses the pinch when pinch zoom is disabled, no camera info has arrived yet or the
        // camera has no zoom.
        if (!isPinchZoomEnabled() || cameraInfo == null || !cameraInfo.isZoomSupported()) {
            return false;
        }
        if ("FRONT_FACING".equals(cameraInfo.getLensFacing()) && !mFrontCameraZoomable) {
            return false;
        }
        if (mListener != null) {
            mListener.onPinchStarted();
        }
        return true;
    }

    @Override
    public void onPinchEnd() {
        if (mListener != null) {
            mListener.onPinchEnded();
        }
    }

    @Override
    public boolean onScroll(MotionEvent e, MotionEvent p, float xDistance, float yDistance) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e, MotionEvent p, float xVelocity, float yVelocity) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e, MotionEvent p, float xVelocity, float yVelocity) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e, MotionEvent p, float xVelocity, float yVelocity) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e, MotionEvent p, float xVelocity, float yVelocity) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e, MotionEvent p, float xVelocity, float yVelocity) {
        return false;
    }

    /**
     * onPinchStarted follows an accepted onPinchBegin, and onZoomChanged receives each applied
     * zoom. onPinchEnded fires on every onPinchEnd, including one after a refused begin.
     */
    public interface PinchListener {
        void onPinchStarted();

        void onZoomChanged(float zoom);

        void onPinchEnded();
    }
}
