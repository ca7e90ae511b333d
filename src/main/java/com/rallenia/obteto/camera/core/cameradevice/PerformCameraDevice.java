/*
 * Keeps a camera state machine in front of a wrapped ICameraDevice and forwards most calls and
 * listener registrations to that device unchanged. The constructor registers this object for the
 * device's error, state, JPEG and autofocus callbacks, and those callbacks move the shared state
 * reference between the State constants. Open, close, release, preview and preview-callback
 * requests are wrapped as CameraAction objects and posted to the camera handler. ActionExecutor
 * works through actionQueue on that handler one head per message. The many is/can query methods
 * compare the current state with fixed sets of State constants.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.util.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 1.管理CameraDevice全部状态
 * 2.CameraDevice功能实现代理类
 */


public class PerformCameraDevice implements ICameraDevice,   ICameraDevice.CameraStateListener, ICameraDevice.CameraErrorListener, ICameraDevice.PictureCallback,ICameraDevice.OnAutoFocusListener {

    /**
     * Actions are queued here and drained one at a time by actionExecutor on the camera handler
     * thread. The head stays queued until it is enabled and has run, until it times out, or until it throws.
     */
    public final ArrayDeque<CameraAction> actionQueue = new ArrayDeque<>();
    /**
     * Its running flag is cleared when a run finds the queue empty or the handler null, and by
     * clearActions.
     */
    public final ActionExecutor actionExecutor = new ActionExecutor();

    /**
     * Starts at IDLE and changes only through setState; the AtomicReference keeps each read
     * current even in the methods that are not synchronized.
     */
    @State
    public final AtomicReference<String> state = new AtomicReference<>(State.IDLE);

    public final ICameraDevice cameraDevice;

    /**
     * cameraDevice must be non-null, because it is dereferenced for the four listener
     * registrations below; after that, the device's callbacks drive every state change made here.
     */
    public PerformCameraDevice(ICameraDevice cameraDevice) {
        this.cameraDevice = cameraDevice;

        cameraDevice.addOnCameraErrorListener(this);
        cameraDevice.addOnCameraStateChangedListener(this);
        cameraDevice.addOnTakeJpegPictureListener(this);
        cameraDevice.addOnAutoFocusListener(this);


    }

    /**
     * The action is handed to the camera thread inside an ActionEnqueueRunnable instead of being
     * added to actionQueue here; when the device has no handler, the action is dropped without
     * notice.
     */
    public final void postCameraAction(CameraAction cameraAction) {
        Handler cameraHandler = getCameraHandler();
        if (cameraHandler != null) {
            cameraHandler.post(new ActionEnqueueRunnable(this, cameraAction));
        }
    }
    /**
     * Like postCameraAction, this silently drops the runnable when there is no camera handler, and
     * the runnable bypasses actionQueue and its isEnabled checks.
     */
    public void runOnCameraThread(Runnable runnable) {
        Handler cameraHandler = getCameraHandler();
        if (cameraHandler != null) {
            cameraHandler.post(runnable);
        }
    }

    /**
     * Returns true on the first match; for example, PREVIEWING checked against (PREVIEWING,
     * FOCUSING) matches at once, and an empty argument list gives false.
     */
    public boolean stateIsAnyOf(@State String... states) {
        for (String state : states) {
            if (this.state.get().equals(state)) return true;
        }
        return false;
    }

    /**
     * An empty argument list gives true; each element must be non-null, since equals is called on
     * the element.
     */
    public boolean stateIsNoneOf(@State String... states) {
        for (String state : states) {
            if (state.equals(this.state.get())) return false;
        }
        return true;
    }

    /**
     * The write is unconditional rather than compare-and-set, so callers test the current state
     * first while holding this object's lock.
     */
    void setState(@State String newState) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("StateCamera", "Camera state change from " + state.get() + " to " + newState);
        }
        state.set(newState);
    }

    @Override
    public synchronized void addOnAutoFocusListener(OnAutoFocusListener listener) {
        cameraDevice.addOnAutoFocusListener(listener);
    }

    @Override
    public synchronized void addOnCameraErrorListener(CameraErrorListener listener) {
        cameraDevice.addOnCameraErrorListener(listener);
    }

    @Override
    public synchronized void addOnCameraStateChangedListener(CameraStateListener listener) {
        cameraDevice.addOnCameraStateChangedListener(listener);
    }

    @Override
    public void addOnPreviewFrameListener(PreviewFrameListener listener) {
        cameraDevice.addOnPreviewFrameListener(listener);
    }

    @Override
    public void addOnShutterListener(ShutterListener listener) {
        cameraDevice.addOnShutterListener(listener);
    }

    @Override
    public synchronized void addOnTakeJpegPictureListener(PictureCallback listener) {
        cameraDevice.addOnTakeJpegPictureListener(listener);
    }

    @Override
    public void autoFocus(final int x, final int y,
                          final Rect rect, final int length,
                          final int width, final boolean manual,
                          final boolean restoreFocus) {
        runOnCameraThread(new AutoFocusRunnable(this, x, y, rect, length, width, manual, restoreFocus));
    }

    @Override
    public void autoMetering(int x, int y, Rect rect, int length, int width, boolean restoreFocus) {
        runOnCameraThread(new AutoMeteringRunnable(this, x, y, rect, length, width, restoreFocus));
    }

    @Override
    public synchronized void closeCamera() {
        postCameraAction(new CloseCameraAction(this));
    }

    @Override
    public ParameterEditor editParameters() {
        return cameraDevice.editParameters();
    }

    @Override
    public synchronized String getBackFacingCameraId() {
        return cameraDevice.getBackFacingCameraId();
    }

    @Override
    public int getCameraApiLevel() {
        return cameraDevice.getCameraApiLevel();
    }

    @Override
    public Handler getCameraHandler() {
        return cameraDevice.getCameraHandler();
    }

    @Override
    public FocusExposureInterface getFocusExposureInterface() {
        return cameraDevice.getFocusExposureInterface();
    }

    @Override
    public synchronized String getFrontFacingCameraId() {
        return cameraDevice.getFrontFacingCameraId();
    }

    @Override
    public synchronized boolean hasBackFacingCamera() {
        return cameraDevice.hasBackFacingCamera();
    }

    @Override
    public synchronized boolean hasFrontFacingCamera() {
        return cameraDevice.hasFrontFacingCamera();
    }

    @Override
    public synchronized boolean isBackFacingCameraOpened() {
        return cameraDevice.isBackFacingCameraOpened();
    }

    @Override
    public synchronized boolean isFrontFacingCameraOpened() {
        return cameraDevice.isFrontFacingCameraOpened();
    }

    @Override
    public synchronized boolean isOpened() {
        return cameraDevice.isOpened();
    }

    /**
     * FOCUSING counts as an active preview because focus is only entered from PREVIEWING.
     */
    public synchronized boolean isPreviewActive() {
        return stateIsAnyOf(State.PREVIEWING, State.FOCUSING);
    }

    /**
     * True in PREPARED and in every opened, preview or capture state; it tests the same set as
     * isNotIdleOpeningClosing.
     */
    public synchronized boolean isOperating() {
        return stateIsNoneOf(State.IDLE, State.OPENING, State.CLOSING);
    }

    public synchronized boolean isNotIdleOrOpening() {
        return stateIsNoneOf(State.IDLE, State.OPENING);
    }

    /**
     * PREPARED is left out of this set, so setDisplayOrientation is ignored while the camera sits
     * prepared but not previewing.
     */
    public synchronized boolean isOpenedOrActive() {
        return stateIsAnyOf(
                State.OPENED,
                State.STARTING_PREVIEW,
                State.PREVIEWING, State.CAPTURING,
                State.FOCUSING,
                State.STOPPING_PREVIEW
        );
    }

    /**
     * isPreviewRunning, canTakePicture, isPreviewOngoing and isInPreview all delegate here, so
     * changing this set changes all four.
     */
    public synchronized boolean isPreviewActiveState() {
        return stateIsAnyOf(State.PREVIEWING, State.FOCUSING);
    }

    public synchronized boolean isPreviewRunning() {
        return isPreviewActiveState();
    }

    public synchronized boolean canTakePicture() {
        return isPreviewActiveState();
    }

    public final synchronized boolean isPreviewOngoing() {
        return isPreviewActiveState();
    }

    public final synchronized boolean isInPreview() {
        return isPreviewActiveState();
    }

    /**
     * These are the in-between states that a pending action or a device callback is expected to
     * resolve.
     */
    public synchronized boolean isTransitioning() {
        return stateIsAnyOf(
                State.OPENING,
                State.STARTING_PREVIEW,
                State.STOPPING_PREVIEW,
                State.CAPTURING,
                State.CLOSING
        );
    }

    /**
     * Tests the same four states as isOpenedOrPreparedOrPreviewing.
     */
    public synchronized boolean isOpenedOrPreviewing() {
        return stateIsAnyOf(State.OPENED, State.PREPARED, State.PREVIEWING, State.FOCUSING);
    }

    public synchronized boolean isOpenedOrPreparedOrPreviewing() {
        return stateIsAnyOf(State.OPENED, State.PREPARED)
                || isPreviewActiveState();
    }

    public synchronized boolean isNotIdleOpeningClosing() {
        return stateIsNoneOf(State.IDLE, State.OPENING, State.CLOSING);
    }

    /**
     * Each end-of-focus callback returns to PREVIEWING only while still FOCUSING, so a late focus
     * event during CAPTURING or CLOSING does not overwrite that state.
     */
    @Override
    public synchronized void onAutoFocusCanceled() {
        if (State.FOCUSING.equals(state.get())) {
            setState(State.PREVIEWING);
        }
    }

    @Override
    public synchronized void onAutoFocusFailed() {
        if (State.FOCUSING.equals(state.get())) {
            setState(State.PREVIEWING);
        }
    }

    @Override
    public void onAutoFocusReset() {
        if (State.FOCUSING.equals(state.get())) {
            setState(State.PREVIEWING);
        }
    }

    /**
     * Focusing is entered only from PREVIEWING; a focus start in PREPARED or CAPTURING leaves the
     * state as it is.
     */
    @Override
    public synchronized void onAutoFocusStart() {
        if (State.PREVIEWING.equals(state.get())) {
            setState(State.FOCUSING);
        }
    }

    @Override
    public synchronized void onAutoFocusSuccess() {
        if (State.FOCUSING.equals(state.get())) {
            setState(State.PREVIEWING);
        }
    }

    /**
     * The state rolls back to the one before the failed step. START_PREVIEW_ERROR returns to
     * PREPARED and STOP_PREVIEW_ERROR returns to PREVIEWING. Any other string is ignored, and a
     * null string throws in the switch.
     */
    @Override
    public synchronized void onCameraError(String errorAction) {
        String errorState;
        switch (errorAction) {
            case "START_PREVIEW_ERROR":
                errorState = State.PREPARED;
                break;
            case "STOP_PREVIEW_ERROR":
                errorState = State.PREVIEWING;
                break;
            default:
                return;
        }
        setState(errorState);
    }

    @Override
    public void onFlashModeChanged(String flashMode) {
    }

    @Override
    public void onFocusModeChanged(String focusMode) {
    }

    @Override
    public void onPictureSizeChanged(BaseCamera.PictureSize pictureSize) {
    }

    /**
     * This ends CAPTURING: takeJpegPicture sets CAPTURING, and the device's picture-start callback
     * restores PREVIEWING. The taken, error and end callbacks make no further change.
     */
    @Override
    public synchronized void onPictureStart() {
        setState(State.PREVIEWING);
    }

    @Override
    public synchronized void onPictureTaken(BaseCamera.PictureInfo pictureInfo) {

    }

    @Override
    public synchronized void onPictureError() {

    }

    /**
     * Only PREPARED steps back to OPENED; any other state is kept and logged as an error.
     */
    @Override
    public void onPreviewIdle() {
        if (stateIsAnyOf(State.PREPARED)) {
            setState(State.OPENED);
        } else {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("StateCamera", "try to back to opened,but current state is " + state.get(), null);
            }
        }
    }

    @Override
    public synchronized void onPictureEnd() {

    }

    @Override
    public void onPreviewSizeChanged(BaseCamera.PreviewSize previewSize) {
    }

    /**
     * This completes a stop: STOPPING_PREVIEW becomes PREPARED, and other states are left alone.
     */
    @Override
    public synchronized void onCameraDeviceAttached(ICameraDevice device) {
        if (State.STOPPING_PREVIEW.equals(state.get())) {
            setState(State.PREPARED);
        }
    }

    @Override
    public synchronized void onCameraStartingPreview(ICameraDevice device) {
    }

    /**
     * Sets PREVIEWING from any state, including one reached by a concurrent close.
     */
    @Override
    public synchronized void afterCameraStartPreview2(ICameraDevice device) {
        setState(State.PREVIEWING);
    }

    /**
     * Sets PREPARED unconditionally, so a detach also ends FOCUSING or CAPTURING.
     */
    @Override
    public synchronized void onCameraDeviceDetached(ICameraDevice device) {
        setState(State.PREPARED);
    }

    @Override
    public void onStart() {
        if (cameraDevice != null) {
            cameraDevice.onStart();
        }
    }

    @Override
    public void onStop() {
        if (cameraDevice != null) {
            cameraDevice.onStop();
        }
    }

    /**
     * Any state returns to IDLE on close, ready for the next open.
     */
    @Override
    public synchronized void onCameraClosed2(ICameraDevice device) {
        setState(State.IDLE);
    }

    /**
     * The device's "prepared to start preview" (a surface and a preview size are set: Camera1Device.onPreparedToStart).
     * Mended: this left the state at OPENED, so no start-preview action ever ran (StartPreviewAction and
     * CameraImpl's handler of this event both wait for PREPARED, and onPreviewIdle steps PREPARED back to OPENED).
     */
    @Override
    public synchronized void onCameraResumed(ICameraDevice device) {
        // A resume that arrives in any other state, for example PREVIEWING, leaves the state
        // untouched.
        if (stateIsAnyOf(State.OPENED)) {
            setState(State.PREPARED);
        }
    }

    @Override
    public synchronized void onCameraOpenSuccess2(ICameraDevice device, BaseCamera.CameraInfo cameraInfo) {
        // A failed open returns to IDLE, so the state cannot stay in OPENING.
        setState(State.OPENED);
    }

    @Override
    public synchronized void onCameraOpenFailed2(ICameraDevice device, String cameraId) {
        setState(State.IDLE);
    }

    @Override
    public synchronized void openCamera(String cameraId) {
        // The open runs later as a queued action; the delayed variant passes its delay to
        // OpenCameraDelayedAction.
        postCameraAction(new OpenCameraAction(this, cameraId));
    }

    @Override
    public synchronized void openCamera(String cameraId, long delay) {
        postCameraAction(new OpenCameraDelayedAction(this, cameraId, delay));
    }

    @Override
    public synchronized void release() {
        postCameraAction(new ReleaseCameraAction(this));
    }

    @Override
    public synchronized void removeOnAutoFocusListener(OnAutoFocusListener listener) {
        cameraDevice.removeOnAutoFocusListener(listener);
    }

    @Override
    public synchronized void removeOnCameraErrorListener(CameraErrorListener listener) {
        cameraDevice.removeOnCameraErrorListener(listener);
    }

    @Override
    public synchronized void removeOnCameraStateChangedListener(CameraStateListener listener) {
        cameraDevice.removeOnCameraStateChangedListener(listener);
    }

    @Override
    public boolean removeOnPreviewFrameListener(PreviewFrameListener listener) {
        return cameraDevice.removeOnPreviewFrameListener(listener);
    }

    @Override
    public synchronized void removeOnTakeJpegPictureListener(PictureCallback listener) {
        cameraDevice.removeOnTakeJpegPictureListener(listener);
    }

    public synchronized boolean isPrepared() {
        return stateIsAnyOf(State.PREPARED);
    }

    @Override
    public void setActivityOrientation(int orientation) {
        cameraDevice.setActivityOrientation(orientation);
    }

    @Override
    public synchronized void setDisplayOrientation(int displayOrientation) {
        // The call is ignored in IDLE, OPENING, PREPARED and CLOSING.
        if (isOpenedOrActive()) {
            cameraDevice.setDisplayOrientation(displayOrientation);
        }
    }

    @Override
    public void setDisplayRotation(int displayRotation) {
        cameraDevice.setDisplayRotation(displayRotation);
    }

    @Override
    public synchronized void setSurface(SurfaceTexture surface) {
        // A surface is forwarded only once a camera is open and not closing. Clearing it in
        // PREPARED drops back to OPENED, so a later surface must prepare again before preview can
        // start.
        if (isNotIdleOpeningClosing()) {
            cameraDevice.setSurface(surface);
            if (surface == null && stateIsAnyOf(State.PREPARED)) {
                setState(State.OPENED);
            }
        }
    }

    @Override
    public synchronized void setSurface(SurfaceHolder surfaceHolder) {
        if (isNotIdleOpeningClosing()) {
            cameraDevice.setSurface(surfaceHolder);
            if (surfaceHolder == null && stateIsAnyOf(State.PREPARED)) {
                setState(State.OPENED);
            }
        }
    }

    @Override
    public void startPreview() {
        // This only queues the request; StartPreviewAction runs when its isEnabled allows it, or
        // is dropped after its timeout.
        postCameraAction(new StartPreviewAction(this));
    }

    @Override
    public synchronized void stopPreview() {
        postCameraAction(new StopPreviewAction(this));
    }

    @Override
    public synchronized void takeJpegPicture(int rotation, boolean mirror, boolean isBurst) {
        // Setting CAPTURING before forwarding refuses a second call until onPictureStart resets
        // the state. For example, two rapid calls in PREVIEWING reach the device only once.
        if (canTakePicture()) {
            setState(State.CAPTURING);
            cameraDevice.takeJpegPicture(rotation, mirror, isBurst);
        }
    }

    @Override
    public void tryClosePreviewCallbackWithBuffer() {
        postCameraAction(new ClosePreviewCallbackAction(this));
    }

    @Override
    public void tryOpenPreviewCallbackWithBuffer() {
        postCameraAction(new OpenPreviewCallbackAction(this));
    }

    /**
     * Source-retention marker whose String constants are the state values; states are compared
     * with equals, so only the text matters.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface State {
        String IDLE = "IDLE";
        String OPENING = "OPENING";
        String OPENED = "OPENED";
        String STARTING_PREVIEW = "STARTING_PREVIEW";
        String PREVIEWING = "PREVIEWING";
        String FOCUSING = "FOCUSING";
        String CAPTURING = "CAPTURING";
        String STOPPING_PREVIEW = "STOPPING_PREVIEW";
        String PREPARED = "PREPARED";
        String CLOSING = "CLOSING";
    }

    /**
     * The queue is emptied first. Removing every callback and message then drops pending executor
     * runs and any runOnCameraThread tasks, and running is cleared last. The camera handler must
     * be non-null here.
     */
    public synchronized void clearActions() {
        actionQueue.clear();
        //释放 actionExecutor
        getCameraHandler().removeCallbacksAndMessages(null);
        actionExecutor.running.set(false);
    }

    /**
     * Each run handles at most the head action and reposts itself, so other handler messages can
     * run between actions.
     */
    public class ActionExecutor implements Runnable {

        public final AtomicBoolean running = new AtomicBoolean(false);

        @Override
        public void run() {
            CameraAction action = null;
            try {
                long startTimestamp = System.currentTimeMillis();
                // The head is peeked, not polled. If it is disabled but not yet timed out, it
                // stays first and the repost below checks it again on the next message.
                action = actionQueue.peek();
                boolean enabled = false;
                if (action != null) {
                    enabled = action.isEnabled();
                    if (Logger.isEnabled() && enabled) {
                        Logger.logIfEnabled("StateCamera", "check camera action: [" + action.toString() + "] enabled is " + enabled);
                    }
                    if (enabled) {
                        action.execute();
                        // The head is removed only when the action is still queued, because
                        // execute may change the queue, and removeFirst on an empty deque throws.
                        if (actionQueue.contains(action)) {
                            actionQueue.removeFirst();
                        }
                    } else if (action.isTimedOut()) {
                        //很长时间都没有执行成功  所以直接从queue中移除
                        if (Logger.isEnabled()) {
                            Logger.logWarning("StateCamera", "Action[" + action + "] timeout.");
                        }
                        if (actionQueue.contains(action)) {
                            actionQueue.removeFirst();
                        }
                    }
                }
                // The executor keeps reposting while work remains. Only an empty queue or a
                // missing handler stops it, and that also clears running.
                Handler cameraHandler = getCameraHandler();
                if (cameraHandler != null && !actionQueue.isEmpty()) {
                    cameraHandler.post(this);
                } else {
                    running.set(false);
                }
                if (Logger.isEnabled() && enabled) {
                    Logger.logIfEnabled("StateCamera", "run ActionExecutor action name:" + action + " cost time:" + (System.currentTimeMillis() - startTimestamp));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A head that throws is dropped so the actions behind it can still run.
                if (action != null && actionQueue.peek() == action) {
                    actionQueue.removeFirst();
                }
                Handler cameraHandler = getCameraHandler();
                if (cameraHandler != null && !actionQueue.isEmpty()) {
                    cameraHandler.post(this);
                } else {
                    running.set(false);
                }
            }
        }

    }

    /**
     * createdTime is fixed at construction, so the timeout counts from creation, including time
     * spent waiting behind other actions.
     */
    public abstract static class CameraAction {
        public final long createdTime;

        public CameraAction() {
            this.createdTime = System.currentTimeMillis();
        }

        public abstract void execute();

        public abstract boolean isEnabled();

        // An action still waiting after one second counts as timed out.
        public boolean isTimedOut() {
            // Example: created at 10000 ms and checked at 11001 ms gives 1001 > 1000, so it has
            // timed out; a check at exactly 11000 ms does not time out.
            return System.currentTimeMillis() - createdTime > 1000L;
        }
    }
}
