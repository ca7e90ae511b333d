/*
 * Handles tap-to-focus and tap-to-meter on the camera, and drops the chosen focus region when the
 * phone shakes or a face moves. A tap is turned into focus and metering areas on the camera thread
 * and checked by doAutoFocusAction. autoFocusAndExposure then saves the mode to come back to,
 * switches to "auto" if needed and starts a focus run, whose result comes back through
 * onAutoFocus. After a successful run, mIsInLastTriggerFocus allows one reset, from
 * onPhoneShakeCheckFocusState or onFaceMove, through resetAutoFocus to the saved mode. The preview
 * must be started first, since that sets mIsPreviewing and starts the movement detector.
 */
package com.ralvifen.camera.focus.camera3a;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.Keep;

import com.ralvifen.camera.core.camerabase.BaseCamera;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.CameraUtils;
import unnamed.AutoFocusCallback;
import unnamed.DebugLog;
import unnamed.MovementDetector;
import unnamed.NodesServer;

/**
 * 触摸触发区域对焦和测光，手机晃动或人脸移动时清除对焦区域并恢复原对焦模式。
 */
@Keep
public class ManualShakenClearFocusExposure extends BaseFocusExposure {
    public static final String TAG = "ShakenClearFocusExposureOne";
    /**
     * Set only by the preview start and stop callbacks; while false, doAutoFocusAction ignores
     * every tap.
     */
    public boolean mIsPreviewing = false;
    /**
     * The focus mode to restore after a triggered run; it is never overwritten by the temporary
     * "auto" mode; reset to null when the camera closes, which makes resetAutoFocus do nothing.
     */
    public String mLastFocusMode;
    /**
     * Stored by bindServer and returned by getNodesServer; this class never reads it itself.
     */
    public NodesServer mNodesServer;

    /**
     * 监听手机晃动事件
     */
    public MovementDetector mMovementDetector;

    /**
     * 当前是否正在进行自动对焦。
     */
    public boolean mIsFocusing;

    /**
     * 正在处理重置对焦
     */
    public volatile boolean mResetFocusing;

    /**
     * 相机进入最后一次对焦成功。
     */
    public volatile boolean mIsInLastTriggerFocus;

    /**
     * 当前是否锁定曝光 true为锁定曝光
     */
    public boolean mLockAE;

    /**
     * True when the last trigger carried focus areas; resetAutoFocus then restores the focus mode
     * and clears the focus areas, otherwise it clears only the metering areas.
     */
    public boolean mResetFocusState = true;


    /**
     * 对焦成功后保持的时间
     */
    public static final int AF_HOLD_MILLIS = 2000;


    /**
     * 记录上次对焦成功时间，用于晃动取消对焦时有个延迟
     */
    public long mLastFocusSuccessTime = -1;


    public ManualShakenClearFocusExposure(Context context) {
        // mMovementDetectorListener is declared further down, but field initializers run before
        // the constructor body, so it is already set here.
        mMovementDetector = new MovementDetector(context.getApplicationContext(),
                mMovementDetectorListener);
        mMovementDetector.setThreshold(0.299f);//检测阈值
    }

    /**
     * 对焦完成监听
     */
    private void onAutoFocus(final BaseCamera.CameraInfo cameraInfo, final String focusMode, boolean success) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "onAutoFocus callback " + success);
        }

        try {
            // A camera that cannot focus is handled as a success, so a metering-only run still
            // opens the shake hold window.
            if (success || !cameraInfo.isFocusSupported()) {
                mLastFocusSuccessTime = System.currentTimeMillis();
                // 对焦成功恢复对焦状态
                onAutoFocusSuccess();
            } else {
                onAutoFocusFailed();
            }
            // Cleared on both paths so that later shakes, face moves and taps are no longer
            // blocked.
            mIsFocusing = false;
        } catch (Exception e) {
            mIsFocusing = false;
            if (DebugLog.isEnabled()) {
                DebugLog.logException(TAG, e);
            }
        } finally {
            // Runs even when a success or failure hook throws; a failed run on a focusing camera
            // always goes back to the mode saved before the trigger.
            if (!success && cameraInfo.isFocusSupported()) {
                // 对焦失败，恢复原对焦模式
                resetAutoFocus(focusMode, mResetFocusState);
            }
        }
    }

    /**
     * 触发对焦
     */
    private void doAutoFocusAction(final List<BaseCamera.Area> focusAreas, List<BaseCamera.Area>
            meteringAreas) {
        DebugLog.debug(TAG, "doAutoFocusAction focusAreas:" + focusAreas +" meteringAreas:"
                + meteringAreas);
        // 触发对焦前，预览需要已经开始
        if (!mIsPreviewing) {
            if (DebugLog.isEnabled()) {
                DebugLog.error(TAG, "You must start preview before trigger focus.");
            }
            return;
        }

        // Copied into a local once, so every later check in this call uses the same camera info.
        final BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        if (cameraInfo == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.error(TAG, "Opened camera info must not be null on auto focus.");
            }
            return;
        }

        // 设备本身是否支持对焦或者测光
        if (!cameraInfo.isFocusSupported() && !cameraInfo.isMeteringSupported()) {
            if (DebugLog.isEnabled()) {
                DebugLog.warn(TAG, "Camera device don't support focus or metering.");
            }
            return;
        }

        // 当前对焦模式不能为空
        final String focusMode = cameraInfo.getFocusMode();
        if (focusMode == null) {
            if (DebugLog.isEnabled()) {
                DebugLog.warn(TAG, "Failed to auto focus for current focus mode is null.");
            }
            return;
        }
        // Reached only when previewing, with camera info present, focus or metering supported and
        // a non-null current mode.
        autoFocusAndExposure(cameraInfo, focusAreas, meteringAreas);
    }

    /**
     * 触发区域对焦和测光
     */
    private void autoFocusAndExposure(final BaseCamera.CameraInfo cameraInfo,
                                      final List<BaseCamera.Area> focusAreas,
                                      final List<BaseCamera.Area> meteringAreas) {
        // Any area the device cannot use is passed as null; metering areas are also dropped while
        // exposure is locked.
        List<BaseCamera.Area> actualFocusAreas = cameraInfo.isFocusSupported() ? focusAreas : null;
        List<BaseCamera.Area> actualMeteringAreas = (!mLockAE && cameraInfo.isMeteringSupported()) ? meteringAreas :
                null;

        // 保持当前对焦模式（若当前AUTO为上次触发对焦所设，则保持原对焦模式）
        final String currentMode = cameraInfo.getFocusMode();
        // If the camera is in "auto" only because an earlier tap switched it there, the mode saved
        // then is kept. Example: in "continuous-picture" the first tap saves that mode and
        // switches to "auto"; a second tap while focusing sees "auto", but still restores
        // "continuous-picture".
        final boolean inTriggeredAuto = "auto".equals(currentMode) && mLastFocusMode != null
                && (mIsInLastTriggerFocus || mIsFocusing);
        final String focusMode = inTriggeredAuto ? mLastFocusMode : currentMode;
        mLastFocusMode = focusMode;
        // 切换对焦模式，触发对焦并恢复
        boolean switchFocusMode = true;
        // A switch is needed only when the mode is not already "auto" and the device lists "auto"
        // as supported.
        if (!"auto".equals(focusMode) &&
                CameraUtils.isSupported("auto",
                        cameraInfo.getSupportedFocusModes())) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(TAG, "Switch to AUTO mode to trigger focus.");
            }
        } else {
            switchFocusMode = false;
        }

        // 是否需要切换到AUTO模式
        boolean needSwitchToAuto = actualFocusAreas != null && switchFocusMode;
        // A metering-only tap sets this to false, so the later reset leaves the focus mode and
        // focus areas alone.
        mResetFocusState = actualFocusAreas != null;

        try {
            // 先取消对焦
            forceCancelAutoFocus();

            // 设置对焦和曝光区域和对焦模式
            boolean couldUpdateParams = callUpdateFocusAndExposureParameters(
                    true,
                    actualFocusAreas != null, actualFocusAreas,
                    actualMeteringAreas != null, actualMeteringAreas,
                    needSwitchToAuto,
                    "auto"
            );
            // The focus hooks run only after the parameters were applied; if that fails, nothing
            // is marked as focusing.
            if (couldUpdateParams) {
                // 触发自动对焦
                onAutoFocusStart();
                callAutoFocus(new AutoFocusCallback.Listener() {
                    @Override
                    public void onResult(boolean success) {
                        onAutoFocus(cameraInfo, focusMode, success);
                    }
                });
            } else {
                if (DebugLog.isEnabled()) {
                    DebugLog.error(TAG,
                            "Failed to trigger auto focus for unable to apply camera " +
                                    "parameters.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (DebugLog.isEnabled()) {
                    DebugLog.error(TAG, "Failed to trigger auto focus: " + e.getMessage());
                }
                // If the exception came after onAutoFocusStart, the run is marked failed and
                // cancelled, so mIsFocusing does not stay true and block later resets.
                callOnTriggerAutoFocusError();
                // 恢复对焦状态
                if (mIsFocusing) {
                    onAutoFocusFailed();
                    mIsFocusing = false;
                    callCancelAutoFocus();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * 强行取消对焦
     */
    private void forceCancelAutoFocus() {
        // Does nothing when no run is active; onAutoFocusCanceled clears mIsFocusing afterwards.
        if (mIsFocusing) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(TAG, "forceCancelAutoFocus");
            }
            callCancelAutoFocus();
            onAutoFocusCanceled();
            if (DebugLog.isEnabled()) {
                DebugLog.debug(TAG, "forceCancelAutoFocus end");
            }
        }
    }

    /**
     * 自动测光
     */
    private void autoMetering(final BaseCamera.CameraInfo cameraInfo, List<BaseCamera.Area> meteringAreas) {
        List<BaseCamera.Area> actualMeteringAreas = cameraInfo.isMeteringSupported() ? meteringAreas : null;
        if (!cameraInfo.isMeteringSupported()) {
            return;
        }
        try {
            // Only metering is updated here; the focus areas and focus mode stay as they are. A
            // null area list is passed through as given.
            boolean couldUpdateParams = callUpdateFocusAndExposureParameters(
                    false, false,
                    null,
                    true, actualMeteringAreas,
                    false, null
            );
            if (DebugLog.isEnabled()) {
                DebugLog.error(TAG, "trigger auto metering is " + couldUpdateParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 恢复原对焦模式并清除对焦和测光区域
     *
     * @param focusMode 要恢复的对焦模式
     * @param resetFocusState 是否同时重置对焦
     */
    private void resetAutoFocus(final String focusMode, final boolean resetFocusState) {
        // A null mode means no tap has saved one since the camera opened, so there is nothing to
        // restore.
        if (focusMode == null) {
            return;
        }

        try {
            // A failing cancel is only logged; the areas are still cleared after it.
            callCancelAutoFocus();
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                DebugLog.logException(TAG, e);
            }
        }

        final BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        if (cameraInfo == null) {
            return;
        }

        //是否需要切换回原对焦模式
        final boolean switchFocusMode = !"auto"
                .equals
                        (focusMode) && resetFocusState;
        final boolean updateFocus = cameraInfo.isFocusSupported() && resetFocusState;
        // Metering areas are cleared whenever the device supports them, even for a reset that
        // leaves focus alone.
        final boolean meteringSupported = cameraInfo.isMeteringSupported();
        //清除对焦和测光区域，恢复原对焦模式
        boolean couldUpdateParams = callUpdateFocusAndExposureParameters(
                false,
                updateFocus,
                null,
                meteringSupported,
                null,
                switchFocusMode,
                focusMode
        );
        if (couldUpdateParams) {
            onResetAutoFocus();

            if (DebugLog.isEnabled()) {
                DebugLog.debug(TAG, "Resume to " + focusMode + " mode and clear areas, focus " +
                        "and metering " +
                        "support : " + updateFocus + " " + meteringSupported + " " +
                        resetFocusState);
            }
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.error(TAG, "Failed to resume to " + focusMode + " mode, focus and metering " +
                        "support : " + updateFocus + " " + meteringSupported + " " +
                        resetFocusState);
            }
        }

        // Cleared whether or not the parameters were applied, so each success allows only one
        // shake or face reset.
        mIsInLastTriggerFocus = false;
    }

    private void start() {
        mMovementDetector.start();
    }

    private void stop() {
        mMovementDetector.stop();
    }


    @Override
    public void afterCameraStartPreview() {
        super.afterCameraStartPreview();
        mIsPreviewing = true;
        // The detector runs only while previewing and is stopped again on preview stop and on
        // camera close.
        start();
    }

    @Override
    public void afterCameraStopPreview() {
        super.afterCameraStopPreview();
        mIsPreviewing = false;
        stop();
    }


    /**
     *
     * @param sx 点击点x
     * @param sy 点击点y
     * @param rect previewframe的rect
     * @param width   previewFrame的宽
     * @param height  previewFrame的高
     * @param doFocus  是否自动对焦
     * @param doMetering 是否自动曝光
     */
    @Override
    public void autoFocus(final int sx, final int sy, final Rect rect, final int width,
                          final int height, final boolean doFocus, final boolean doMetering) {
        final BaseCamera camera = mCamera;
        // Checked on the caller's thread, but the task reads mCameraInfo again when it runs.
        if (mCameraInfo == null || camera == null) {
            return;
        }

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // 以预览区域左上角为（0,0）重置触摸事件坐标
                int x = sx - rect.left;
                int y = sy - rect.top;
                // Half of the preview size is passed as the area size; metering uses 1.5 times
                // that. Example: width 1080 gives 540 for focus and 810 for metering.
                int vw = width / 2;
                int vh = height / 2;

                List<BaseCamera.Area> focusAreas = null;
                List<BaseCamera.Area> meteringAreas = null;

                // With doFocus false the focus list stays null, and doAutoFocusAction turns it
                // into a metering-only trigger.
                if (doFocus) {
                    focusAreas = calculateFocusMeteringAreas(x, y, rect, vw, vh, 1, mCameraInfo);
                }

                if (doMetering) {
                    meteringAreas = calculateFocusMeteringAreas(x, y, rect, (int) (vw * 1.5f), (int) (vh *
                            1.5f), 1, mCameraInfo);
                }

                doAutoFocusAction(focusAreas, meteringAreas);
            }
        });
    }


    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        mNodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return mNodesServer;
    }



    /**
     * 锁定曝光
     */
    @Override
    public void lockAE(final boolean enable) {
        final BaseCamera camera = mCamera;
        final BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        if (camera == null || cameraInfo == null) {
            return;
        }
        if (!cameraInfo.isAutoExposureLockSupported()) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(TAG, "auto exposure lock not supported");
            }
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "lockAE " + enable);
        }
        // Posted to the camera's handler, so mLockAE is read and written on that thread together
        // with the focus code that reads it.
        camera.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // A request for the state already in place is dropped, so callLockAE runs only on
                // a real change.
                if (enable == mLockAE) {
                    return;
                }
                mLockAE = enable;
                callLockAE(enable);
            }
        });
    }

    /**
     * 取消对焦时把对焦状态都设为false
     */
    @Override
    public void onAutoFocusCanceled() {
        mIsFocusing = false;
        super.onAutoFocusCanceled();
    }

    /**
     * 开始对焦时把对焦状态都设为true
     */
    @Override
    public void onAutoFocusStart() {
        // Set before calling the parent, so the flag already blocks shake and face resets when the
        // parent's hook runs.
        mIsFocusing = true;
        super.onAutoFocusStart();
    }

    @Override
    public void onAutoFocusSuccess() {
        super.onAutoFocusSuccess();
        // Enables exactly one reset by a shake or a face move; resetAutoFocus clears it again.
        mIsInLastTriggerFocus = true;
    }

    /**
     * 摄像头关闭把对焦属性都设为默认值
     */
    @Override
    public void onCameraClosed() {
        super.onCameraClosed();

        // 暂停移动侦测器
        stop();

        // Restores the same values the fields start with, so the next camera session starts with
        // no saved mode or hold window.
        mLastFocusMode = null;
        mResetFocusState = true;
        mIsInLastTriggerFocus = false;
        mLastFocusSuccessTime = -1;
    }

    /**
     * 人脸移动时重置自动对焦
     */
    public void onFaceMove() {
        // The order of the guards matches the shake path: no reset while focusing, none without a
        // success to undo, and none while a reset is pending.
        if (mIsFocusing) {
            return;
        }

        if (!mIsInLastTriggerFocus) {
            return;
        }

        if (mResetFocusing) {
            return;
        }
        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "reset auto focus on face move");
        }
        // Set before posting, so further face moves do not queue a second reset task while this
        // one waits.
        mResetFocusing = true;
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again on the camera thread, since a tap may have started a new run
                    // after this task was posted.
                    if (mIsFocusing) {
                        return;
                    }

                    resetAutoFocus(mLastFocusMode, mResetFocusState);
                } finally {
                    // Cleared in finally, so a skipped or failing reset does not block later ones.
                    mResetFocusing = false;
                }
            }
        });
    }

    @Override
    public void onResetAutoFocus() {
        // A reset ends any focusing state, so taps and later resets are no longer blocked.
        mIsFocusing = false;
        super.onResetAutoFocus();
    }

    /**
     *
     * @param xTocenter  触摸点X
     * @param yTocenter  触摸点Y
     * @param previewRect FrameLayout构成的预览范围
     * @param width    previewFrame的宽
     * @param height   previewFrame的高
     * @param bDefaultArea  使用的是默认值
     */
    @Override
    public void autoMetering(final int xTocenter, final int yTocenter, final Rect previewRect,
                             final int width, final int height, final boolean bDefaultArea) {
        if (mCamera == null) {
            return;
        }

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // With the default area a null list is passed on, which leaves the metering areas
                // as null.
                if (bDefaultArea) {
                    autoMetering(mCameraInfo, null);//使用默认测光区域
                } else {
                    // While exposure is locked, a tap on a chosen point is dropped instead of
                    // moving the metering area.
                    if (!mLockAE) {
                        // 以预览区域左上角为（0,0）重置触摸事件坐标
                        int x = xTocenter - previewRect.left;
                        int y = yTocenter - previewRect.top;
                        int widthRange = width / 2;
                        int heightRange = height / 2;

                        List<BaseCamera.Area> meteringAreas = calculateFocusMeteringAreas(x,
                                y, previewRect, widthRange, heightRange,
                                1,
                                mCameraInfo);
                        autoMetering(mCameraInfo, meteringAreas);
                    }
                }
            }
        });
    }

    public static class FocusShakeListener implements MovementDetector.Listener {
        /**
         * Holds the exposure only weakly, so the detector's reference to this listener does not
         * keep the exposure reachable.
         */
        public WeakReference<ManualShakenClearFocusExposure> exposureRef;

        public FocusShakeListener(ManualShakenClearFocusExposure exposure) {
            exposureRef = new WeakReference<>(exposure);
        }

        @Override
        public void onMovement(float level) {
            ManualShakenClearFocusExposure exposure = exposureRef.get();
            if (exposure != null) {
                // Movement levels are forwarded only while the exposure is still reachable; once
                // it has been collected they are dropped.
                exposure.onPhoneShakeCheckFocusState(level);
            }
        }

        @Override
        public void onStill() {

        }
    }

    /**
     * Passed to the detector in the constructor; it gets its value before the constructor body
     * runs.
     */
    public MovementDetector.Listener mMovementDetectorListener = new FocusShakeListener(this);


    /**
     * 手机晃动清除了对焦状态
     */
    private void onPhoneShakeCheckFocusState(float level) {
        if (mIsFocusing) {
            return;
        }

        if (!mIsInLastTriggerFocus) {
            return;
        }

        if (mResetFocusing) {
            return;
        }

        // A weaker movement is ignored within AF_HOLD_MILLIS of the last success. Example: success
        // at 1000 ms and a shake of level 0.5 at 2500 ms gives 1500 < 2000, so the focus stays; a
        // level at or above 0.799 skips this hold check.
        if (level < 0.799f) {
            //如果上一次对焦的时间没有保持到2秒，就不要清除
            long needNotClearTime = System.currentTimeMillis()-mLastFocusSuccessTime;
            if (needNotClearTime < AF_HOLD_MILLIS) {
                return;
            }
        }


        if (level > 0.799f) {
            if (DebugLog.isEnabled()) {
                DebugLog.debug(TAG, "onPhoneShakeCheckFocusState move threshold hard");
            }
        }


        if (DebugLog.isEnabled()) {
            DebugLog.debug(TAG, "onPhoneShakeCheckFocusState reset " + level);
        }

        // Set before posting, so repeated shake events do not queue more resets while one is
        // pending.
        mResetFocusing = true;
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Checked again on the camera thread, since a tap may have started a new run
                    // after this task was posted.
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
}
