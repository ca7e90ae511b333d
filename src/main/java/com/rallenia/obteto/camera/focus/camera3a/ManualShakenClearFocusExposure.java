/*
 * Implements tap-to-focus and tap-to-meter for a camera, and clears a successful tap focus when
 * the phone or a face moves. A tap converts view coordinates into focus and metering areas, then
 * posts the work to the camera thread. That work remembers the current focus mode, switches to
 * AUTO and triggers autofocus. A successful focus sets mIsInLastTriggerFocus; after that, a
 * movement reading or onFaceMove posts one resetAutoFocus. The reset restores the remembered mode
 * and clears the areas. Preview start and stop turn the movement detector on and off, and closing
 * the camera clears all remembered state.
 */
package com.rallenia.obteto.camera.focus.camera3a;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.focus.detector.MovementDetector;
import com.rallenia.obteto.camera.preview.arch.annotation.CameraThread;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 手动点击对焦策略，手机移动或人脸移动时重置对焦
 */
@Keep
public class ManualShakenClearFocusExposure extends BaseFocusExposure
        implements ManualFaceFocusExposure.FaceMoveListener {
    private static final String TAG = "ShakenClearFocusExposureOne";
    // 对焦成功后的保持时间，期间轻微移动不会重置对焦
    private static final int AF_HOLD_MILLIS = 2000;
    /**
     * Built in the constructor with a move threshold of 0.299, started after preview starts and
     * stopped when preview stops or the camera closes.
     */
    private MovementDetector mMovementDetector;

    // 改变这个变量要注意线程
    private boolean mIsFocusing;

    // 进入 preview 的话就会处理
    private boolean mIsPreviewing = false;
    /**
     * True when the last tap carried focus areas; resetAutoFocus uses it to decide whether to
     * restore the focus mode or only clear metering.
     */
    private boolean mResetFocusState = true;
    /**
     * Focus mode that was active before the tap, restored on reset; null until a tap runs, and
     * while it is null resetAutoFocus does nothing.
     */
    private String mLastFocusMode;
    /**
     * Read and written on the camera handler; while true, tap metering is dropped and metering
     * areas are stripped from tap focus.
     */
    private boolean mLockAE;
    /**
     * Set on focus success and cleared by resetAutoFocus, so a successful focus can be reset only
     * once.
     */
    private volatile boolean mIsInLastTriggerFocus;
    /**
     * Set on the caller's thread before a reset is posted and cleared in that runnable's finally,
     * so at most one reset is pending.
     */
    private volatile boolean mResetFocusing;
    /**
     * Stays -1 until the first success, so the elapsed time is then huge and the hold window never
     * applies.
     */
    private long mLastFocusSuccessTime = -1;
    private NodesServer mNodesServer;

    // 手机移动监听，移动时检查是否需要重置对焦
    private MovementDetector.MovementDetectorListener mMovementDetectorListener = new WeakMovementDetectorListener(this);

    public static class WeakMovementDetectorListener
            implements MovementDetector.MovementDetectorListener {
        /**
         * Raw reference, so onPhoneMove has to cast what get() returns.
         */
        public WeakReference exposureRef; // 弱引用

        public WeakMovementDetectorListener(ManualShakenClearFocusExposure exposure) {
            this.exposureRef = new WeakReference(exposure);
        }

        @Override
        public void onPhoneMove(float value) {
            // Null once this exposure object has been collected; the movement is then dropped.
            ManualShakenClearFocusExposure expoSure = (ManualShakenClearFocusExposure) this.exposureRef.get();
            if (null != expoSure) {
                expoSure.onPhoneShakeCheckFocusState(value);
            }
        }

        @Override
        public void onPhoneStationary() {
        }
    }

    @Override
    public void afterCameraStartPreview() {
        super.afterCameraStartPreview();
        // doAutoFocusAction checks this flag, so a tap before preview starts is logged and
        // ignored.
        mIsPreviewing = true;

        // 开始侦测 可能运动摇晃进行判断
        start();
    }

    @Override
    public void afterCameraStopPreview() {
        super.afterCameraStopPreview();
        mIsPreviewing = false;
        // Stopping the detector means no movement resets are posted while preview is stopped.
        stop();
    }

    @Override
    public void autoFocus(final int viewX, final int viewY, final Rect meteringRect,
                          final int focusRadius, final int meteringRadius,
                          final boolean autoFocus, final boolean autoExposure) {
        BaseCamera v2Camera = this.mCamera;
        BaseCamera.CameraInfo cameraInfo = this.mCameraInfo;
        // Checked before posting; the posted runnable reads mCameraInfo again when it runs.
        if (cameraInfo == null || v2Camera == null) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                List<BaseCamera.Area> focusAreas = null;
                List<BaseCamera.Area> meteringAreas = null;

                if (autoFocus) {
                    // 计算要对焦的区域
                    focusAreas = calculateFocusMeteringAreas(viewX - meteringRect.left, viewY - meteringRect.top,
                            meteringRect, focusRadius / 2, meteringRadius / 2, 1, mCameraInfo);
                }

                if (autoExposure) {
                    // 计算要测光的区域
                    meteringAreas = calculateFocusMeteringAreas(viewX - meteringRect.left, viewY - meteringRect.top,
                            meteringRect, (int) (focusRadius / 2 * 1.5f), (int) (meteringRadius / 2 * 1.5f), 1,
                            mCameraInfo);
                }

                // A disabled area type stays null here and is treated as not requested.
                doAutoFocusAction(focusAreas, meteringAreas);
            }
        });
    }

    private void autoMetering(BaseCamera.CameraInfo cameraInfo, @Nullable List<BaseCamera.Area> meteringAreas) {
        // Nothing is done when metering is unsupported. Null areas clear metering back to the
        // device default.
        if (!cameraInfo.isMeteringSupported()) {
            return;
        }
        try {
            // Only the metering arguments are enabled; the result is only logged.
            boolean triggerMetering = callUpdateFocusAndExposureParameters(false, false, null,
                    true, meteringAreas, false, null);
            if (Logger.isLoggable()) Logger.error(TAG, "trigger auto metering is " + triggerMetering);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void autoMetering(int viewX, int viewY, Rect meteringRect, int meteringRadius, int diaphragmOffset,
                             boolean isForceCenter) {
        BaseCamera v2Camera = this.mCamera;
        if (null == v2Camera) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // Read again on the camera thread, because the camera info may have been cleared
                // after posting.
                final BaseCamera.CameraInfo info = mCameraInfo;
                if (info == null) {
                    return;
                }
                if (isForceCenter) {
                    autoMetering(info, null);
                } else {
                    // While AE is locked, touch metering is ignored. Forced-center metering passes
                    // null areas, which clear metering back to the device default.
                    if (mLockAE) {
                        return;
                    }
                    // Uses the same relative-coordinate conversion as autoFocus, with both radius
                    // values halved.
                    List<BaseCamera.Area> meteringAreaList = calculateFocusMeteringAreas(viewX - meteringRect.left,
                            viewY - meteringRect.top, meteringRect, meteringRadius / 2, diaphragmOffset / 2,
                            1, info);
                    autoMetering(info, meteringAreaList);
                }
            }
        });
    }

    @Override
    public void lockAE(final boolean lock) {
        BaseCamera v2Camera = this.mCamera;
        final BaseCamera.CameraInfo cameraInfo = this.mCameraInfo;
        if (v2Camera == null || cameraInfo == null) {
            return;
        }
        // An unsupported lock is logged and ignored, so mLockAE stays unchanged.
        if (!cameraInfo.isAutoExposureLockSupported()) {
            if (Logger.isLoggable()) Logger.debug(TAG, "auto exposure lock not supported");
            return;
        }
        if (Logger.isLoggable()) Logger.debug(TAG, "lockAE " + lock);

        v2Camera.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Comparing on the camera handler makes a repeated request a no-op, so callLockAE
                // runs only when the state changes.
                if (lock == mLockAE) {
                    return;
                }
                mLockAE = lock;
                callLockAE(lock);
            }
        });
    }

    @Override
    public void onAutoFocusStart() {
        // Set before the super call; it blocks shake and face resets and makes
        // forceCancelAutoFocus cancel.
        mIsFocusing = true;
        super.onAutoFocusStart();
    }

    @Override
    public void onAutoFocusSuccess() {
        super.onAutoFocusSuccess();
        // 成功时候设置为 true 重置对焦时清除
        mIsInLastTriggerFocus = true;
    }

    @Override
    public void onAutoFocusCanceled() {
        mIsFocusing = false;
        super.onAutoFocusCanceled();
    }

    @Override
    public void onCameraClosed() {
        super.onCameraClosed();
        // Clearing the remembered mode and unlocking AE means a reopened camera starts with no
        // reset pending.
        stop();
        mLastFocusMode = null;
        mResetFocusState = true;
        mIsInLastTriggerFocus = false;
        mLastFocusSuccessTime = -1;
        mLockAE = false;
    }

    @Override
    public void onResetAutoFocus() {
        // Focusing ends with the reset, so later movement checks are no longer blocked by it.
        mIsFocusing = false;
        super.onResetAutoFocus();
    }

    @Override
    public void onFaceMove() {
        // 人脸移动了 重置对焦
        // 如果正在对焦中就不处理了
        if (mIsFocusing) {
            return;
        }

        // Reset only applies after a tap focus succeeded and before it was already reset.
        if (!mIsInLastTriggerFocus) {
            return;
        }

        if (mResetFocusing) {
            return;
        }

        if (Logger.isLoggable()) Logger.debug(TAG, "reset auto focus on face move");

        // Set before posting, so further moves are ignored until the runnable finishes.
        mResetFocusing = true;

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again on the camera thread, since a new tap may have started
                    // focusing after the reset was posted.
                    if (mIsFocusing) {
                        return;
                    }
                    resetAutoFocus(mLastFocusMode, mResetFocusState);
                } finally {
                    mResetFocusing = false;
                }
            }
        });
    }

    /**
     * Runs on the camera thread, rejects taps that cannot be served, and passes the rest to
     * autoFocusAndExposure.
     */
    private void doAutoFocusAction(List<BaseCamera.Area> focusAreas, @Nullable List<BaseCamera.Area> meteringAreas) {
        Logger.debug(TAG, "doAutoFocusAction focusAreas:" + focusAreas + " meteringAreas:" + meteringAreas);
        if (!mIsPreviewing) {
            if (Logger.isLoggable()) Logger.error(TAG, "You must start preview before trigger focus.");
            return;
        }

        if (null == this.mCameraInfo) {
            if (Logger.isLoggable()) Logger.error(TAG, "Opened camera info must not be null on auto focus.");
            return;
        }

        // Continues if either focus or metering is supported; autoFocusAndExposure nulls the areas
        // of the unsupported kind.
        if (!this.mCameraInfo.isFocusSupported() && !this.mCameraInfo.isMeteringSupported()) {
            if (Logger.isLoggable()) Logger.warn(TAG, "Camera device don't support focus or metering.");
            return;
        }

        if (this.mCameraInfo.getCurrentFocusMode() == null) {
            if (Logger.isLoggable()) Logger.warn(TAG, "Failed to auto focus for current focus mode is null.");
            return;
        }

        // 触发对焦
        autoFocusAndExposure(this.mCameraInfo, focusAreas, meteringAreas);
    }

    private void autoFocusAndExposure(final BaseCamera.CameraInfo cameraInfo, List<BaseCamera.Area> focusAreas,
                                      @Nullable List<BaseCamera.Area> meteringAreas) {
        if (!cameraInfo.isFocusSupported()) {
            focusAreas = null;
        }
        if (mLockAE || !cameraInfo.isMeteringSupported()) {
            meteringAreas = null;
        }

        // The mode in use before the tap is remembered, so the reset can return to it after a
        // failure, a shake or a face move. An AUTO mode that an earlier tap set keeps that tap's
        // remembered mode.
        final String currentFocusMode = cameraInfo.getCurrentFocusMode();
        // Example: the mode is continuous-picture and the first tap records it and switches to
        // auto. A second tap while that focus stands sees "auto", keeps continuous-picture, and
        // the reset still returns there.
        final boolean inTriggeredAuto = "auto".equals(currentFocusMode) && mLastFocusMode != null
                && (mIsInLastTriggerFocus || mIsFocusing);
        final String lastFocusMode = inTriggeredAuto ? mLastFocusMode : currentFocusMode;
        mLastFocusMode = lastFocusMode;
        boolean needSwitchToAutoMode = false;
        final List<String> supportedFocusModes = cameraInfo.getSupportedFocusModes();
        if (!"auto".equals(lastFocusMode) &&
                CameraUtils.containsObject("auto", supportedFocusModes)) {
            needSwitchToAutoMode = true;
            if (Logger.isLoggable()) Logger.debug(TAG, "Switch to AUTO mode to trigger focus.");
        }
        // Without focus areas, the mode stays as it is, even when AUTO is available.
        if (focusAreas == null) {
            needSwitchToAutoMode = false;
        }

        // A metering-only tap stores false, so the later reset leaves the focus mode alone and
        // only clears metering.
        mResetFocusState = (focusAreas != null);

        try {
            // A running focus is cancelled first; onAutoFocusCanceled clears mIsFocusing, so the
            // new trigger starts from a clean state.
            forceCancelAutoFocus();
            boolean triggerFocus = callUpdateFocusAndExposureParameters(true, focusAreas != null, focusAreas,
                    meteringAreas != null, meteringAreas, needSwitchToAutoMode, "auto");
            // Autofocus starts only when the parameters were applied; otherwise the tap is only
            // logged.
            if (triggerFocus) {
                onAutoFocusStart();
                callAutoFocus(new FocusExposureInterface.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success) {
                        // Passes the captured lastFocusMode, so a later tap that changes
                        // mLastFocusMode does not change which mode this callback resets to.
                        ManualShakenClearFocusExposure.this.onAutoFocus(cameraInfo, lastFocusMode, success);
                    }
                });
            } else {
                if (Logger.isLoggable())
                    Logger.error(TAG, "Failed to trigger auto focus for unable to apply camera parameters.");
            }
        } catch (Exception e) { // 一定要捕获异常 否则可能会引起闪退
            e.printStackTrace();
            try {
                if (Logger.isLoggable())
                    Logger.error(TAG, "Failed to trigger auto focus: " + e.getMessage());
                callOnTriggerAutoFocusError();
                // If onAutoFocusStart already ran before the exception, the focus is reported
                // failed and cancelled so mIsFocusing does not stay set.
                if (mIsFocusing) {
                    onAutoFocusFailed();
                    mIsFocusing = false;
                    callCancelAutoFocus();
                }
            } catch (Exception ex) { // 一定要捕获异常 否则可能会引起闪退
                ex.printStackTrace();
            }
        }
    }

    /**
     * No-op unless a focus is in progress.
     */
    private void forceCancelAutoFocus() {
        if (mIsFocusing) {
            if (Logger.isLoggable()) Logger.debug(TAG, "forceCancelAutoFocus");
            callCancelAutoFocus();
            onAutoFocusCanceled();
            if (Logger.isLoggable()) Logger.debug(TAG, "forceCancelAutoFocus end");
        }
    }

    /**
     * Records a success or a failure, and on failure resets to the mode saved by that tap.
     */
    private void onAutoFocus(BaseCamera.CameraInfo cameraInfo, String lastFocusMode, boolean success) {
        if (Logger.isLoggable()) Logger.debug(TAG, "onAutoFocus callback " + success);
        try {
            // When focus is unsupported, even a false result counts as success, so the time is
            // stamped and no reset follows.
            if (!success && cameraInfo.isFocusSupported()) {
                onAutoFocusFailed();
            } else {
                mLastFocusSuccessTime = System.currentTimeMillis();
                onAutoFocusSuccess();
            }
            mIsFocusing = false;
        } catch (Exception e) { // 捕获异常 防止引起闪退
            mIsFocusing = false;
            if (Logger.isLoggable()) Logger.logException(TAG, e);
        } finally {
            // In finally, so the failed focus is still reset when a listener throws.
            if (!success && cameraInfo.isFocusSupported()) {
                resetAutoFocus(lastFocusMode, mResetFocusState);
            }
        }
    }

    /**
     * 检测手机是否移动了 并对应 处理
     */
    private void onPhoneShakeCheckFocusState(float value) {
        // 如果正在对焦中 或者 正在重置对焦中就不处理
        if (mIsFocusing) {
            return;
        }

        if (!mIsInLastTriggerFocus) {
            return;
        }

        if (mResetFocusing) {
            return;
        }

        // Example: value 0.5 at 1500 ms after success is ignored, and at 2500 ms it resets. Value
        // 0.9 resets at once. Exactly 0.799 matches neither branch and resets without the hold.
        if (value < 0.799F) {
            if (System.currentTimeMillis() - mLastFocusSuccessTime < AF_HOLD_MILLIS) {
                return;
            }
        }

        // Only logs the strong-move case; the reset below runs either way.
        if (value > 0.799F) {
            if (Logger.isLoggable()) Logger.debug(TAG, "onPhoneShakeCheckFocusState move threshold hard");
        }

        if (Logger.isLoggable()) Logger.debug(TAG, "onPhoneShakeCheckFocusState reset " + value);

        mResetFocusing = true;

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mIsFocusing) {
                        return;
                    }
                    resetAutoFocus(mLastFocusMode, mResetFocusState);
                } finally {
                    mResetFocusing = false;
                }
            }
        });
    }

    /**
     * Cancels any focus, returns to lastFocusMode with areas cleared, and marks the tap focus as
     * consumed.
     */
    @CameraThread
    private void resetAutoFocus(String lastFocusMode, boolean lastFocusStatus) {
        if (lastFocusMode == null) {
            return;
        }
        try {
            // 取消对焦时可能抛出异常 这里进行捕获
            callCancelAutoFocus();
        } catch (Exception e) {
            if (Logger.isLoggable()) Logger.logException(TAG, e);
        }

        BaseCamera.CameraInfo cameraInfo = this.mCameraInfo;
        if (null == cameraInfo) {
            return;
        }

        // Example: continuous-picture with status true switches back and restores focus. With
        // status false, from a metering-only tap, the mode is left alone and only metering is
        // cleared.
        boolean needSwitchToAutoMode = !"auto".equals(lastFocusMode) && lastFocusStatus;

        boolean focusSupported = cameraInfo.isFocusSupported() && lastFocusStatus;
        boolean meteringSupported = cameraInfo.isMeteringSupported();

        boolean success = callUpdateFocusAndExposureParameters(false, focusSupported, null,
                meteringSupported, null, needSwitchToAutoMode, lastFocusMode);

        if (success) {
            onResetAutoFocus();
            if (Logger.isLoggable()) {
                Logger.debug(TAG, "Resume to " + lastFocusMode + " mode and clear areas, focus and metering support : "
                        + focusSupported + " " + meteringSupported + " " + lastFocusStatus);
            }
        } else {
            if (Logger.isLoggable()) {
                Logger.error(TAG, "Failed to resume to " + lastFocusMode + " mode, focus and metering support : "
                        + focusSupported + " " + meteringSupported + " " + lastFocusStatus);
            }
        }
        // Cleared even when the update failed, so movement does not retry the reset until the next
        // successful focus.
        mIsInLastTriggerFocus = false;
    }

    private void start() {
        // Begins delivering movement to WeakMovementDetectorListener, which forwards it to
        // onPhoneShakeCheckFocusState.
        this.mMovementDetector.start();
    }

    private void stop() {
        this.mMovementDetector.stop();
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        mNodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public ManualShakenClearFocusExposure(Context context) {
        // The application context is used, and the listener field is already initialised before
        // this line runs.
        this.mMovementDetector = new MovementDetector(context.getApplicationContext(), this.mMovementDetectorListener);
        this.mMovementDetector.setMoveThreshold(0.299F);
    }
}
