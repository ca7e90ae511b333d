/*
 * Turns pinch gestures into camera zoom changes, using the camera and its info handed over by the
 * camera status callbacks. onCameraOpenSuccess stores the camera and its info and clears the
 * closed flag; onCameraClosed and onCameraOpenFailed only set that flag. onPinchBegin decides
 * whether a pinch is accepted. onPinch multiplies the scale factors together and applies a zoom
 * step only once their combined change is larger than 1/maxZoom. afterCameraStartPreview resets
 * that product. The optional listener hears begin, each applied zoom value, and end, while the
 * other gesture and status callbacks do nothing.
 */
package com.rallenia.obteto.camera.core.kit;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiGestureObserver;

@Keep
public class CameraZoomer implements NodesCameraStatusObserver, NodesUiGestureObserver {

    public interface OnPinchZoomListener {
        void onPinchZoomBegin();
        void onPinchZoom(float zoom);
        void onPinchZoomEnd();
    }

    /**
     * Set by bindServer and only handed back by getNodesServer; nothing else in this class reads
     * it.
     */
    private NodesServer mNodesServer;

    private BaseCamera.CameraInfo mCameraInfo;
    private BaseCamera mCamera;

    private OnPinchZoomListener mListener;
    /**
     * Product of the scale factors received since the last applied zoom step, so 1 means no change
     * is pending; reset in onPinch and afterCameraStartPreview.
     */
    private float mAccumulativeScaleFactor = 1f;
    private boolean mPinchZoomEnabled = true;
    /**
     * Set on close or failed open and cleared on a successful open; mCamera and mCameraInfo are
     * never cleared, so this flag is what stops onPinch from calling setZoom after a close.
     */
    private boolean mCameraClosed = false;
    /**
     * When false, onPinchBegin turns down pinches while the camera facing is "FRONT_FACING"; the
     * constructors without this argument pass false.
     */
    private boolean mFrontCameraZoomable;

    public CameraZoomer() {
        this(null, false);
    }

    public CameraZoomer(OnPinchZoomListener listener) {
        this(listener, false);
    }

    public CameraZoomer(OnPinchZoomListener listener, boolean frontCameraZoomable) {
        this.mListener = listener;
        this.mFrontCameraZoomable = frontCameraZoomable;
    }

    public CameraZoomer(boolean frontCameraZoomable) {
        this(null, frontCameraZoomable);
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        this.mNodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setPinchZoomEnabled(boolean enabled) {
        this.mPinchZoomEnabled = enabled;
    }

    @Override
    public void onCameraClosed() {
        mCameraClosed = true;
    }

    @Override
    public void onCameraError(String error) {

    }

    @Override
    public void onCameraOpenFailed(String error) {
        mCameraClosed = true;
    }

    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info) {
        this.mCamera = camera;
        this.mCameraInfo = info;
        this.mCameraClosed = false;
    }

    @Override
    public void onFirstFrameAvailable() {

    }

    /**
     * This callback and the other finger, press, fling, scroll and tap callbacks below do no work
     * and return false; only the pinch callbacks and onTouchEvent's neighbours in the pinch group
     * act.
     */
    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onLongPress(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onTap(MotionEvent downEvent, MotionEvent event, boolean isLongPressed) {
        return false;
    }

    @Override
    public void onSingleTap(MotionEvent downEvent, MotionEvent event, boolean isLongPressed) {

    }

    @Override
    public boolean onDoubleTap(MotionEvent downEvent, MotionEvent event1, MotionEvent event2) {
        return false;
    }

    @Override
    public boolean onPinchBegin() {
        // A pinch is accepted only if pinch zoom is enabled, an info object has arrived and it
        // reports zoom support; otherwise false is returned and the listener is not told.
        if (isPinchZoomEnabled()) {
            BaseCamera.CameraInfo cameraInfo = mCameraInfo;
            if (cameraInfo != null && cameraInfo.isZoomSupported()) {
                // A front-facing camera blocks the pinch unless front zoom was allowed at
                // construction, and in that case the listener gets no begin call.
                if ("FRONT_FACING".equals(cameraInfo.getFacing()) && !mFrontCameraZoomable) {
                    return false;
                }
                if (mListener != null) {
                    mListener.onPinchZoomBegin();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPinch(float scaleFactor) {
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        BaseCamera camera = mCamera;
        if (cameraInfo != null && cameraInfo.isZoomSupported()) {
            float maxZoom = cameraInfo.getMaxZoom();
            float curZoom = cameraInfo.getCurrentZoom();
            // Smallest change that gets applied; with maxZoom 4 it is 0.25.
            float minDeltaZoom = 1f / cameraInfo.getMaxZoom();
            float minZoom = cameraInfo.getMinZoom();

            // 累计缩放超过最小步长时才调整变焦
            mAccumulativeScaleFactor *= scaleFactor;
            float deltaZoom = mAccumulativeScaleFactor - 1;
            // Example with maxZoom 4, minZoom 1 and current zoom 1: factors 1.1 then 1.2 give
            // 1.32, so deltaZoom is 0.32, which is above 0.25 and gets applied.
            if (Math.abs(deltaZoom) > minDeltaZoom) {
                // Resetting before the zoom call means the built-up change is used up even when
                // setZoom fails or the camera is closed.
                mAccumulativeScaleFactor = 1; // Reset
                // The relative change is scaled by maxZoom, so in the example the target is 1 +
                // 0.32 * 4 = 2.28.
                float targetZoom = curZoom + deltaZoom * maxZoom;
                // Clamps to [minZoom, maxZoom], so 4.5 becomes 4 and 0.5 becomes 1 with the
                // example limits.
                targetZoom = Math.max(minZoom, Math.min(maxZoom, targetZoom));
                // The conditions run left to right, so setZoom is skipped once mCameraClosed is
                // set, and the listener hears only targets that setZoom accepted.
                if (!mCameraClosed && !camera.isOpened2()
                        && camera.setZoom(targetZoom) && mListener != null) {
                    mListener.onPinchZoom(targetZoom);
                }
            }
        }
    }

    @Override
    public void onPinchEnd() {
        // Sent whether or not onPinchBegin accepted the pinch.
        if (mListener != null) {
            mListener.onPinchZoomEnd();
        }
    }

    @Override
    public void onCancel(PointF oldTouchPoint, MotionEvent event) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo cameraInfo) {

    }

    @Override
    public void afterCameraStartPreview() {
        // Each new preview starts with no pending pinch change, so factors left over from an
        // earlier session do not carry over.
        mAccumulativeScaleFactor = 1f;
    }

    @Override
    public void beforeAspectRatioChanged(@NonNull BaseCamera.AspectRatio oldAspectRatio, @NonNull BaseCamera.AspectRatio aspectRatio) {

    }

    @Override
    public void afterAspectRatioChanged(@NonNull BaseCamera.AspectRatio aspectRatio) {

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
}
