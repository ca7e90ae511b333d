/*
 * Gives the camera base a single object that answers device, layout, gesture and surface-rect
 * callbacks. Every method here is either empty or returns false, so subclasses override only the
 * events they care about. The constructor registers the object with the device for errors, JPEG
 * pictures, state changes, autofocus and shutter events. Interface methods not written here, such
 * as onPictureTaken, onCameraOpenSuccess2 and onAutoFocusStart, are left to the class hierarchy,
 * which is why the class is abstract.
 */
package com.rallenia.obteto.camera.core.camerabase;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.PerformCameraDevice;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.cameraview.CameraSurfaceRectHelper;
import com.rallenia.obteto.camera.core.util.CAGestureDetector;

/**
 * Implement common event listener interface
 */
abstract class CameraEventHandler extends BaseCamera implements CameraLayout.CameraLayoutCallback, ICameraDevice.CameraErrorListener, ICameraDevice.PictureCallback, ICameraDevice.CameraStateListener, ICameraDevice.PreviewFrameListener, ICameraDevice.OnAutoFocusListener, ICameraDevice.ShutterListener, CameraSurfaceRectHelper.SurfaceRectCallback {

    /**
     * Registers for five callback kinds. addOnPreviewFrameListener is not called, so preview
     * frames arrive only after a separate registration. ICameraDevice marks these add calls as
     * main-thread methods, so the handler should be built on the main thread.
     */
    public CameraEventHandler(PerformCameraDevice cameraDevice) {
        cameraDevice.addOnCameraErrorListener(this);
        cameraDevice.addOnTakeJpegPictureListener(this);
        cameraDevice.addOnCameraStateChangedListener(this);
        cameraDevice.addOnAutoFocusListener(this);
        cameraDevice.addOnShutterListener(this);
    }

    /**
     * Empty by default; subclasses override it to react to a camera event.
     */
    public void onCameraEvent() {

    }

    // CameraErrorListener
    @Override
    public void onCameraError(String errorMessage) {

    }

    /**
     * Orientation changes are dropped unless a subclass overrides this.
     */
    @Override
    public void onActivityOrientationChanged(int orientationAngle) {

    }

    // PictureCallback
    @Override
    public void onPictureEnd() {

    }

    // PictureCallback
    @Override
    public void onPictureError() {

    }

    // CameraStateListener
    @Override
    public void onCameraDeviceDetached(ICameraDevice cameraDevice) {

    }

    // CameraStateListener
    @Override
    public void onCameraDeviceAttached(ICameraDevice cameraDevice) {

    }

    /**
     * The touch and gesture handlers below return false. Under the usual Android listener
     * convention, that reports the event as not consumed, so it passes on to other handlers.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * The tap, cancel and press callbacks that return nothing are no-ops until overridden.
     */
    @Override
    public void onSingleTap(MotionEvent event, MotionEvent userEvent, boolean inspectTiming) {

    }

    @Override
    public void onCancel(PointF surfacePoint, MotionEvent event) {

    }

    @Override
    public boolean onTap(MotionEvent event, MotionEvent userEvent, boolean inspectTiming) {
        return false;
    }

    /**
     * Each directional fling receives both events and the x and y values, and declines the fling
     * by default.
     */
    @Override
    public boolean onFlingFromTopToBottom(MotionEvent event, MotionEvent userEvent, float xDirection, float yDirection) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent event, MotionEvent userEvent, float xDirection, float yDirection) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent event, MotionEvent userEvent, float xDirection, float yDirection) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent event, MotionEvent userEvent, float xDirection, float yDirection) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent userEvent) {
        return false;
    }

    /**
     * Pinch begin returns false by default; onPinch and onPinchEnd likewise do nothing.
     */
    @Override
    public boolean onPinchBegin(CAGestureDetector inputDetector) {
        return false;
    }

    @Override
    public void onPinchEnd(CAGestureDetector inputDetector) {
    }

    @Override
    public boolean onPinch(CAGestureDetector inputDetector) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent userEvent, MotionEvent moveEvent, float xDirection, float yDirection) {
        return false;
    }


    @Override
    public boolean onMajorScroll(MotionEvent event, MotionEvent userEvent, float xDirection, float yDirection) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event, MotionEvent userEvent, MotionEvent userEvent1) {
        return false;
    }

    /**
     * Ignores layout rectangle changes. A subclass that sizes the preview must override this to
     * see the new display and surface areas.
     */
    @Override
    public void onCameraLayoutRectChanged(CameraLayout overlayView, Rect displayArea, Rect surfaceArea) {

    }

    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent event, MotionEvent userEvent, float xDirection, float yDirection)
    {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent event)
    {

    }

    /**
     * Default for the long-press release, reported as unhandled.
     */
    @Override
    public boolean onLongPressUp(MotionEvent event)
    {
        return false;
    }

    // OnAutoFocusListener
    @Override
    public void onAutoFocusReset()
    {

    }

    // ShutterListener
    @Override
    public void onShutter() {

    }

    // CameraStateListener
    @Override
    public void onFocusModeChanged(String mode)
    {

    }

    // CameraStateListener
    @Override
    public void onFlashModeChanged(String mode)
    {

    }

    // CameraStateListener
    @Override
    public void onPictureSizeChanged(PictureSize pictureSize)
    {

    }

}
