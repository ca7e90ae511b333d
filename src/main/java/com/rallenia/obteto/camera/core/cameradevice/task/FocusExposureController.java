/*
 * Implements focus and exposure control for a Camera1Device. autoFocus posts a timeout task on the
 * owner's camera handler and then starts platform autofocus through an adapter. Whichever side
 * runs first wins: the adapter cancels the timeout when the camera answers, and otherwise the
 * timeout reports success. Parameter edits (AE lock, focus and metering areas, focus mode) read
 * the owner's parameters, change them and apply them back, all while holding owner.parametersLock.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import android.hardware.Camera;
import android.text.TextUtils;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚焦曝光控制器
 */
class FocusExposureController implements FocusExposureInterface {

    public final Camera1Device owner;
    /**
     * The single pending timeout task, or null when none is pending. autoFocus, cancelTimeout and
     * the adapter all share it.
     */
    public Runnable timeoutTask;

    public FocusExposureController(Camera1Device owner) {
        this.owner = owner;
    }

    /**
     * Static entry point that the autofocus adapter uses to cancel the pending timeout.
     */
    public static void cancelTimeoutOf(FocusExposureController controller) {
        controller.cancelTimeout();
    }

    public final void cancelTimeout() {
        if (timeoutTask != null) {
            owner.getCameraHandler().removeCallbacks(timeoutTask);
        }
        // Cleared unconditionally, so calling this again when nothing is pending does nothing.
        timeoutTask = null;
    }

    @Override
    public void autoFocus(FocusExposureInterface.AutoFocusCallback callback) {
        // Drops any earlier timeout, so only the newest request's timeout stays posted.
        cancelTimeout();
        // 超时仍未收到对焦结果时，主动回调成功
        timeoutTask = new AutoFocusTimeoutTask(this, callback);
        // Posted before autofocus starts, so a result that arrives at once still finds a task to
        // cancel. If no result comes within 3000 ms, the callback gets true.
        owner.getCameraHandler().postDelayed(timeoutTask, 3000L);
        Camera camera = owner.camera;
        AutoFocusCallbackAdapter wrapperCallback = new AutoFocusCallbackAdapter(this, callback);
        camera.autoFocus(wrapperCallback);
    }

    @Override
    public void cancelAutoFocus() {
        Camera camera = owner.camera;
        camera.cancelAutoFocus();
    }

    @Override
    public void lockAE(boolean locked) {
        // Holding the lock across read, edit and apply keeps concurrent parameter changes, such as
        // the rotation set in TakePictureTask, from overwriting each other.
        synchronized (owner.parametersLock) {
            Camera.Parameters parameters = owner.getCameraParameters();
            if (parameters != null) {
                parameters.setAutoExposureLock(locked);
                owner.applyCameraParameters(parameters);
            } else {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl", "Failed to trigger auto focus for camera parameters is null.");
                }
            }
        }
    }

    public final List toCameraAreas(List list) {
        // A null or empty input gives null. Passing null to setFocusAreas or setMeteringAreas asks
        // the platform to use its default areas.
        if (list != null && !list.isEmpty()) {
            List cameraAreas = new ArrayList();
            for (BaseCamera.Area area : (List<BaseCamera.Area>) list) {
                // Each area keeps its rect, and its type value becomes the Camera.Area weight.
                cameraAreas.add(new Camera.Area(area.rect, area.type));
            }
            return cameraAreas;
        }
        return null;
    }

    @Override
    public ICameraDevice.OnAutoFocusListener getAutoFocusListener() {
        return owner;
    }

    @Override
    public void onTriggerAutoFocusError() {
        owner.notifyCameraError("TRIGGER_AUTO_FOCUS_ERROR");
    }

    @Override
    public boolean updateFocusAndExposureParameters(
            boolean updateFocus, boolean updateFocusAreas, List focusAreas,
            boolean updateMeteringAreas, List meteringAreas, boolean updateFocusMode, String focusMode) {
        // Each flag gates only its own change. The result is applyCameraParameters's return value,
        // or false when no parameters are available.
        synchronized (owner.parametersLock) {
            Camera.Parameters parameters = owner.getCameraParameters();
            if (parameters != null) {
                // 更新对焦区域
                if (updateFocusAreas) {
                    parameters.setFocusAreas(toCameraAreas(focusAreas));
                }
                // 更新测光区域
                if (updateMeteringAreas) {
                    parameters.setMeteringAreas(toCameraAreas(meteringAreas));
                }
                // 设置对焦模式
                if (updateFocusMode && !TextUtils.isEmpty(focusMode)) {
                    parameters.setFocusMode(focusMode);
                }
                return owner.applyCameraParameters(parameters);
            } else {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl", "Failed to trigger auto focus for camera parameters is null.");
                }
            }
            return false;
        }
    }

}
