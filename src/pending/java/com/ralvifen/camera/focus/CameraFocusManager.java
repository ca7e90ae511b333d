/*
 * Turns taps and the first preview frame into camera focus and metering requests, and mirrors the
 * camera's focus progress onto an on-screen focus indicator. Each trigger calls autoFocus or
 * autoMetering with a priority. A successful touch request also sets mLockFocus, which blocks
 * lower-priority requests until a delayed MSG_UNLOCK_FOCUS message on the main looper clears it.
 * Geometry comes from onValidRectChange and onDeviceFormatOrientationChanged, and the camera comes
 * from onCameraOpenSuccess, without which every request returns false. Camera focus callbacks are
 * reposted to the main thread, where they drive the FocusView found in onViewCreated.
 */
package com.ralvifen.camera.focus;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.camerabase.BaseCamera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Node;
import unnamed.GestureListener;
import unnamed.NodesServer;
import unnamed.CameraStateListener;
import unnamed.NodesServerBinder;
import unnamed.AutoFocusListener;
import unnamed.DebugLog;
import unnamed.ViewFinder;
import unnamed.CameraEventListener;
import unnamed.ValidRectListener;
import unnamed.LifecycleListener;
import unnamed.FocusNode;
import unnamed.PreviewNode;

@Keep
public class CameraFocusManager implements NodesServerBinder, AutoFocusListener,
        CameraStateListener, CameraEventListener, LifecycleListener,
        ValidRectListener, Handler.Callback, GestureListener {

    public static final String TAG = "CameraFocusManager";

    /**
     * The Message.what code handled by handleMessage. lockFocus removes any pending copy before
     * sending a new one, so at most one unlock is queued and repeated taps push the unlock time
     * forward.
     */
    public static final int MSG_UNLOCK_FOCUS = 23424;

    public static final float FACE_RECT_OFFSET_RATIO = 0.6f;           // to trig focus on face

    /**
     * Milliseconds that a touch request holds off lower-priority requests. The constructor copies
     * this from Builder, and onTap and resetLockFocus pass it to lockFocus.
     */
    public static final long DEFAULT_LOCK_ON_TOUCH_FOCUS_DURATION = 3_000;
    public static final long DEFAULT_ON_FACE_DETECTED_LOST_INTERVAL = 1_000; // 1 second
    public static final long DEFAULT_ON_FACE_DETECTED_INTERVAL = 5_000; //5S

    /**
     * A higher number wins. Both request methods reject a priority below mPriority only while
     * mLockFocus is set. With the default 3000 ms lock, a preview-ready request (1) arriving one
     * second after a tap (4) is dropped, but the same request after the unlock goes through. Equal
     * priorities always pass.
     */
    public static final int ON_TOUCH_FOCUS_PRIORITY = 4;
    public static final int ON_FACE_DETECTED_FOCUS_PRIORITY = 3;
    public static final int ON_FACE_LOST_FOCUS_PRIORITY = 2;
    public static final int ON_PREVIEW_READY_FOCUS_PRIORITY = 1;

    /**
     * String constants compared with equals. An unrecognised string is not NONE, so it still
     * triggers a request, but with both the focus flag and the metering flag false.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface Action {
        String NONE = "NONE";
        String FOCUS_ONLY = "FOCUS_ONLY";
        String METERING_ONLY = "METERING_ONLY";
        String FOCUS_AND_METERING = "FOCUS_AND_METERING";
    }

    /**
     * Mutable settings object. build passes it to the constructor, which copies every field, so
     * changing the builder afterwards does not affect a manager that is already built.
     */
    @Keep
    public static class Builder {

        public int mFocusViewId;

        public String mOnPreviewReadyAction = Action.NONE;
        public boolean mShowFocusViewOnPreviewReady = true;

        public String mOnFaceDetectedAction = Action.NONE;
        public boolean mShowFocusViewOnFaceDetected = false;

        public String mOnTouchAction = Action.FOCUS_AND_METERING;
        public boolean mShowFocusViewOnTouch = true;

        public long mLockOnTouchFocusDuration = DEFAULT_LOCK_ON_TOUCH_FOCUS_DURATION;

        public long mOnFaceDetectedInterval = DEFAULT_ON_FACE_DETECTED_INTERVAL;

        public int mFocusAreaWidth;
        public int mFocusAreaHeight;

        /**
         * The focus area size has no setter. It is used both for the camera request and for the
         * indicator rectangle.
         */
        public Builder(int focusAreaWidth, int focusAreaHeight) {
            this.mFocusAreaWidth = focusAreaWidth;
            this.mFocusAreaHeight = focusAreaHeight;
        }

        public CameraFocusManager build() {
            return new CameraFocusManager(this);
        }

        public Builder setFocusView(int focusViewId) {
            this.mFocusViewId = focusViewId;
            return this;
        }

        public Builder setLockOnTouchFocusDuration(long lockOnTouchFocusDuration) {
            this.mLockOnTouchFocusDuration = lockOnTouchFocusDuration;
            return this;
        }

        public Builder setOnFaceDetectedAction(String onFaceDetectedAction, boolean showFocusViewOnFaceDetected) {
            this.mOnFaceDetectedAction = onFaceDetectedAction;
            this.mShowFocusViewOnFaceDetected = showFocusViewOnFaceDetected;
            return this;
        }

        public Builder setOnFaceDetectedInterval(long onFaceDetectedInterval) {
            this.mOnFaceDetectedInterval = onFaceDetectedInterval;
            return this;
        }

        public Builder setOnPreviewReadyAction(String onPreviewReadyAction, boolean showFocusViewOnPreviewReady) {
            this.mOnPreviewReadyAction = onPreviewReadyAction;
            this.mShowFocusViewOnPreviewReady = showFocusViewOnPreviewReady;
            return this;
        }

        public Builder setOnTouchAction(String onTouchAction, boolean showFocusViewOnTouch) {
            this.mOnTouchAction = onTouchAction;
            this.mShowFocusViewOnTouch = showFocusViewOnTouch;
            return this;
        }

    }

    /**
     * Every call reaches implementations through mMainHandler, so it runs on the main looper. The
     * Rect argument is the shared mFocusViewRect instance, not a snapshot.
     */
    @Keep
    public interface FocusView {
        void onAutoFocusCanceled();

        void onAutoFocusFailed(Rect focusViewRect);

        void onAutoFocusReset(Rect focusViewRect, boolean manual);

        void onAutoFocusStart(Rect focusViewRect);

        void onAutoFocusSuccess(Rect focusViewRect);
    }

    public NodesServer mNodesServer;

    /**
     * mCamera and mCameraInfo are assigned together in onCameraOpenSuccess, so the null check on
     * mCameraInfo in the request methods also guards the later mCamera dereferences.
     */
    public BaseCamera mCamera;
    public BaseCamera.CameraInfo mCameraInfo;

    /**
     * Rotation in degrees, applied by updateFocusPointOnPicture when mapping a display point onto
     * picture coordinates.
     */
    public int mFormatDeviceOrientation;

    public boolean mEnabled = true;
    public FocusView mFocusView;

    /**
     * Set by lockFocus and cleared by unlockFocus. It only has an effect together with mPriority
     * in the request methods.
     */
    public final AtomicBoolean mLockFocus = new AtomicBoolean(false);
    public final Rect mSurfaceRect = new Rect();//相机预览尺寸
    public final Rect mDisplayRect = new Rect();//相机画面区域尺寸
    public final Rect mFocusViewRect = new Rect();//focusview View尺寸

    /**
     * Priority of the last accepted request. It starts at 0, so the first request always passes
     * the lock check.
     */
    public int mPriority = 0;
    /**
     * autoFocus sets this to true after dispatching to the camera, and it records the dispatch
     * time in mLastAutoFocusTime.
     */
    public boolean mLastAutoFocusDone;
    public long mLastAutoFocusTime;
    public boolean mFocusSuccess;

    public String mOnPreviewReadyAction = Action.NONE;
    public boolean mShowFocusViewOnPreviewReady = true;
    public boolean mOnPreviewReadyFocusEnabled = true;

    public String mOnFaceDetectedAction = Action.NONE;
    public boolean mShowFocusViewOnFaceDetected = false;
    public final Rect mLastFaceRect = new Rect();
    public long mLastFaceDetectedTime = Long.MIN_VALUE;

    public String mOnTouchAction = Action.FOCUS_AND_METERING;
    public boolean mShowFocusViewOnTouch = true;
    public boolean mOnTouchFocusEnabled = true;

    public boolean mCallbackOnFaceLost = false;
    public boolean mFrontCameraOpened = true;
    /**
     * Set when the indicator has been told that focus started. It lets onAutoFocusCanceled reach
     * the view even if a later request turned mShowFocusView off.
     */
    public boolean mFocusViewStart;
    /**
     * The showFocusView flag of the most recent autoFocus call. The main-thread callbacks check it
     * before touching the view.
     */
    public boolean mShowFocusView;

    public int mFocusAreaWidth;
    public int mFocusAreaHeight;

    public long mLockOnTouchFocusDuration = DEFAULT_LOCK_ON_TOUCH_FOCUS_DURATION;
    public long mOnFaceDetectedInterval = DEFAULT_ON_FACE_DETECTED_INTERVAL;

    //照片上的比例
    public final PointF mFocusPointOnPicture = new PointF(0, 0);
    /**
     * True after a 0 by 0 metering request. Further 0 by 0 requests then return without calling
     * the camera until a request with a real area clears it.
     */
    public boolean mLastMeteringNull;

    public int mFocusViewId;
    /**
     * Passing this as the callback routes MSG_UNLOCK_FOCUS to handleMessage. Binding to the main
     * looper lets the manager be built on any thread.
     */
    public final Handler mMainHandler = new Handler(Looper.getMainLooper(), this);

    public CameraFocusManager(Builder builder) {
        this.mFocusViewId = builder.mFocusViewId;

        this.mFocusAreaWidth = builder.mFocusAreaWidth;
        this.mFocusAreaHeight = builder.mFocusAreaHeight;

        this.mOnPreviewReadyAction = builder.mOnPreviewReadyAction;
        this.mShowFocusViewOnPreviewReady = builder.mShowFocusViewOnPreviewReady;

        this.mOnFaceDetectedAction = builder.mOnFaceDetectedAction;
        this.mShowFocusViewOnFaceDetected = builder.mShowFocusViewOnFaceDetected;

        this.mOnTouchAction = builder.mOnTouchAction;
        this.mShowFocusViewOnTouch = builder.mShowFocusViewOnTouch;

        this.mLockOnTouchFocusDuration = builder.mLockOnTouchFocusDuration;

        this.mOnFaceDetectedInterval = builder.mOnFaceDetectedInterval;
    }


    /**
     * Supplies the delay onFirstFrameAvailable waits before focusing on the centre. Both branches
     * return 300, so the delay is 300 ms whatever board or manufacturer is reported.
     */
    private int adapterPostDelayed() {
        if ("msm8994".equalsIgnoreCase(Build.BOARD) && "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || "msm8916".equalsIgnoreCase(Build.BOARD) && !"motorola".equalsIgnoreCase(Build.MANUFACTURER)) {
            return 300;
        } else {
            return 300;
        }
    }

    /**
     * Aims at the centre of mDisplayRect, with the focus and metering flags taken from
     * mOnPreviewReadyAction. FOCUS_ONLY gives focus true and metering false, METERING_ONLY the
     * reverse, and FOCUS_AND_METERING both. An empty display rect gives centre (0, 0).
     */
    public void focusCenter() {
        int focusViewCenterX = mDisplayRect.centerX();
        int focusViewCenterY = mDisplayRect.centerY();
        boolean supportFocus = Action.FOCUS_ONLY.equals(mOnPreviewReadyAction) || Action.FOCUS_AND_METERING.equals(mOnPreviewReadyAction);
        boolean supportMetering = Action.METERING_ONLY.equals(mOnPreviewReadyAction) || Action.FOCUS_AND_METERING.equals(mOnPreviewReadyAction);
        boolean requested = autoFocus(ON_PREVIEW_READY_FOCUS_PRIORITY, focusViewCenterX, focusViewCenterY,
                mFocusAreaWidth, mFocusAreaHeight, supportFocus, supportMetering, mShowFocusViewOnPreviewReady);
        if (requested && DebugLog.isDebugEnabled()) {
            DebugLog.log(TAG, "Try to focus on preview ready.");
        }
    }

    /**
     * Locks and reschedules the unlock. Because the pending message is removed first, a second tap
     * after 2 s with a 3000 ms duration unlocks 5 s after the first tap, not at 3 s.
     */
    private synchronized void lockFocus(long duration) {
        if (DebugLog.isDebugEnabled()) {
            DebugLog.log(TAG, "Lock focus: " + duration);
        }
        mLockFocus.set(true);
        mMainHandler.removeMessages(MSG_UNLOCK_FOCUS);
        mMainHandler.sendEmptyMessageDelayed(MSG_UNLOCK_FOCUS, duration);
    }

    private void onFaceDetected(List<RectF> faces) {
        if (Action.NONE.equals(mOnFaceDetectedAction)) {
            return;
        }
        RectF face = faces.get(0);
        int faceXOffset = (int) Math.abs(face.left - mLastFaceRect.left);
        int faceYOffset = (int) Math.abs(face.top - mLastFaceRect.top);

        boolean faceMoved = faceXOffset > mFocusAreaWidth * FACE_RECT_OFFSET_RATIO
                || faceYOffset > mFocusAreaHeight * FACE_RECT_OFFSET_RATIO;

        boolean faceDetectedBefor = mLastFaceRect.isEmpty();

        long now = System.currentTimeMillis();
        boolean isNowtime = (now - mLastAutoFocusTime) > mOnFaceDetectedInterval;

        if (mPriority != ON_FACE_DETECTED_FOCUS_PRIORITY || faceMoved && isNowtime || faceDetectedBefor
                || mLastAutoFocusDone && isNowtime) {
            mLastAutoFocusDone = false;
            Handler cameraHandler = mCamera.getCameraHandler();
            if (cameraHandler == null) {
                if (DebugLog.isDebugEnabled()) {
                    DebugLog.log(TAG, "getCameraHandler is null!");
                }
                return;
            }
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    boolean meteringSupported = Action.METERING_ONLY.equals(mOnFaceDetectedAction) || Action.FOCUS_AND_METERING.equals(mOnFaceDetectedAction);
                    if (!meteringSupported) {
                        //Only face detected, no auto focus
                        return;
                    }
                    int centerX = (int) face.centerX();
                    int centerY = (int) face.centerY();
                    autoMetering(ON_FACE_DETECTED_FOCUS_PRIORITY, centerX, centerY, mFocusAreaWidth, mFocusAreaHeight);
                    mLastFaceRect.set((int) face.left, (int) face.top, (int) face.right, (int) face.bottom);
                    mLastFaceDetectedTime = now;
                }
            });
        }
    }

    private void onFaceLost() {
        if (mLastAutoFocusDone) {//防止连续调用2次以上相同的对焦
            return;
        }
        if (mLastFaceDetectedTime != Long.MIN_VALUE
                && System.currentTimeMillis() - mLastFaceDetectedTime >= DEFAULT_ON_FACE_DETECTED_LOST_INTERVAL) {

            //for onFaceLost
            mLastFaceDetectedTime = Long.MIN_VALUE;
            mCallbackOnFaceLost = false;

            Handler cameraHandler = mCamera.getCameraHandler();
            if (cameraHandler == null) {
                if (DebugLog.isDebugEnabled()) {
                    DebugLog.log(TAG, "getCameraHandler is null!");
                }
                return;
            }
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    mLastFaceRect.setEmpty();

                    if (DebugLog.isDebugEnabled()) {
                        DebugLog.log(TAG, "Try to focus on face lost.");
                    }

                    autoMetering(ON_FACE_LOST_FOCUS_PRIORITY, 0, 0, 0, 0);
                }
            });
        }
    }

    /**
     * Synchronised like lockFocus and handleMessage, so a delayed unlock cannot interleave with a
     * request that is checking or changing the lock.
     */
    private synchronized void unlockFocus() {
        if (mLockFocus.get()) {
            if (DebugLog.isDebugEnabled()) {
                DebugLog.log(TAG, "Unlock focus.");
            }
            mLockFocus.set(false);
        }
    }

    /**
     * Normalises the point to the 0..1 range within mDisplayRect, then rotates it about (0.5,
     * 0.5). For a display rect of (0, 0, 1080, 1440) and a tap at (270, 360), this gives (0.25,
     * 0.25), which a 90 degree rotation maps to (0.75, 0.25).
     */
    private void updateFocusPointOnPicture(int displayCenterX, int displayCenterY) {
        float localOffsetX = displayCenterX - mDisplayRect.left;
        float localOffsetY = displayCenterY - mDisplayRect.top;
        float[] xyOfPicture = new float[2];
        // This is float division, so a zero-width or zero-height display rect gives infinite or
        // NaN coordinates rather than an exception.
        xyOfPicture[0] = localOffsetX / mDisplayRect.width();
        xyOfPicture[1] = localOffsetY / mDisplayRect.height();

        int rotate = mFormatDeviceOrientation;
        Matrix mMatrix = new Matrix();
        mMatrix.setRotate(rotate, 0.5f, 0.5f);
        mMatrix.mapPoints(xyOfPicture);

        mFocusPointOnPicture.set(xyOfPicture[0], xyOfPicture[1]);//这里确保是float
    }

    /**
     * Centres a mFocusAreaWidth by mFocusAreaHeight box on the point. Centre (540, 720) with a 200
     * by 200 area gives (440, 620, 640, 820). Integer halving makes an odd width of 101 produce a
     * 100-pixel-wide box.
     */
    private void updateViewFocusArea(int displayCenterX, int displayCenterY) {
        int focusViewWidthHalf = mFocusAreaWidth / 2;
        int focusViewHeightHalf = mFocusAreaHeight / 2;
        mFocusViewRect.left = displayCenterX - focusViewWidthHalf;
        mFocusViewRect.top = displayCenterY - focusViewHeightHalf;
        mFocusViewRect.right = displayCenterX + focusViewWidthHalf;
        mFocusViewRect.bottom = displayCenterY + focusViewHeightHalf;
    }

    /**
     * Returns true only when the request was sent to the camera. onTap uses that result to decide
     * whether to lock.
     */
    public synchronized boolean autoFocus(int priority, int displayCenterX, int displayCenterY, int areaWidth, int areaHeight,
                                          boolean supportFocus, boolean supportMetering, boolean supportFocusView) {
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        BaseCamera camera = mCamera;
        // Fails before any state changes when there is no camera info, the manager is disabled, or
        // the camera is not open.
        if (cameraInfo == null || !mEnabled || !camera.isCameraOpened()) {
            return false;
        }

        if (priority < mPriority && mLockFocus.get()) {
            return false;
        }

        if (DebugLog.isDebugEnabled()) {
            DebugLog.log(TAG, "autoFocus() called with: priority = [" + priority + "], " +
                    "viewX = [" + displayCenterX + "], viewY = [" + displayCenterY + "], " +
                    "width = [" + areaWidth + "], height = " +
                    "[" + areaHeight + "], setFocusArea = [" + supportFocus + "]," +
                    " setMeteringArea = [" + supportMetering + "], showFocusView = [" + supportFocusView + "]");
        }

        // Clears any earlier lock before taking over, so an accepted request is never blocked by
        // the lock it replaces. onTap relocks afterwards.
        unlockFocus();//cancel the previous lock
        mPriority = priority;

        //update view's focus area
        if (supportFocusView) {
            updateViewFocusArea(displayCenterX, displayCenterY);
        }
        // Set even when the view is not updated, so the later callbacks hide or show the indicator
        // for this request and not for an earlier one.
        mShowFocusView = supportFocusView;

        //update camera's focus area
        updateFocusPointOnPicture(displayCenterX, displayCenterY);
        // The display point and area go to the camera together with mSurfaceRect. Keeping both
        // rects current through onValidRectChange is what keeps the coordinates consistent.
        camera.startAutoFocus(displayCenterX, displayCenterY, mSurfaceRect, areaWidth, areaHeight, supportFocus, supportMetering);

        mLastAutoFocusTime = System.currentTimeMillis();
        mLastAutoFocusDone = true;
        return true;
    }

    /**
     * Same gating as autoFocus, but it only meters. It never touches the lock, the indicator or
     * the picture focus point.
     */
    public synchronized boolean autoMetering(int priority, int displayCenterX, int displayCenterY, int areaWidth, int areaHeight) {
        BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        BaseCamera camera = mCamera;
        if (cameraInfo == null || !mEnabled || !camera.isCameraOpened()) {
            return false;
        }

        if (priority < mPriority && mLockFocus.get()) {
            return false;
        }

        // A 0 by 0 area is sent with the final flag true. This branch leaves mPriority unchanged,
        // so the lock still compares against the previous request's priority.
        if (areaWidth == 0 && areaHeight == 0) {
            // The first 0 by 0 call is sent and later ones return true without calling the camera.
            // Any sized request resets this flag.
            if (mLastMeteringNull) {//和上次一样的结果,重复调用为重复对焦
                return true;
            }
            mLastMeteringNull = true;
            camera.startMetering(displayCenterX, displayCenterY, mSurfaceRect, areaWidth, areaHeight, true);
            if (DebugLog.isDebugEnabled()) {
                DebugLog.log(TAG, "autoMetering null");
            }
        } else {
            mLastMeteringNull = false;
            if (DebugLog.isDebugEnabled()) {
                DebugLog.log(TAG, "autoMetering ");
            }
            // Only a sized metering request takes over mPriority.
            mPriority = priority;
            camera.startMetering(displayCenterX, displayCenterY, mSurfaceRect, areaWidth, areaHeight, false);
        }
        return true;
    }


    @Override
    public void beforeAspectRatioChanged(BaseCamera.FrameSize targetFrameSize, BaseCamera.FrameSize currentFrameSize) {

    }

    @Override
    public void afterAspectRatioChanged(BaseCamera.FrameSize frameSize) {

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

    /**
     * Stores the opened camera. Until this runs, both request methods return false.
     */
    @Override
    public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo cameraInfo) {
        mCamera = camera;
        mCameraInfo = cameraInfo;
        mFrontCameraOpened = mCamera.isFrontCamera();
    }

    @Override
    public void onCameraOpenFailed(String errorMessage) {

    }

    @Override
    public void onCameraClosed() {

    }

    @Override
    public void onCameraError(String errorMessage) {

    }

    /**
     * Repost to the main looper so the view is only touched on that thread. The flag recorded here
     * pairs with the cancel handler.
     */
    @Override
    public void onAutoFocusStart(BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFocusView != null && mShowFocusView) {
                    if (DebugLog.isDebugEnabled()) {
                        DebugLog.log(TAG, "Callback FocusView.onAutoFocusStart()");
                    }
                    mFocusViewStart = true;
                    mFocusView.onAutoFocusStart(mFocusViewRect);
                }
            }
        });
    }

    @Override
    public void onAutoFocusCanceled(BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike the other callbacks, this also fires when a start was shown earlier, so
                // an indicator left visible by a previous request still gets a cancel.
                if (mFocusView != null && (mShowFocusView || mFocusViewStart)) {
                    mFocusViewStart = false;
                    if (DebugLog.isDebugEnabled()) {
                        DebugLog.log(TAG, "Callback FocusView.onAutoFocusCanceled()");
                    }
                    mFocusView.onAutoFocusCanceled();
                }
            }
        });
    }

    @Override
    public void onAutoFocusSuccess(BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Recorded before the view check, so isFocusSuccess reflects the last result even
                // when no indicator is shown.
                mFocusSuccess = true;
                if (mFocusView != null && mShowFocusView) {
                    if (DebugLog.isDebugEnabled()) {
                        DebugLog.log(TAG, "Callback FocusView.onAutoFocusSuccess()");
                    }
                    mFocusView.onAutoFocusSuccess(mFocusViewRect);
                }
            }
        });
    }

    @Override
    public void onAutoFocusFailed(BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mFocusSuccess = false;
                if (mFocusView != null && mShowFocusView) {
                    if (DebugLog.isDebugEnabled()) {
                        DebugLog.log(TAG, "Callback FocusView.onAutoFocusFailed()");
                    }
                    mFocusView.onAutoFocusFailed(mFocusViewRect);
                }

            }
        });
    }

    /**
     * Moves the indicator rectangle back to the display centre before notifying the view.
     */
    @Override
    public void onResetAutoFocus(BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFocusView != null && mShowFocusView) {
                    if (DebugLog.isDebugEnabled()) {
                        DebugLog.log(TAG, "Callback FocusView.onResetAutoFocus()");
                    }
                    int focusViewCenterX = mDisplayRect.centerX();
                    int focusViewCenterY = mDisplayRect.centerY();
                    updateViewFocusArea(focusViewCenterX, focusViewCenterY);
                    // The flag is true only when the last accepted request came from the
                    // preview-ready path.
                    boolean manual = mPriority == ON_PREVIEW_READY_FOCUS_PRIORITY;
                    mFocusView.onAutoFocusReset(mFocusViewRect, manual);
                }
            }
        });
    }

    @Override
    public boolean onDown(MotionEvent e) {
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
    public boolean onMajorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onPinchBegin() {
        return false;
    }

    @Override
    public void onPinch(float scaleRatio) {

    }

    @Override
    public void onPinchEnd() {

    }

    @Override
    public boolean onMajorFingerUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e1, MotionEvent e2, MotionEvent e3) {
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
    public boolean onFlingFromLeftToRight(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    /**
     * Acts only on the up event, when the touch action is not NONE and touch focus is enabled. The
     * tap position in e1 is used directly as the display point.
     */
    @Override
    public boolean onTap(MotionEvent e1, MotionEvent e2, boolean actionUp) {
        if (!Action.NONE.equals(mOnTouchAction) && mOnTouchFocusEnabled && actionUp) {
            int displayCenterX = (int) e1.getX();
            int displayCenterY = (int) e1.getY();
            // Same mapping of action to flags as focusCenter, but taken from mOnTouchAction.
            boolean supportFocus = Action.FOCUS_ONLY.equals(mOnTouchAction)
                    || Action.FOCUS_AND_METERING.equals(mOnTouchAction);
            boolean supportMetering = Action.METERING_ONLY.equals(mOnTouchAction)
                    || Action.FOCUS_AND_METERING.equals(mOnTouchAction);
            if (DebugLog.isDebugEnabled()) {
                DebugLog.log(TAG, "Try to focus on touch.");
            }
            boolean requested = autoFocus(ON_TOUCH_FOCUS_PRIORITY, displayCenterX, displayCenterY,
                    mFocusAreaWidth, mFocusAreaHeight, supportFocus, supportMetering, mShowFocusViewOnTouch);
            // Locks only when the camera actually received the request, so a rejected tap does not
            // extend an existing lock.
            if (requested) {
                lockFocus(mLockOnTouchFocusDuration);
            }
        }
        // Returns false on every path, including when a focus request was made.
        return false;
    }

    @Override
    public void onSingleTap(MotionEvent e1, MotionEvent e2, boolean isSlop) {

    }

    @Override
    public void onCancel(PointF position, MotionEvent event) {

    }

    @Override
    public void onDeviceOrientationChanged(int orientation) {

    }

    /**
     * Read by updateFocusPointOnPicture on the next request. It does not remap a focus point
     * already stored.
     */
    @Override
    public void onDeviceFormatOrientationChanged(int formatDeviceOrientation) {
        mFormatDeviceOrientation = formatDeviceOrientation;
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        mNodesServer = nodesServer;
    }

    /**
     * Requires bindServer to have run first, because getNodesServer is dereferenced. A FocusNode
     * is added only when no PreviewNode is already among the nodes.
     */
    @Override
    public void onCameraBuild(BaseCamera camera) {
        ArrayList<Node> nodes = getNodesServer().getNodes();
        boolean found = false;
        for (int i = 0; i < nodes.size(); i++) {
            if (nodes.get(i) instanceof PreviewNode) {
                found = true;
            }
        }
        if (!found) {
            getNodesServer().addNode(new FocusNode());
        }
    }

    /**
     * Both checks are made when the first frame arrives. Changing the action afterwards still
     * affects which flags focusCenter uses when it runs.
     */
    @Override
    public void onFirstFrameAvailable() {
        if (Action.NONE.equals(mOnPreviewReadyAction)) {
            return;
        }
        if (!mOnPreviewReadyFocusEnabled) {
            return;
        }

        // The delayed centre focus runs on the main looper. It uses the lowest priority, so a
        // touch lock taken within the delay rejects it.
        mMainHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                focusCenter();
            }
        }, adapterPostDelayed());
    }

    @Override
    public void onCreate(ViewFinder viewFinder, Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(ViewFinder viewFinder, Bundle savedInstanceState) {
        // The view with mFocusViewId must implement FocusView, or this cast throws.
        mFocusView = (FocusView) viewFinder.findViewById(mFocusViewId);
    }

    @Override
    public void onStart(ViewFinder viewFinder) {

    }

    @Override
    public void onResume(ViewFinder viewFinder) {

    }

    @Override
    public void onPause(ViewFinder viewFinder) {

    }

    @Override
    public void onStop(ViewFinder viewFinder) {

    }

    @Override
    public void onDestroy(ViewFinder viewFinder) {

    }

    @Override
    public void onSaveInstanceState(ViewFinder viewFinder, Bundle outState) {

    }

    /**
     * Only the rectangles flagged as changed are copied. The manager keeps its own Rect instances,
     * so the caller's objects are not retained.
     */
    @Override
    public void onValidRectChange(RectF displayRatioRect, boolean displayRectChanged, Rect displayRect, boolean surfaceRectChanged, Rect surfaceRect) {
        if (displayRectChanged) {
            mDisplayRect.set(displayRect);
        }

        if (surfaceRectChanged) {
            mSurfaceRect.set(surfaceRect);
        }
    }

    /**
     * Runs on the main looper. Returning false signals that the message was not consumed, although
     * the unlock has already been done.
     */
    @Override
    public synchronized boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UNLOCK_FOCUS:
                unlockFocus();
                break;
        }
        return false;
    }

    // === public methods === //

    public boolean isFocusSuccess() {
        return mFocusSuccess;
    }

    /**
     * Returns the shared PointF that the next autoFocus overwrites in place. Copy it if the value
     * has to survive another request.
     */
    public PointF getFocusPointOnPicture() {
        return mFocusPointOnPicture;
    }

    public boolean isOnPreviewReadyFocusEnabled() {
        return mOnPreviewReadyFocusEnabled;
    }

    public void setOnPreviewReadyFocusEnabled(boolean onPreviewReadyFocusEnabled) {
        this.mOnPreviewReadyFocusEnabled = onPreviewReadyFocusEnabled;
    }

    public boolean isOnTouchFocusEnabled() {
        return mOnTouchFocusEnabled;
    }

    public void setOnTouchFocusEnabled(boolean onTouchFocusEnabled) {
        this.mOnTouchFocusEnabled = onTouchFocusEnabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Disabling makes both request methods return false. Callbacks that are already posted still
     * reach the view.
     */
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public void setOnFaceDetectedAction(String action, boolean showFocusView) {
        this.mOnFaceDetectedAction = action;
        this.mShowFocusViewOnFaceDetected = showFocusView;
    }

    public void setOnPreviewReadyAction(String action, boolean showFocusView) {
        this.mOnPreviewReadyAction = action;
        this.mShowFocusViewOnPreviewReady = showFocusView;
    }

    /**
     * Takes effect on the next tap. A lock that is already active keeps its original duration.
     */
    public void setOnTouchAction(String action, boolean showFocusView) {
        this.mOnTouchAction = action;
        this.mShowFocusViewOnTouch = showFocusView;
    }

    public long getLockOnTouchFocusDuration() {
        return mLockOnTouchFocusDuration;
    }

    public void setLockOnTouchFocusDuration(long lockOnTouchFocusDuration) {
        this.mLockOnTouchFocusDuration = lockOnTouchFocusDuration;
    }

    public long getOnFaceDetectedInterval() {
        return mOnFaceDetectedInterval;
    }

    public void setOnFaceDetectedInterval(long onFaceDetectedInterval) {
        this.mOnFaceDetectedInterval = onFaceDetectedInterval;
    }

    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    /**
     * Restarts the lock with the current touch duration without changing mPriority. The lock
     * therefore protects whatever priority was last accepted.
     */
    public synchronized void resetLockFocus() {
        lockFocus(mLockOnTouchFocusDuration);
    }
}
