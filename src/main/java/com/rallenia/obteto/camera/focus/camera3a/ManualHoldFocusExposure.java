/*
 * Handles tap-to-focus and tap-to-meter for a camera by turning a touch point into focus and
 * metering areas, applying them, running one auto focus and then restoring the earlier focus mode.
 * autoFocus computes the areas on the camera thread. doAutoFocusAction checks preview state and
 * capabilities, and autoFocusAndExposure switches to "auto" mode, cancels any focus in flight,
 * updates parameters and calls callAutoFocus. Its callback goes to onAutoFocus, which reports the
 * result and hands off to resetAutoFocus. The flags previewRunning, meteringLocked and
 * focusInProgress are shared state that gate these steps, and pendingReset holds the latest
 * restore task so it can be removed.
 */
package com.rallenia.obteto.camera.focus.camera3a;

import android.graphics.Rect;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.List;

/**
 * 手动点击对焦和测光。
 * 对焦结束后恢复到触发对焦前的对焦模式：成功时延迟恢复，失败时立即恢复。
 */
public class ManualHoldFocusExposure extends BaseFocusExposure {

    /**
     * Set true by afterCameraStartPreview and false by afterCameraStopPreview; doAutoFocusAction
     * drops every focus request while it is false.
     */
    public boolean previewRunning = false;
    /**
     * Latest restore task built by resetAutoFocus; it is removed from the camera thread before a
     * newer one is queued and when the camera closes, and it stays set after an immediate run.
     */
    public Runnable pendingReset;
    /**
     * 是否正在自动对焦
     */
    public boolean focusInProgress;
    /**
     * AE 是否处于锁定状态, 锁定时不更新测光区域
     */
    public boolean meteringLocked;

    /**
     * Null until bindServer is called; getNodesServer returns it as is.
     */
    public NodesServer nodesServer;

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public String getTag() {
        return "ManualHoldFocusExposure";
    }

    @Override
    public void autoMetering(int x, int y, final Rect previewArea,
                             final int meteringSize, final int previewWidth, final boolean isReset) {
        final BaseCamera camera = mCamera;
        // Without an attached camera nothing is queued at all.
        if (camera == null) {
            return;
        }

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // Camera info is read when the task runs, not when it was posted, so a camera
                // closed in between makes the task a no-op.
                final BaseCamera.CameraInfo info = mCameraInfo;
                if (info == null) {
                    return;
                }
                if (isReset) {
                    // 清除测光区域
                    autoMetering(info, null);
                } else if (!meteringLocked) {
                    // 对焦中心点需要转换到以预览区域左上角为原点的坐标系
                    int focusX = x - previewArea.left;
                    int focusY = y - previewArea.top;
                    // Both size arguments are halved before use as half-extents: meteringSize 200
                    // and previewWidth 1080 give 100 and 540.
                    List<BaseCamera.Area> areas = calculateFocusMeteringAreas(focusX, focusY, previewArea,
                            meteringSize / 2, previewWidth / 2, 1, info);
                    // 设置区域到对应的参数中
                    autoMetering(info, areas);
                }
            }
        });
    }

    /**
     * 设置测光区域
     *
     * @param info 设备信息
     * @param auto 测光区域
     */
    private void autoMetering(BaseCamera.CameraInfo info, List<BaseCamera.Area> auto) {
        // Nothing is done when metering is unsupported. The reset branch of autoMetering passes
        // null, which clears the metering areas.
        if (!info.isMeteringSupported()) {
            return;
        }
        try {
            // 更新测光区域
            boolean success = callUpdateFocusAndExposureParameters(false, false, null, true, auto, false, null);
            if (Logger.isEnabled()) {
                Logger.info("ManualHoldFocusExposure", "trigger auto metering is " + success);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed; the caller gets no result either way.
            e.printStackTrace();
        }
    }


    /**
     * 测光锁定
     *
     * @param lock true 锁定，false 解锁
     */
    @Override
    public void lockAE(final boolean lock) {
        final BaseCamera camera = mCamera;
        BaseCamera.CameraInfo info = mCameraInfo;
        if (camera == null || info == null) {
            return;
        }
        // When AE lock is unsupported, meteringLocked is left unchanged, so metering areas keep
        // being applied.
        if (!info.isAutoExposureLockSupported()) {
            if (Logger.isEnabled()) {
                Logger.debug("ManualHoldFocusExposure", "auto exposure lock not supported");
            }
            return;
        }
        if (Logger.isEnabled()) {
            Logger.debug("ManualHoldFocusExposure", "lockAE " + lock);
        }
        camera.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The comparison runs inside the posted task, so it uses the flag value at run
                // time rather than at call time.
                if (lock == meteringLocked) {
                    // 重复锁定/解锁则不处理
                    return;
                }
                // The flag is set before callLockAE, so while locked both autoMetering and
                // autoFocusAndExposure skip metering areas even if the lock call itself fails.
                meteringLocked = lock;
                callLockAE(lock);
            }
        });
    }

    /**
     * 点击对焦，需要在预览中才能触发，对焦成功后 3s 恢复至原对焦模式。
     *
     * @param x            The auto focus point x relative to preview view.
     * @param y            The auto focus point y relative to preview view.
     * @param previewArea  The preview area.
     * @param focusSize    The auto focus area width, halved before use.
     * @param previewWidth The auto focus area height, halved before use.
     * @param needFocus    true: 计算对焦区域; false: 不设置对焦区域
     * @param needMetering true: 计算测光区域; false: 不设置测光区域
     */
    @Override
    public void autoFocus(int x, int y, final Rect previewArea,
                          final int focusSize, final int previewWidth,
                          final boolean needFocus, final boolean needMetering) {
        final BaseCamera camera = mCamera;
        final BaseCamera.CameraInfo info = mCameraInfo;
        if (info == null || camera == null) {
            return;
        }

        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // 转换到以预览区域左上角为原点
                int focusX = x - previewArea.left;
                int focusY = y - previewArea.top;
                // Example: focusSize 300 and previewWidth 400 give half-extents 150 and 200.
                int halfWidth = focusSize / 2;
                int halfHeight = previewWidth / 2;
                List<BaseCamera.Area> meteringAreas = null;
                final List<BaseCamera.Area> focusAreas;
                // 确认需要对焦时才计算对焦区域
                if (needFocus) {
                    // 设置对焦区域
                    focusAreas = calculateFocusMeteringAreas(focusX, focusY, previewArea,
                            halfWidth, halfHeight, 1, mCameraInfo);
                } else {
                    // A null list only skips the focus area; the request still goes on and focus
                    // is still triggered.
                    focusAreas = null;
                }
                // 设置测光区域，测光取对焦区域 1.5 倍
                if (needMetering) {
                    // The float product is truncated by the cast: 150 becomes 225, and an odd half
                    // such as 101 becomes 151.
                    meteringAreas = calculateFocusMeteringAreas(focusX, focusY, previewArea,
                            (int) (halfWidth * 1.5f), (int) (halfHeight * 1.5f), 1, mCameraInfo);
                }
                doAutoFocusAction(focusAreas, meteringAreas);
            }
        });
    }

    /**
     * Do auto focus action from specified parameters.
     *
     * @param focusAreas    The focus areas list.
     * @param meteringAreas The metering areas list.
     */
    private void doAutoFocusAction(List<BaseCamera.Area> focusAreas, List<BaseCamera.Area> meteringAreas) {
        // Focus is only triggered while preview runs; otherwise the request is dropped with a log
        // line.
        if (!previewRunning) {
            if (Logger.isEnabled()) {
                Logger.info("ManualHoldFocusExposure", "You must start preview before trigger focus.");
            }
            return;
        }
        BaseCamera.CameraInfo info = mCameraInfo;
        if (info == null) {
            if (Logger.isEnabled()) {
                Logger.info("ManualHoldFocusExposure", "Opened camera info must not be null on auto focus.");
            }
            return;
        }
        // 不支持对焦/测光
        if (!info.isFocusSupported() && !info.isMeteringSupported()) {
            if (Logger.isEnabled()) {
                Logger.warn("ManualHoldFocusExposure", "Camera device don't support focus or metering.");
            }
            return;
        }
        // 当前对焦模式未知时不触发对焦
        if (info.getCurrentFocusMode() == null) {
            if (Logger.isEnabled()) {
                Logger.warn("ManualHoldFocusExposure", "Failed to auto focus for current focus mode is null.");
            }
            return;
        }
        autoFocusAndExposure(info, focusAreas, meteringAreas);
    }

    /**
     * Auto focus exposure with specified area.
     *
     * @param info          The camera info to opening.
     * @param focusAreas    The focus areas list.
     * @param meteringAreas The metering areas list.
     */
    private void autoFocusAndExposure(final BaseCamera.CameraInfo info,
                                      List<BaseCamera.Area> focusAreas, List<BaseCamera.Area> meteringAreas) {
        if (!info.isFocusSupported()) { // 不支持对焦时不设置对焦区域
            focusAreas = null;
        }
        // A locked AE keeps its current region because new metering areas are discarded.
        if (!info.isMeteringSupported() || meteringLocked) { // 不支持测光或 AE 已锁定时不设置测光区域
            meteringAreas = null;
        }
        boolean resetToAutoFocus = false;
        final String focusMode = info.getCurrentFocusMode();
        List<String> supportedFocusModes = info.getSupportedFocusModes();
        // 切换到单次对焦能触发对焦动作
        if (!"auto".equals(focusMode) && CameraUtils.containsObject("auto", supportedFocusModes)) {
            if (Logger.isEnabled()) {
                Logger.debug("ManualHoldFocusExposure", "Switch to AUTO mode to trigger focus.");
            }
            resetToAutoFocus = true;
        }

        try {
            // An unfinished focus is cancelled before the new parameters are applied, which also
            // clears focusInProgress through onAutoFocusCanceled.
            forceCancelAutoFocus();

            boolean success = callUpdateFocusAndExposureParameters(true,
                    focusAreas != null, focusAreas, meteringAreas != null, meteringAreas, resetToAutoFocus, "auto");
            // On failure neither the start callback nor the focus runs, and no restore is
            // scheduled.
            if (success) {
                // 回调通知对焦开始
                onAutoFocusStart();
                // 执行对焦，结果回调到 onAutoFocus
                callAutoFocus(new FocusExposureInterface.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean result) {
                        // focusMode was read before any switch to "auto", so the restore goes back
                        // to the mode that was active before the tap.
                        ManualHoldFocusExposure.this.onAutoFocus(info, focusMode, result);
                    }
                });
            } else if (Logger.isEnabled()) {
                Logger.info("ManualHoldFocusExposure", "Failed to trigger auto focus for unable to apply camera parameters.");
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (Logger.isEnabled()) {
                    Logger.info("ManualHoldFocusExposure", "Failed to trigger auto focus: " + e.getMessage());
                }
                // The error callback fires for any exception; failure and cancel follow only if
                // focus had already started.
                callOnTriggerAutoFocusError();
                if (focusInProgress) {
                    onAutoFocusFailed();
                    focusInProgress = false;
                    callCancelAutoFocus();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 如果正在对焦中，取消对焦
     */
    private void forceCancelAutoFocus() {
        // Nothing is cancelled and no cancel callback fires when no focus is running.
        if (focusInProgress) {
            callCancelAutoFocus();
            onAutoFocusCanceled();
        }
    }

    /**
     * Listener on auto focus finished.
     *
     * @param info      The camera info to opening.
     * @param focusMode The specified focus mode.
     * @param result    true: focus success;
     *                  false: focus failed.
     */
    private void onAutoFocus(BaseCamera.CameraInfo info, String focusMode, boolean result) {
        // A device without focus support counts as success, so a metering-only tap also gets the
        // delayed restore; a real focus failure restores at once.
        boolean needResetFocus = result || !info.isFocusSupported();
        try {
            if (needResetFocus) {
                onAutoFocusSuccess();
            } else {
                onAutoFocusFailed();
            }
            focusInProgress = false;
        } catch (Exception e) {
            // The flag is cleared on both paths, so a throwing listener cannot leave focus marked
            // as running.
            focusInProgress = false;
            if (Logger.isEnabled()) {
                Logger.error("ManualHoldFocusExposure", e);
            }
        } finally {
            // In finally, so the mode is restored even when a listener throws.
            resetAutoFocus(focusMode, needResetFocus);
        }
    }

    /**
     * Reset parameters for auto focus action.
     *
     * @param fallbackFocusMode The fallback focus mode of camera device.
     * @param delay             true: Reset parameter delay a specified times;
     *                          false: Reset parameter immediately.
     */
    public final void resetAutoFocus(final String fallbackFocusMode, boolean delay) {
        if (pendingReset != null) {
            // Removing the queued task means a newer tap's restore replaces the older one instead
            // of both running.
            removeOnCameraThread(pendingReset);
        }
        final Runnable resetFocus = new Runnable() {
            @Override
            public void run() {
                try {
                    // Cancel errors are logged and ignored so the mode restore still runs.
                    callCancelAutoFocus();
                } catch (Exception e) {
                    if (Logger.isEnabled()) {
                        Logger.error("ManualHoldFocusExposure", e);
                    }
                }
                BaseCamera.CameraInfo info = mCameraInfo;
                if (info == null) {
                    return;
                }
                // With a fallback of "auto" the task only cancels focus; the tap's areas and mode
                // stay in place.
                if (!"auto".equals(fallbackFocusMode)) {
                    boolean focusSupported = info.isFocusSupported();
                    boolean meteringSupported = info.isMeteringSupported();
                    // Null areas with the support flags set clear whatever areas are supported,
                    // and the mode flag restores fallbackFocusMode.
                    boolean success = callUpdateFocusAndExposureParameters(false,
                            focusSupported, null, meteringSupported, null, true, fallbackFocusMode);
                    if (success) {
                        if (Logger.isEnabled()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Resume to ").append(fallbackFocusMode).append(" mode and clear areas, ");
                            sb.append("focus and metering support : ");
                            sb.append(focusSupported).append(" ").append(meteringSupported);
                            Logger.debug("ManualHoldFocusExposure", sb.toString());
                        }
                    } else if (Logger.isEnabled()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("Failed to resume to ").append(fallbackFocusMode).append(" mode, ");
                        sb.append("focus and metering support : ");
                        sb.append(focusSupported).append(" ").append(meteringSupported);
                        Logger.info("ManualHoldFocusExposure", sb.toString());
                    }
                }
            }
        };
        // Stored before it is posted or run so that onCameraClosed or the next resetAutoFocus call
        // can remove it.
        pendingReset = resetFocus;
        if (delay) {
            // After a successful focus the chosen point is held for 3000 ms before the earlier
            // mode comes back.
            runOnCameraThreadDelay(resetFocus, 3000);
        } else {
            // Runs right away on the calling thread.
            resetFocus.run();
        }

    }

    @Override
    public void onAutoFocusStart() {
        // Set before the super call, so the flag is already true when focus-start handling runs.
        focusInProgress = true;
        super.onAutoFocusStart();
    }

    @Override
    public void onAutoFocusCanceled() {
        focusInProgress = false;
        super.onAutoFocusCanceled();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Removes the pending focus mode reset when the camera is closed.
     */
    @Override
    public void onCameraClosed() {
        // Remove pending reset
        Runnable removeRunnable = pendingReset;
        // The queued task is removed only while a camera is attached, but pendingReset is cleared
        // after the super call in every case.
        if (removeRunnable != null && mCamera != null) {
            removeOnCameraThread(removeRunnable);
        }
        super.onCameraClosed();
        pendingReset = null;
    }

    @Override
    public void afterCameraStartPreview() {
        super.afterCameraStartPreview();
        // Set after the super call, so any start handling there still sees previewRunning as
        // false.
        this.previewRunning = true;
    }

    @Override
    public void afterCameraStopPreview() {
        super.afterCameraStopPreview();
        this.previewRunning = false;
    }

    @Override
    public void bindServer(NodesServer server) {
        // Replaces any earlier binding; this is the value getNodesServer returns.
        this.nodesServer = server;
    }
}
