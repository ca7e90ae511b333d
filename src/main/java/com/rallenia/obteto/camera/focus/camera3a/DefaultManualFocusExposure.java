/*
 * Drives tap-to-focus and tap-to-meter on top of BaseFocusExposure. autoFocus and autoMetering
 * turn a touch point into camera areas and move the work onto the camera thread. doAutoFocusAction
 * checks the preview, camera info and focus mode. autoFocusAndExposure then cancels any running
 * focus, switches to AUTO where supported, applies the areas and starts a focus whose callback,
 * onAutoFocus, reports the result and restores the earlier focus mode. The flags previewStarted,
 * autoFocusActive and meteringTriggered are shared by these paths, and meteringTriggered doubles
 * as the AE-lock state set by lockAE.
 */
package com.rallenia.obteto.camera.focus.camera3a;

import android.graphics.Rect;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.List;

public class DefaultManualFocusExposure extends BaseFocusExposure {

    /**
     * Set by bindServer and handed back by getNodesServer; nothing else in this class reads it.
     */
    public NodesServer nodesServer;

    /**
     * Flipped by the preview lifecycle hooks; doAutoFocusAction refuses to focus while it is
     * false.
     */
    public boolean previewStarted = false;
    /**
     * True from onAutoFocusStart until the result, a cancel or a failure clears it; it decides
     * whether a running focus must be cancelled first.
     */
    public boolean autoFocusActive = false;
    /**
     * Mirrors the last lock request accepted by lockAE; while true, metering areas are dropped
     * from focus requests and tap metering is skipped.
     */
    public boolean meteringTriggered = false;

    @Override
    public void afterCameraStartPreview() {
        super.afterCameraStartPreview();
        previewStarted = true;
    }

    @Override
    public void afterCameraStopPreview() {
        super.afterCameraStopPreview();
        previewStarted = false;
    }

    @Override
    public void autoFocus(final int x, final int y, final Rect displayRect, final int validWidth,
                          final int validHeight, final boolean callFocus, final boolean callMetering) {
        final BaseCamera camera = mCamera;
        final BaseCamera.CameraInfo cameraInfo = mCameraInfo;
        // Returns early when no camera is open; the runnable reads mCameraInfo again on the camera
        // thread rather than these locals.
        if (cameraInfo == null || camera == null) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                // Tap coordinates are made relative to the display rect, e.g. x=500, y=300 with
                // left=0, top=100 gives (500, 200).
                int adjustedX = x - displayRect.left;
                int adjustedY = y - displayRect.top;
                // The focus area is half the valid size, e.g. 1080x1440 gives 540x720. Metering
                // uses 1.5 times that, (int)(1.5f*540)=810 by 1080, so exposure is sampled over a
                // wider patch than focus.
                int initialAreaWidth = validWidth / 2;
                int initialAreaHeight = validHeight / 2;
                // A null list leaves that region out of the request.
                List<BaseCamera.Area> focusAreas = null;
                if (callFocus) {
                    focusAreas = calculateFocusMeteringAreas(
                            adjustedX, adjustedY, displayRect, initialAreaWidth, initialAreaHeight,
                            1, mCameraInfo);
                }
                List<BaseCamera.Area> meteringAreas = null;
                if (callMetering) {
                    meteringAreas = calculateFocusMeteringAreas(
                            adjustedX, adjustedY, displayRect,
                            (int) (1.5f * initialAreaWidth), (int) (1.5f * initialAreaHeight),
                            1, mCameraInfo);
                }
                doAutoFocusAction(focusAreas, meteringAreas);
            }
        });
    }

    @Override
    public void bindServer(NodesServer server) {
        this.nodesServer = server;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public String getTag() {
        return "DefaultManualFocusExposure";
    }

    /**
     * Try to focus to given location and do auto metering on the given areas.
     *
     * @param focusAreas    Focus areas.
     * @param meteringAreas Metering areas.
     */
    public final void doAutoFocusAction(List<BaseCamera.Area> focusAreas, List<BaseCamera.Area> meteringAreas) {
        // Focus needs a running preview, so a tap before afterCameraStartPreview is logged and
        // ignored.
        if (!previewStarted) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("DefaultManualFocusExposure", "You must start preview before trigger focus.", null);
            }
            return;
        }
        BaseCamera.CameraInfo info = mCameraInfo;
        if (info == null) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("DefaultManualFocusExposure", "Opened camera info must not be null on auto focus.", null);
            }
            return;
        }
        // Goes on if either focus or metering is supported; the unsupported one is nulled in
        // autoFocusAndExposure.
        if (!info.isFocusSupported() && !info.isMeteringSupported()) {
            if (Logger.isEnabled()) {
                Logger.logWarning("DefaultManualFocusExposure", "Camera device don't support focus or metering.");
            }
            return;
        }
        // A null mode is rejected here because onAutoFocus later compares against this mode and
        // restores it.
        String currentFocusMode = info.getCurrentFocusMode();
        if (currentFocusMode == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("DefaultManualFocusExposure", "Failed to auto focus for current focus mode is null.");
            }
            return;
        }
        autoFocusAndExposure(info, focusAreas, meteringAreas);
    }

    @Override
    public void autoMetering(int x, int y, Rect displayRect, final int validWidth, final int validHeight,
                             boolean reset) {
        final BaseCamera camera = mCamera;
        if (camera == null) {
            return;
        }
        runOnCameraThread(new Runnable() {
            @Override
            public void run() {
                final BaseCamera.CameraInfo info = mCameraInfo;
                if (info == null) {
                    return;
                }
                // Reset passes null areas to clear tap metering. A new tap is ignored while AE is
                // locked through lockAE.
                if (reset) {
                    List<BaseCamera.Area> nullList = null;
                    autoMetering(info, nullList);
                } else if (!meteringTriggered) {
                    int adjustedX = x - displayRect.left;
                    int adjustedY = y - displayRect.top;
                    autoMetering(info,
                            calculateFocusMeteringAreas(
                                    adjustedX, adjustedY, displayRect, validWidth / 2, validHeight / 2,
                                    1, info));
                }
            }
        });
    }

    /**
     * Applies only the metering part of the parameter update, and nulls the areas when the device
     * cannot meter. Exceptions are printed and swallowed, so callers get no failure signal.
     */
    public final void autoMetering(BaseCamera.CameraInfo info, List<BaseCamera.Area> meteringAreas) {
        List<BaseCamera.Area> finalAreas = meteringAreas;
        if (!info.isMeteringSupported()) {
            finalAreas = null;
        }
        try {
            boolean success = callUpdateFocusAndExposureParameters(
                    false, false, null,
                    true, finalAreas,
                    false, null);
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("DefaultManualFocusExposure", "trigger auto metering is " + success, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void lockAE(final boolean needLock) {
        BaseCamera camera = mCamera;
        BaseCamera.CameraInfo info = mCameraInfo;
        if (camera == null || info == null) {
            return;
        }
        if (!info.isAutoExposureLockSupported()) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("DefaultManualFocusExposure", "auto exposure lock not supported");
            }
            return;
        }
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("DefaultManualFocusExposure", "lockAE " + needLock);
        }

        // The change runs on the camera handler. A request equal to the current state is dropped,
        // so repeated lock or unlock calls reach callLockAE only once.
        camera.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (needLock == meteringTriggered) {
                    return;
                }
                meteringTriggered = needLock;
                callLockAE(needLock);
            }
        });
    }

    public final void autoFocusAndExposure(BaseCamera.CameraInfo info, List<BaseCamera.Area> focusAreas,
                                           List<BaseCamera.Area> meteringAreas) {
        // Areas the device cannot use, and metering while AE is locked, are nulled, so the
        // matching enable flag passed below becomes false.
        if (!info.isFocusSupported()) {
            focusAreas = null;
        }
        if (meteringTriggered || !info.isMeteringSupported()) {
            meteringAreas = null;
        }
        final String currentFocusMode = info.getCurrentFocusMode();
        List<String> focusModes = info.getSupportedFocusModes();
        // Switches only when the device is not already in AUTO and lists "auto"; a device in
        // another mode that supports auto is switched, and one without auto keeps its mode.
        boolean needChangeToAuto = !"auto".equals(currentFocusMode)
                && CameraUtils.containsObject("auto", focusModes);
        if (needChangeToAuto && Logger.isEnabled()) {
            Logger.logIfEnabled("DefaultManualFocusExposure", "Switch to AUTO mode to trigger focus.");
        }
        try {
            // A still-running focus is cancelled first so the old and new callbacks don't overlap;
            // onAutoFocusCanceled clears autoFocusActive.
            forceCancelAutoFocus();
            final BaseCamera.CameraInfo cameraInfo = info;
            boolean success = callUpdateFocusAndExposureParameters(
                    true, focusAreas != null, focusAreas,
                    meteringAreas != null, meteringAreas,
                    needChangeToAuto,
                    "auto");
            // onAutoFocusStart sets autoFocusActive before callAutoFocus, so a throw from
            // callAutoFocus reaches the catch with the flag set.
            if (success) {
                onAutoFocusStart();
                callAutoFocus(new FocusExposureInterface.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success) {
                        DefaultManualFocusExposure.this.onAutoFocus(cameraInfo, currentFocusMode, success);
                    }
                });
            } else {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("DefaultManualFocusExposure",
                            "Failed to trigger auto focus for unable to apply camera parameters.", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("DefaultManualFocusExposure", "Failed to trigger auto focus: " + e.getMessage(), null);
                }
                callOnTriggerAutoFocusError();
                // Only a focus that had already started is reported as failed and cancelled; a
                // throw while applying parameters only triggers callOnTriggerAutoFocusError.
                if (autoFocusActive) {
                    onAutoFocusFailed();
                    autoFocusActive = false;
                    callCancelAutoFocus();
                }
            } catch (Exception inner) {
                inner.printStackTrace();
            }
        }
    }

    public final void forceCancelAutoFocus() {
        // Does nothing when no focus is running, so it can be called before every new request.
        if (autoFocusActive) {
            callCancelAutoFocus();
            onAutoFocusCanceled();
        }
    }

    /**
     * Runs from the focus callback with the mode captured before any switch to AUTO.
     */
    public final void onAutoFocus(BaseCamera.CameraInfo info, String finalFocusMode, boolean success) {
        try {
            if (mCamera == null) {
                return;
            }
            callCancelAutoFocus();
            // A false result counts as failure only when the device supports focus; a
            // metering-only device always reports success.
            if (!success && info.isFocusSupported()) {
                onAutoFocusFailed();
            } else {
                onAutoFocusSuccess();
            }
            autoFocusActive = false;
        } catch (Exception e) {
            autoFocusActive = false;
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("DefaultManualFocusExposure", e);
            }
        } finally {
            // Restore the previous focus mode when it was switched to AUTO for this focus.
            if (!"auto".equals(finalFocusMode)) {
                boolean resumed = callUpdateFocusAndExposureParameters(
                        false, false, null,
                        false, null,
                        true, finalFocusMode);
                if (resumed) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("DefaultManualFocusExposure",
                                "Resume to " + finalFocusMode + " mode and clear areas.");
                    }
                } else {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("DefaultManualFocusExposure", "Failed to resume to " + finalFocusMode + " mode.", null);
                    }
                }
            }
        }
    }

    @Override
    public void onAutoFocusCanceled() {
        // Cancel and start keep autoFocusActive in step with the base notifications;
        // forceCancelAutoFocus and the catch in autoFocusAndExposure rely on it.
        autoFocusActive = false;
        super.onAutoFocusCanceled();
    }

    @Override
    public void onAutoFocusStart() {
        autoFocusActive = true;
        super.onAutoFocusStart();
    }
}
