/*
 * Turns preview, tap, face, rect and lifecycle events into focus and metering requests on the
 * opened BaseCamera. Each request carries a priority. A request with a lower priority than the
 * current one is refused only while the focus lock is held. An accepted tap takes that lock for a
 * set time, and a delayed main-thread message releases it. Camera focus-progress callbacks are
 * reposted to the main thread and passed to an optional FocusView together with the on-screen
 * focus square. Requests are refused until onCameraOpenSuccess supplies the camera, and their
 * coordinates are read against the rects last given to onValidRectChange.
 */
package com.rallenia.obteto.camera.focus;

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

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.NodeFocusExposureReceiver;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesAutoFocusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDeviceStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDisplayRectObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesLifecycleObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiGestureObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.focus.camera3a.DefaultManualFocusExposure;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * 相机自动对焦控制器。先要依赖对焦节点实现{@link NodeFocusExposureReceiver}。
 * 实现了预览准备（{@link #onFirstFrameAvailable()}），触摸屏（{@link #onTap(MotionEvent, MotionEvent, boolean)}），
 * 人脸识别后自动对焦和测光。 提供对外接口{@link #autoFocus(int, int, int, int, int, boolean, boolean, boolean)}，
 * 在外部主动触发对焦。通过设置优先级，优先级高的可以覆盖优先级低的对焦状态。
 */
@Keep
public class CameraFocusManager implements NodesUiStatusObserver, NodesAutoFocusObserver,
        NodesUiGestureObserver, NodesCameraStatusObserver, NodesDisplayRectObserver,
        NodesDeviceStatusObserver, Handler.Callback, NodesLifecycleObserver {
    private static final String TAG = "CameraFocusManager";

    /**
     * Higher values win. A lower value is refused only while the lock is set, so a tap at priority
     * 4 keeps its point until the lock expires. Until then, face (3), face-lost (2) and
     * preview-ready (1) requests cannot replace it.
     */
    private static final int ON_PREVIEW_READY_FOCUS_PRIORITY    = 1;
    private static final int ON_FACE_LOST_FOCUS_PRIORITY        = 2;
    private static final int ON_FACE_DETECTED_FOCUS_PRIORITY    = 3;
    public static final int ON_TOUCH_FOCUS_PRIORITY             = 4;

    /**
     * These values are in milliseconds. The touch lock and face interval are defaults that the
     * Builder can override. The one-second face-lost wait is fixed.
     */
    private static final long DEFAULT_LOCK_ON_TOUCH_FOCUS_DURATION = 3000L;
    private static final long DEFAULT_ON_FACE_DETECTED_INTERVAL = 5000L;
    private static final long DEFAULT_ON_FACE_DETECTED_LOST_INTERVAL = 1000L;

    /**
     * A face counts as moved when its left or top edge shifts by more than this fraction of the
     * focus area. With a 200 by 200 area the threshold is 120 pixels on either axis.
     */
    private static final float FACE_RECT_OFFSET_RATIO = 0.6f;

    /**
     * Identifies the delayed unlock message on mMainHandler, so lockFocus can remove a pending one
     * before scheduling the next.
     */
    private static final int MSG_UNLOCK_FOCUS = 23424;

    /**
     * Set by bindServer. onCameraBuild reads it through getNodesServer and would dereference null
     * if bindServer had not run first.
     */
    private NodesServer mNodesServer;

    /**
     * Both are assigned together in onCameraOpenSuccess. autoFocus and autoMetering test only
     * mCameraInfo for null before using mCamera, relying on that pairing.
     */
    private BaseCamera mCamera;
    private BaseCamera.CameraInfo mCameraInfo;

    /**
     * When false, autoFocus and autoMetering refuse every priority. The lock and any FocusView
     * callbacks are left as they are.
     */
    private boolean mEnabled = true;

    /**
     * Set in lockFocus and cleared in unlockFocus, both synchronized on this. It only blocks
     * requests whose priority is below mPriority.
     */
    private final AtomicBoolean mLockFocus = new AtomicBoolean(false); // 是否锁对焦

    /**
     * Surface coordinates passed to the camera with every request. mDisplayRect gives the centre
     * and the base for normalising points. mFocusViewRect is the square handed to the FocusView.
     */
    private final Rect mSurfaceRect = new Rect();
    private final Rect mDisplayRect = new Rect();
    private final Rect mFocusViewRect = new Rect();

    private FocusView mFocusView;
    /**
     * Priority of the last accepted request. It starts at 0, so the first request of any priority
     * passes.
     */
    private int mPriority = 0;

    @NonNull
    private String mOnPreviewReadyAction = Action.NONE;
    private boolean mShowFocusViewOnPreviewReady = true;
    private boolean mOnPreviewReadyFocusEnabled = true;

    @NonNull
    private String mOnFaceDetectedAction = Action.NONE;
    private boolean mShowFocusViewOnFaceDetected = false;
    private final Rect mLastFaceRect = new Rect();
    /**
     * Long.MIN_VALUE means no face action is waiting for a face-lost follow-up.
     */
    private long mLastFaceDetectedTime = Long.MIN_VALUE;

    @NonNull
    private String mOnTouchAction = Action.FOCUS_AND_METERING;
    private boolean mShowFocusViewOnTouch = true;
    private boolean mOnTouchFocusEnabled = true;

    private boolean mCallbackOnFaceLost = false;
    private boolean mFrontCameraOpened = true;
    /**
     * Written on the main thread by the success and failure callbacks and read through
     * isFocusSuccess.
     */
    private boolean mFocusSuccess;
    private long mLockOnTouchFocusDuration = DEFAULT_LOCK_ON_TOUCH_FOCUS_DURATION;
    private long mOnFaceDetectedInterval = DEFAULT_ON_FACE_DETECTED_INTERVAL;
    /**
     * Copied from the last accepted autoFocus call. The start, success, failure and reset
     * callbacks reach the FocusView only while it is true.
     */
    private boolean mShowFocusView;
    /**
     * Set when a start was forwarded, so a later cancel still reaches the FocusView even if
     * mShowFocusView has since turned false.
     */
    private boolean mFocusViewStart;

    /**
     * Last focus point in 0 to 1 units of the display rect, rotated by the device orientation.
     */
    private final PointF mFocusPointOnPicture = new PointF(0.0f, 0.0f);
    /**
     * Set by every accepted autoFocus and cleared when onFaceDetected decides to act. onFaceLost
     * does nothing while it is true.
     */
    private boolean mLastAutoFocusDone;
    /**
     * Wall-clock time of the last accepted autoFocus. onFaceDetected compares it with
     * mOnFaceDetectedInterval to throttle face-driven requests.
     */
    private long mLastAutoFocusTime;
    /**
     * Rotation in degrees, as passed to Matrix.setRotate in updateFocusPointOnPicture.
     */
    private int mFormatDeviceOrientation;
    /**
     * True once a zero-size metering request reached the camera. Further zero-size requests then
     * return early until a sized one clears it.
     */
    private boolean mLastMeteringNull;
    /**
     * Bound to the main looper with this as callback. The unlock message and every posted
     * FocusView callback therefore run on the main thread, whichever thread built the manager.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * View id looked up in onViewCreated. The two sizes are the pixel width and height of the
     * block centred on each focus or metering point.
     */
    @IdRes private int mFocusViewId;
    private int mFocusAreaWidth;
    private int mFocusAreaHeight;

    /**
     * 选择对焦的类型，对应着用户选择对焦点后出现的对焦动作。
     */
    @Keep
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action{
        /**
         * The values are matched with String.equals. FOCUS_ONLY enables only the focus flag,
         * METERING_ONLY only the metering flag, and FOCUS_AND_METERING both.
         */
        String NONE = "NONE"; // 无动作
        String FOCUS_ONLY = "FOCUS_ONLY"; // 聚焦动作
        String METERING_ONLY = "METERING_ONLY"; // 测光动作
        String FOCUS_AND_METERING = "FOCUS_AND_METERING"; // 前面两个动作的集合
    }

    /**
     * 相机UI需实现的控制接口，显示聚焦焦点的控件。
     * 方法在主线程执行，请勿在方法中执行耗时操作。
     */
    @Keep
    public interface FocusView {
        /**
         * The manager passes its single mFocusViewRect instance each time, and the next accepted
         * request overwrites it.
         */
        void onAutoFocusStart(@NonNull Rect rect);

        void onAutoFocusSuccess(@NonNull Rect rect);

        void onAutoFocusFailed(@NonNull Rect focusViewRect);

        /**
         * Forwarded when a start had been shown or while focus-view display is on.
         */
        void onAutoFocusCanceled();

        /**
         * 重置对焦UI。
         *
         * @param rect UI大小
         * @param isOnPreviewReadyFocus 是否在onPreviewReady时聚焦
         */
        void onAutoFocusReset(@NonNull Rect rect, boolean isOnPreviewReadyFocus);
    }

    /**
     * Builder 对象。
     */
    @Keep
    public static class Builder {
        /**
         * Defaults match the manager's own field defaults. The constructor copies every value, so
         * editing the Builder after build does not affect the manager.
         */
        @IdRes private int mFocusViewId;
        private int mFocusAreaWidth;
        private int mFocusAreaHeight;
        @NonNull
        private String mOnPreviewReadyAction = Action.NONE;
        private boolean mShowFocusViewOnPreviewReady = true;
        @NonNull
        private String mOnFaceDetectedAction = Action.NONE;
        private boolean mShowFocusViewOnFaceDetected = false;
        @NonNull
        private String mOnTouchAction = Action.FOCUS_AND_METERING;
        private boolean mShowFocusViewOnTouch = true;
        private long mLockOnTouchFocusDuration = DEFAULT_LOCK_ON_TOUCH_FOCUS_DURATION;
        private long mOnFaceDetectedInterval = DEFAULT_ON_FACE_DETECTED_INTERVAL;

        /**
         * Builder of CameraFocusManager.
         */
        public Builder(int focusAreaWidth,
                int focusAreaHeight) {
            // Pixel size of the focus and metering block. The manager offers no setter, so it
            // stays fixed after build.
            mFocusAreaWidth = focusAreaWidth;
            mFocusAreaHeight = focusAreaHeight;
        }

        /**
         * 构建CameraFocusManager。
         */
        public CameraFocusManager build() {
            return new CameraFocusManager(this);
        }

        /**
         * @param id {@link FocusView}
         */
        public Builder setFocusView(@IdRes int id) {
            // If this is never called the id stays 0, and onViewCreated looks that id up.
            mFocusViewId = id;
            return this;
        }

        /**
         * @param duration lock duration after touch focus, in milliseconds
         * @see #setOnTouchAction(String, boolean)
         */
        public Builder setLockOnTouchFocusDuration(long duration) {
            mLockOnTouchFocusDuration = duration;
            return this;
        }

        /**
         * @param action             {@link Action}
         * @param showFocusViewOnFaceDetected Face detected, show focus view on callback.
         */
        public Builder setOnFaceDetectedAction(
                @Action @NonNull String action, boolean showFocusViewOnFaceDetected ) {
            mOnFaceDetectedAction = action;
            mShowFocusViewOnFaceDetected = showFocusViewOnFaceDetected;
            return this;
        }

        /**
         * @param interval {@link #setOnFaceDetectedAction(String, boolean)}
         */
        public Builder setOnFaceDetectedInterval(long interval) {
            mOnFaceDetectedInterval = interval;
            return this;
        }

        /**
         * @param action             {@link Action}
         * @param showFocusViewOnPreviewReady Preview ready, show focus view on callback.
         */
        public Builder setOnPreviewReadyAction(
                @Action String action, boolean showFocusViewOnPreviewReady) {
            mOnPreviewReadyAction = action;
            mShowFocusViewOnPreviewReady = showFocusViewOnPreviewReady;
            return this;
        }

        /**
         * @param action             {@link Action}
         * @param showFocusViewOnTouch On touch focus, show focus view on callback.
         */
        public Builder setOnTouchAction(@Action @NonNull String action, boolean showFocusViewOnTouch) {
            mOnTouchAction = action;
            mShowFocusViewOnTouch = showFocusViewOnTouch;
            return this;
        }
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private CameraFocusManager(Builder builder) {
        mFocusViewId = builder.mFocusViewId;
        mFocusAreaWidth = builder.mFocusAreaWidth;
        mFocusAreaHeight = builder.mFocusAreaHeight;
        mOnPreviewReadyAction = builder.mOnPreviewReadyAction;
        mShowFocusViewOnPreviewReady = builder.mShowFocusViewOnPreviewReady;
        mOnFaceDetectedAction = builder.mOnFaceDetectedAction;
        mShowFocusViewOnFaceDetected = builder.mShowFocusViewOnFaceDetected;
        mOnTouchAction = builder.mOnTouchAction;
        mShowFocusViewOnTouch = builder.mShowFocusViewOnTouch;
        mLockOnTouchFocusDuration = builder.mLockOnTouchFocusDuration;
        mOnFaceDetectedInterval = builder.mOnFaceDetectedInterval;
    }

    /**
     * Delay in milliseconds before the first-frame centre focus. Every branch yields 300, so the
     * delay is 300 ms on all boards.
     */
    private int adapterPostDelayed() {
        int postDelayed = 0;
        if ("msm8994".equalsIgnoreCase(Build.BOARD) && "Xiaomi"
                .equalsIgnoreCase(Build.MANUFACTURER)) {
            postDelayed = 300;
        } else if ("msm8916".equalsIgnoreCase(Build.BOARD)) {
            postDelayed = "motorola".equalsIgnoreCase(Build.MANUFACTURER) ? 300 : 300;
        } else {
            postDelayed = 300;
        }
        return postDelayed;
    }

    /**
     * Removing a pending unlock first restarts the timer. With a 3000 ms lock, a second call 2 s
     * in keeps the lock until 3 s after that call, not 1 s later.
     */
    private synchronized void lockFocus(long millis) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "Lock focus: " + millis);
        }
        mLockFocus.set(true);
        mMainHandler.removeMessages(MSG_UNLOCK_FOCUS);
        mMainHandler.sendEmptyMessageDelayed(MSG_UNLOCK_FOCUS, millis);
    }

    /**
     * Decides on the detector thread whether to act, then posts metering to the camera handler
     * thread.
     */
    @WorkerThread
    private void onFaceDetected(final List<RectF> faces) {
        if (Action.NONE.equals(mOnFaceDetectedAction)) {
            return;
        }
        // Only the first face is used, and an empty list throws here, so callers must pass at
        // least one face.
        final RectF face = faces.get(0);
        int deltaX = (int) Math.abs(face.left - mLastFaceRect.left);
        int deltaY = (int) Math.abs(face.top - mLastFaceRect.top);
        boolean isMove = deltaX > FACE_RECT_OFFSET_RATIO * mFocusAreaWidth
                || deltaY > FACE_RECT_OFFSET_RATIO * mFocusAreaHeight;
        boolean isFirst = mLastFaceRect.isEmpty();
        final long now = System.currentTimeMillis();
        // Measured from the last accepted autoFocus, not from the last face action.
        boolean ignore = now - mLastAutoFocusTime <= mOnFaceDetectedInterval;
        // While face priority is current and a face was seen before, this reduces to: skip if
        // within the interval, or if the face has not moved and no autoFocus ran since. Example
        // with interval 5000: an autoFocus 2 s ago skips any face. At 6 s, a 150-pixel move on a
        // 200 area proceeds.
        if (mPriority == ON_FACE_DETECTED_FOCUS_PRIORITY
                && (!isMove || ignore) && !isFirst && (!mLastAutoFocusDone || ignore)) {
            return;
        }
        // Cleared before posting, so a following onFaceLost can act. This happens even for
        // FOCUS_ONLY, whose posted task sends nothing.
        mLastAutoFocusDone = false;
        Handler cameraHandler = mCamera.getHandler();
        // Without a camera handler the face is dropped, but the flag above stays cleared.
        if (cameraHandler == null) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "getCameraHandler is null!");
            }
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                // Faces only ever trigger metering, sent at face priority and centred on the face
                // with the focus-area size. FOCUS_ONLY sends no request.
                if (Action.METERING_ONLY.equals(mOnFaceDetectedAction)
                        || Action.FOCUS_AND_METERING.equals(mOnFaceDetectedAction)) {
                    int x = (int) face.centerX();
                    int y = (int) face.centerY();
                    autoMetering(ON_FACE_DETECTED_FOCUS_PRIORITY, x, y, mFocusAreaWidth, mFocusAreaHeight);
                    // Float edges are truncated to ints. The rect is recorded after metering was
                    // attempted, even if autoMetering refused it.
                    mLastFaceRect.set((int) face.left, (int) face.top, (int) face.right,
                            (int) face.bottom);
                    mLastFaceDetectedTime = now;
                }
            }
        });
    }

    /**
     * Sends one zero-size metering request at face-lost priority. It needs at least 1000 ms since
     * the last face action and no autoFocus since then. Example: face metered at t=0, lost at
     * t=400 returns early; lost at t=1200 proceeds.
     */
    @WorkerThread
    private void onFaceLost() {
        if (mLastAutoFocusDone) {
            return;
        }
        // The sentinel test short-circuits, so the subtraction never runs on Long.MIN_VALUE.
        if (mLastFaceDetectedTime == Long.MIN_VALUE || System.currentTimeMillis()
                - mLastFaceDetectedTime < DEFAULT_ON_FACE_DETECTED_LOST_INTERVAL) {
            return;
        }
        // Resetting here means at most one face-lost request follows each face action.
        mLastFaceDetectedTime = Long.MIN_VALUE;
        mCallbackOnFaceLost = false;
        Handler cameraHandler = mCamera.getHandler();
        if (cameraHandler == null) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "getCameraHandler is null!");
            }
            return;
        }
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                // Emptying the rect makes the next detected face count as first, which bypasses
                // the throttle.
                mLastFaceRect.setEmpty();
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(TAG, "Try to focus on face lost.");
                }
                // Zero width and height select autoMetering's reset branch.
                autoMetering(ON_FACE_LOST_FOCUS_PRIORITY, 0, 0, 0, 0);
            }
        });
    }

    /**
     * Leaves mPriority alone. After unlocking, a lower-priority request passes the check and
     * replaces the stored priority.
     */
    private synchronized void unlockFocus() {
        if (mLockFocus.get()) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "Unlock focus.");
            }
            mLockFocus.set(false);
        }
    }

    /**
     * Converts a view point to fractions of the display rect, then rotates about the centre.
     * Example: the display's top-left (0,0) at 90 degrees becomes (1,0). The centre stays
     * (0.5,0.5) at any angle.
     */
    private void updateFocusPointOnPicture(int x, int y) {
        float[] mappedPoints = new float[]{
                (x - mDisplayRect.left) / (float) mDisplayRect.width(),
                (y - mDisplayRect.top) / (float) mDisplayRect.height()
        };
        int rotation = mFormatDeviceOrientation;
        Matrix matrix = new Matrix();
        matrix.setRotate((float)rotation, 0.5f, 0.5f);
        matrix.mapPoints(mappedPoints);
        mFocusPointOnPicture.set(mappedPoints[0], mappedPoints[1]);
    }

    /**
     * Integer halving drops an odd pixel, so a 201-wide area gives a 200-wide rect. Example: a 200
     * by 200 area at (500,800) gives (400,700,600,900). The rect is not clamped to the view.
     */
    private void updateViewFocusArea(int x, int y) {
        int halfBlockWidth = mFocusAreaWidth / 2;
        int halfBlockHeight = mFocusAreaHeight / 2;
        mFocusViewRect.left = x - halfBlockWidth;
        mFocusViewRect.top = y - halfBlockHeight;
        mFocusViewRect.right = x + halfBlockWidth;
        mFocusViewRect.bottom = y + halfBlockHeight;
    }

    @Override
    public void afterAspectRatioChanged(@NonNull BaseCamera.AspectRatio ratio) {
    }

    @Override
    public void afterCameraStartPreview() {
    }

    @Override
    public void afterCameraStopPreview() {
    }

    @Override
    public void afterCaptureFrame() {
    }

    @Override
    public void afterSwitchCamera() {
    }

    /**
     * 自动聚焦的接口。提供聚焦的范围和优先级
     *
     * @param priority      优先级，不低于当前的优先级或对焦未锁定时才能对焦
     * @param x             聚焦范围中心点的x坐标，以View的左上角为原点
     * @param y             聚焦范围中心点的y坐标
     * @param w             聚焦范围的宽，单位是像素
     * @param h             聚焦范围的高，单位是像素
     * @param focusEnabled  启用聚焦动作
     * @param meteringEnabled 启用测光动作
     * @param showFocusView 显示focus view的动画
     * @return 启动{@link #autoFocus(int, int, int, int, int, boolean, boolean, boolean)}成功返回True，否则False
     */
    public synchronized boolean autoFocus(int priority, int x, int y, int w, int h, boolean focusEnabled,
            boolean meteringEnabled, boolean showFocusView) {
        // Also refused when isZslSupported() is false. A lower priority is refused only while
        // locked. Example: after a tap locks for 3000 ms, focusCenter at priority 1 returns false
        // until MSG_UNLOCK_FOCUS arrives.
        if (mCameraInfo == null || !mEnabled || !mCamera.isZslSupported()
                || priority < mPriority && mLockFocus.get()) {
            return false;
        }
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "autoFocus() called with: priority = [" + priority + "], viewX = [" + x
                    + "], viewY = [" + y + "], width = [" + w + "], height = [" + h + "], setFocusArea = ["
                    + focusEnabled + "], setMeteringArea = [" + meteringEnabled
                    + "], showFocusView = [" + showFocusView + "]");
        }
        // Any accepted request clears the lock. onTap locks again only after this returns true.
        unlockFocus();

        mPriority = priority;
        // Without showFocusView the square keeps its old position, and mShowFocusView then
        // silences the FocusView callbacks.
        if (showFocusView) {
            updateViewFocusArea(x, y);
        }
        mShowFocusView = showFocusView;
        // The picture point is updated on every accepted request, even with focus disabled.
        updateFocusPointOnPicture(x, y);
        mCamera.startTouchFocus(x, y, mSurfaceRect, w, h, focusEnabled, meteringEnabled);
        // These two stamps drive the throttling in onFaceDetected and the early return in
        // onFaceLost.
        mLastAutoFocusTime = System.currentTimeMillis();
        mLastAutoFocusDone = true;
        return true;
    }

    /**
     * 只有测光的接口。提供测光的范围和优先级
     */
    public synchronized boolean autoMetering(int priority, int x, int y, int w, int h) {
        // Same gate as autoFocus, but this path neither clears the lock nor stamps the autofocus
        // time.
        if (mCameraInfo == null || !mEnabled || !mCamera.isZslSupported()
                || priority < mPriority && mLockFocus.get()) {
            return false;
        }
        // A zero-size request reaches the camera once. Repeats return true without a camera call,
        // and this branch leaves mPriority unchanged.
        if (w == 0 && h == 0) {
            if (mLastMeteringNull) {
                return true;
            }
            mLastMeteringNull = true;
            mCamera.startTouchMetering(x, y, mSurfaceRect, w, h, true);
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "autoMetering null");
            }
        } else {
            // A sized request re-arms the zero-size branch and takes over the priority.
            mLastMeteringNull = false;
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "autoMetering ");
            }
            mPriority = priority;
            mCamera.startTouchMetering(x, y, mSurfaceRect, w, h, false);
        }
        return true;
    }

    @Override
    public void beforeAspectRatioChanged(@NonNull BaseCamera.AspectRatio oldRatio,
            @NonNull BaseCamera.AspectRatio newRatio) {
    }

    @Override
    public void beforeCameraStartPreview(BaseCamera.CameraInfo info) {
    }

    @Override
    public void beforeCameraStopPreview() {
    }

    @Override
    public void beforeCaptureFrame() {
    }

    @Override
    public void beforeSwitchCamera() {
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        mNodesServer = nodesServer;
    }

    /**
     * 触发聚焦行为。请在主线程调用。
     */
    @MainThread
    public void focusCenter() {
        // Uses the centre of the display rect at the lowest priority with the preview-ready action
        // flags. It does not check for NONE itself; onFirstFrameAvailable does.
        int w = mFocusAreaWidth;
        int h = mFocusAreaHeight;
        int x = mDisplayRect.centerX();
        int y = mDisplayRect.centerY();
        boolean focusEnabled =
                Action.FOCUS_ONLY.equals(mOnPreviewReadyAction) || Action.FOCUS_AND_METERING
                        .equals(mOnPreviewReadyAction);
        boolean meeringEnabled =
                Action.METERING_ONLY.equals(mOnPreviewReadyAction) || Action.FOCUS_AND_METERING
                        .equals(mOnPreviewReadyAction);
        if (autoFocus(ON_PREVIEW_READY_FOCUS_PRIORITY, x, y, w, h, focusEnabled, meeringEnabled,
                mShowFocusViewOnPreviewReady)) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "Try to focus on preview ready.");
            }
        }
    }

    @NonNull
    public PointF getFocusPointOnPicture() {
        // Returns the live instance that each accepted request overwrites, so callers needing a
        // snapshot should copy it.
        return mFocusPointOnPicture;
    }

    public long getLockOnTouchFocusDuration() {
        return mLockOnTouchFocusDuration;
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    public long getOnFaceDetectedInterval() {
        return mOnFaceDetectedInterval;
    }

    @Override
    public synchronized boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UNLOCK_FOCUS:
                unlockFocus();
                break;
            default:
                break;
        }
        return false;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public boolean isFocusSuccess() {
        return mFocusSuccess;
    }

    public boolean isOnPreviewReadyFocusEnabled() {
        return mOnPreviewReadyFocusEnabled;
    }

    public boolean isOnTouchFocusEnabled() {
        return mOnTouchFocusEnabled;
    }

    @Override
    public void onAutoFocusCanceled(@NonNull BaseCamera camera) {
        // Clearing mFocusViewStart stops a second cancel being forwarded unless display is still
        // on.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFocusView == null) {
                    return;
                }
                if (mShowFocusView || mFocusViewStart) {
                    mFocusViewStart = false;
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled(TAG, "Callback FocusView.onAutoFocusCanceled()");
                    }
                    mFocusView.onAutoFocusCanceled();
                }
            }
        });
    }

    @Override
    public void onAutoFocusFailed(@NonNull BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Recorded before the null check, so isFocusSuccess reflects outcomes even without
                // a FocusView.
                mFocusSuccess = false;
                if (mFocusView == null) {
                    return;
                }
                if (mShowFocusView) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled(TAG, "Callback FocusView.onAutoFocusFailed()");
                    }
                    mFocusView.onAutoFocusFailed(mFocusViewRect);
                }
            }
        });
    }

    @Override
    public void onAutoFocusStart(@NonNull BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFocusView == null) {
                    return;
                }
                if (mShowFocusView) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled(TAG, "Callback FocusView.onAutoFocusStart()");
                    }
                    // Remembered so a cancel can still close the animation that was started.
                    mFocusViewStart = true;
                    mFocusView.onAutoFocusStart(mFocusViewRect);
                }
            }
        });
    }

    @Override
    public void onAutoFocusSuccess(@NonNull BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mFocusSuccess = true;
                if (mFocusView == null) {
                    return;
                }
                if (mShowFocusView) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled(TAG, "Callback FocusView.onAutoFocusSuccess()");
                    }
                    mFocusView.onAutoFocusSuccess(mFocusViewRect);
                }
            }
        });
    }

    @Override
    public void onCameraBuild(@Nullable BaseCamera camera) {
        boolean foundFocusExposureNode = false;
        // Every receiver is checked. When none implements NodeFocusExposureReceiver, the default
        // node is added, and later builds then find it.
        ArrayList nodeList = getNodesServer().getReceivers();
        for (int i = 0; i < nodeList.size(); ++i) {
            if (nodeList.get(i) instanceof NodeFocusExposureReceiver) {
                foundFocusExposureNode = true;
            }
        }
        if (foundFocusExposureNode) {
            return;
        }
        getNodesServer().addNode(new DefaultManualFocusExposure());
    }

    @Override
    public void onCameraClosed() {
    }

    @Override
    public void onCameraError(String message) {
    }

    @Override
    public void onCameraOpenFailed(String status) {
    }

    @Override
    public void onCameraOpenSuccess(@NonNull BaseCamera baseCamera, @NonNull BaseCamera.CameraInfo info) {
        mCamera = baseCamera;
        mCameraInfo = info;
        // The other two assignments are what autoFocus and autoMetering need to accept requests.
        mFrontCameraOpened = baseCamera.isRecording();
    }

    @Override
    public void onCancel(PointF point, MotionEvent motionEvent) {
    }

    @Override
    public void onCreate(CameraContainer cameraContainer, Bundle bundle) {

    }

    @Override
    public void onDestroy(CameraContainer cameraContainer) {

    }

    @Override
    public void onDeviceFormatOrientationChanged(int orientation) {
        // Kept for the next updateFocusPointOnPicture and not applied to the stored point.
        mFormatDeviceOrientation = orientation;
    }

    @Override
    public void onDeviceOrientationChanged(int orientation) {
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent, MotionEvent motionEvent2,
            MotionEvent motionEvent3) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onFirstFrameAvailable() {
        // Flags are checked when scheduling. focusCenter reads the action again when it runs after
        // the delay.
        if (Action.NONE.equals(mOnPreviewReadyAction) || !mOnPreviewReadyFocusEnabled) {
            return;
        }
        mMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                focusCenter();
            }
        }, adapterPostDelayed());
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromBottomToTop(MotionEvent motionEvent, MotionEvent motionEvent2,
            float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromLeftToRight(MotionEvent motionEvent, MotionEvent motionEvent2,
            float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromRightToLeft(MotionEvent motionEvent, MotionEvent motionEvent2,
            float v, float v1) {
        return false;
    }

    @Override
    public boolean onFlingFromTopToBottom(MotionEvent motionEvent, MotionEvent motionEvent2,
            float v, float v1) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onLongPressUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMajorFingerDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMajorFingerUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMajorScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v,
            float v1) {
        return false;
    }

    @Override
    public boolean onMinorFingerDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMinorFingerUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onPause(CameraContainer cameraContainer) {

    }

    @Override
    public void onPinch(float f) {
    }

    @Override
    public boolean onPinchBegin() {
        return false;
    }

    @Override
    public void onPinchEnd() {
    }

    @Override
    public void onResetAutoFocus(@NonNull @NotNull BaseCamera camera) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mFocusView == null) {
                    return;
                }
                if (mShowFocusView) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled(TAG, "Callback FocusView.onResetAutoFocus()");
                    }
                    // Recentres the square on the display. The flag is true only when the last
                    // accepted request was preview-ready priority.
                    int x = mDisplayRect.centerX();
                    int y = mDisplayRect.centerY();
                    updateViewFocusArea(x, y);
                    mFocusView.onAutoFocusReset(mFocusViewRect,
                            mPriority == ON_PREVIEW_READY_FOCUS_PRIORITY);
                }
            }
        });
    }

    @Override
    public void onResume(CameraContainer cameraContainer) {

    }

    @Override
    public void onSaveInstanceState(CameraContainer cameraContainer, Bundle bundle) {

    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public void onSingleTap(MotionEvent motionEvent, MotionEvent motionEvent2, boolean b) {
    }

    @Override
    public void onStart(CameraContainer cameraContainer) {

    }

    @Override
    public void onStop(CameraContainer cameraContainer) {

    }

    @Override
    public boolean onTap(MotionEvent motionEvent, MotionEvent motionEvent2, boolean b) {
        // A false third argument is ignored. Every path returns false, so the gesture is never
        // consumed here.
        if (Action.NONE.equals(mOnTouchAction) || !mOnTouchFocusEnabled || !b) {
            return false;
        }
        // View coordinates are truncated to ints and passed unconverted to autoFocus.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int w = mFocusAreaWidth;
        int h = mFocusAreaHeight;
        boolean focusEnabled = Action.FOCUS_ONLY.equals(mOnTouchAction)
                || Action.FOCUS_AND_METERING.equals(mOnTouchAction);
        boolean meterEnabled = Action.METERING_ONLY.equals(mOnTouchAction)
                || Action.FOCUS_AND_METERING.equals(mOnTouchAction);
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "Try to focus on touch.");
        }
        // The lock is taken only when the request is accepted, so a refused tap leaves any
        // existing lock running.
        if (autoFocus(ON_TOUCH_FOCUS_PRIORITY, x, y, w, h, focusEnabled, meterEnabled,
                mShowFocusViewOnTouch)) {
            lockFocus(mLockOnTouchFocusDuration);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onValidRectChange(RectF validRectF, boolean displayRectChanged,
            Rect displayRect, boolean surfaceRectChanged, Rect surfaceRect) {
        // Only rects flagged as changed are copied; the other keeps its last value.
        if (displayRectChanged) {
            mDisplayRect.set(displayRect);
        }
        if (surfaceRectChanged) {
            mSurfaceRect.set(surfaceRect);
        }
    }

    @Override
    public void onViewCreated(@NonNull CameraContainer cameraContainer, Bundle bundle) {
        // The cast throws ClassCastException if the found view does not implement FocusView.
        mFocusView = (FocusView) cameraContainer.findView(mFocusViewId);
    }

    public synchronized void resetLockFocus() {
        // Restarts the lock timer without focusing and without changing mPriority.
        lockFocus(mLockOnTouchFocusDuration);
    }

    /**
     * Enable or disable focus and metering.
     *
     * @param enabled Enable or disable.
     */
    public void setEnabled(boolean enabled) {
        // Does not touch a held lock or a pending unlock.
        mEnabled = enabled;
    }

    /**
     * Duration to lock focus after touch focus.
     */
    public void setLockOnTouchFocusDuration(long duration) {
        // Applies to the next tap or resetLockFocus, not to a lock already running.
        mLockOnTouchFocusDuration = duration;
    }

    /**
     * @param action             {@link Action}
     * @param showFocusViewOnFaceDetected Face detected, show focus view on callback.
     */
    public void setOnFaceDetectedAction(
            @Action @NonNull String action, boolean showFocusViewOnFaceDetected) {
        mOnFaceDetectedAction = action;
        mShowFocusViewOnFaceDetected = showFocusViewOnFaceDetected;
    }

    /**
     * Minimum interval between focus actions triggered by face detection.
     */
    public void setOnFaceDetectedInterval(long interval) {
        // Read on the next onFaceDetected call.
        mOnFaceDetectedInterval = interval;
    }

    /**
     * Action on preview ready.
     *
     * @param action             {@link Action}
     * @param showFocusViewOnPreviewReady Preview ready, show focus view on callback.
     */
    public void setOnPreviewReadyAction(@Action String action, boolean showFocusViewOnPreviewReady) {
        mOnPreviewReadyAction = action;
        mShowFocusViewOnPreviewReady = showFocusViewOnPreviewReady;
    }

    /**
     * Checked only in onFirstFrameAvailable, so an already scheduled centre focus still runs.
     */
    public void setOnPreviewReadyFocusEnabled(boolean enabled) {
        mOnPreviewReadyFocusEnabled = enabled;
    }

    /**
     * @param action             {@link Action}
     * @param showFocusViewOnTouch On touch focus, show focus view on callback.
     */
    public void setOnTouchAction(@Action @NonNull String action, boolean showFocusViewOnTouch) {
        mOnTouchAction = action;
        mShowFocusViewOnTouch = showFocusViewOnTouch;
    }

    /**
     * Enable or disable on touch screen focus action.
     */
    public void setOnTouchFocusEnabled(boolean enabled) {
        // Checked at the start of onTap.
        mOnTouchFocusEnabled = enabled;
    }
}
