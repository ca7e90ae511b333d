/*
 * Drives a legacy android.hardware.Camera device through the AbstractCameraDevice contract. It
 * lists the cameras at construction and hands open, close, preview and capture work to
 * runOnCameraThread as task objects. Preview readiness is tracked with flags that the before/after
 * hooks, the surface setters and the editor update; a surface and a preview size must both be set,
 * in either order, before preview is prepared. Settings go through the ParametersEditor builder:
 * setters record pending values, and apply writes them in one Camera.Parameters snapshot under
 * parametersLock, then mirrors them into the opened camera info and notifies listeners. Preview
 * frames reach listeners through three reusable callback buffers, each handed back to the camera
 * after dispatch.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.ConditionVariable;
import android.view.SurfaceHolder;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.AbstractCameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.quirks.ManufacturerModelQuirks;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.List;

/**
 * The class is its own ICameraDevice.OnAutoFocusListener, so focus results arrive in the
 * onAutoFocus* methods below, which keep autoFocusing in step. Deprecation warnings are suppressed
 * because every hardware call goes through the deprecated android.hardware.Camera API.
 */
@SuppressWarnings("deprecation")
public class Camera1Device extends AbstractCameraDevice
        implements ICameraDevice.OnAutoFocusListener {
    /**
     * Constant true, so every !assertionsOff guard below is false and its AssertionError is never
     * thrown; those guards state an expectation about the opened camera info rather than enforce
     * it.
     */
    private static final boolean assertionsOff = true;
    /**
     * Static, so one gate is shared by every instance. It starts open, and handleOpenFailure and
     * onCameraClosed reopen it, so code waiting on it is released after a failed open and after a
     * close.
     */
    public static final ConditionVariable cameraLock = new ConditionVariable(true);
    /**
     * Guards reading and writing Camera.Parameters. getCameraParameters, applyToParameters and the
     * bookkeeping in apply all hold it. Java monitors are reentrant, so applyToParameters can call
     * getCameraParameters while already holding it.
     */
    public final Object parametersLock = new Object();
    public Context context;
    /**
     * Null means closed: isOpened reports exactly this, and most public methods log a warning and
     * return when it is null. It is volatile so other threads see the null written by
     * onCameraClosed or handleOpenFailure.
     */
    public volatile Camera camera;
    /**
     * True while the buffered preview callback is installed. tryOpenPreviewCallbackWithBuffer
     * checks it so it does not queue a second set of buffers, and every path that removes the
     * callback clears it.
     */
    public volatile boolean previewCallbackAdded;
    /**
     * Start time for the timing log in onJpegPictureTaken. This class writes it only in this
     * initializer, so the logged interval means something only if the field is set when a capture
     * begins.
     */
    public long pictureStartTime = 0L;

    /**
     * Makes listener add and remove exclusive with the try*PreviewCallbackWithBuffer methods, so
     * no registration can fall between their hasPreviewFrameListeners check and the callback
     * change that follows it.
     */
    public final Object listenerLock = new Object();

    /**
     * surfaceSet and previewSizeSet must both be true before tryPrepareStart fires
     * onPreparedToStart. previewStarting makes that fire once until a surface is cleared or the
     * camera closes. previewing gates stopPreview and takeJpegPicture, and autoFocusing tells
     * cancelAutoFocusIfNeeded whether a focus pass is running.
     */
    public boolean surfaceSet;
    public boolean previewSizeSet;
    public boolean previewStarting;
    public boolean previewing;
    public boolean autoFocusing;
    public boolean previewRequested;

    public int activityOrientation = 1;
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    /**
     * Field initializers run before the constructor body, so the controller receives this while
     * context is still null and before initCameraInfos has run.
     */
    public FocusExposureInterface focusExposure = new FocusExposureController(this);

    /**
     * Cameras are listed right away, so the camera infos and the front and back defaults exist
     * before any open call. Listing errors are reported through notifyCameraError, not thrown.
     */
    public Camera1Device(Context context) {
        super();
        this.context = context;
        initCameraInfos();
    }

    /**
     * Returns the shared static gate, not a per-instance one.
     */
    public static ConditionVariable getCameraLock() {
        return cameraLock;
    }

    /**
     * Cancels only when a focus pass is marked running, then goes through onAutoFocusCanceled,
     * which clears the flag and notifies listeners. The flag alone does not prove camera is
     * non-null, so every caller checks camera first.
     */
    private void cancelAutoFocusIfNeeded() {
        if (autoFocusing) {
            camera.cancelAutoFocus();
            onAutoFocusCanceled();
        }
    }

    /**
     * The before/after hooks each log, update flags and fire one notification. Setting previewing
     * true here is what lets stopPreview and takeJpegPicture proceed.
     */
    public void afterStartPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "After camera start preview.");
        }
        previewing = true;
        notifyCameraStateAttached();
    }

    /**
     * Clears previewing, so later stopPreview or takeJpegPicture calls are refused.
     * previewCallbackAdded is cleared because beforeStopPreview already detached the buffered
     * callback.
     */
    public void afterStopPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "After camera stop preview.");
        }
        previewing = false;
        previewCallbackAdded = false;
        notifyPreviewStarted();
    }

    public void afterTakePicture() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "After take picture.");
        }
        notifyJpegPictureStart();
    }

    /**
     * The flag is reset before tryOpenPreviewCallbackWithBuffer runs, so each preview start
     * installs fresh buffers when listeners exist instead of trusting a flag left from an earlier
     * session.
     */
    public void beforeStartPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "Before camera start preview.");
        }
        previewCallbackAdded = false;
        tryOpenPreviewCallbackWithBuffer();
        notifyPreviewStopped();
    }

    /**
     * Detaches the buffered callback before the hardware stops, so no listener dispatch is set up
     * past this point; camera must be non-null.
     */
    public void beforeStopPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "Before camera stop preview.");
        }
        camera.setPreviewCallbackWithBuffer(null);
        notifyCameraStateDisconnected();
    }

    /**
     * Any running autofocus is cancelled first, so autoFocusing is false and the cancel
     * notification goes out before the capture notification.
     */
    public void beforeTakePicture() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "Before take picture.");
        }
        cancelAutoFocusIfNeeded();
        notifyJpegPictureEnded();
    }

    /**
     * Done under listenerLock so it cannot land between the listener check and the callback change
     * in the try*PreviewCallbackWithBuffer methods.
     */
    @Override
    public void addOnPreviewFrameListener(ICameraDevice.PreviewFrameListener listener) {
        synchronized (listenerLock) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "addOnPreviewFrameListener");
            }
            super.addOnPreviewFrameListener(listener);
        }
    }

    @Override
    public void autoFocus(int x, int y, Rect rect, int width, int height, boolean focusEnabled, boolean meteringEnabled) {

    }

    @Override
    public void autoMetering(int x, int y, Rect rect, int width, int height, boolean meteringEnabled) {

    }

    /**
     * Before queuing ReleaseCameraTask, it cancels any running autofocus. If the torch is on and
     * off is supported, it also writes flash mode off with applyNow false, so the camera info
     * records off without a flash-change notification. Closing when nothing is open only logs a
     * warning.
     */
    @Override
    public void closeCamera() {
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must open camera before close it.");
            }
            return;
        }

        cancelAutoFocusIfNeeded();

        // Both conditions are needed: the current mode must be torch, and off must be in the
        // supported list, or setFlashModeInternal would reject it anyway.
        if ("torch".equals(currentCameraInfo.getCurrentFlashMode())
                && CameraUtils.containsObject("off", currentCameraInfo.getSupportedFlashModes())
        ) {
            editParameters().setFlashModeInternal("off", false).apply();
        }

        runOnCameraThread(new ReleaseCameraTask(this));
    }

    @Override
    public int getCameraApiLevel() {
        return 1;
    }

    @Override
    public FocusExposureInterface getFocusExposureInterface() {
        return focusExposure;
    }

    @Override
    public boolean isOpened() {
        return null != camera;
    }

    /**
     * Start and cancel do not check camera, so they still update autoFocusing and notify after a
     * close.
     */
    @Override
    public void onAutoFocusCanceled() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "Cancel auto focus.");
        }
        autoFocusing = false;
        notifyAutoFocusCanceled();
    }

    /**
     * Failed, reset and success results are dropped once camera is null, so a result that arrives
     * after close reaches no listener; otherwise each clears autoFocusing before notifying.
     */
    @Override
    public void onAutoFocusFailed() {
        if (camera == null) {
            return;
        }
        autoFocusing = false;
        if (Logger.isEnabled()) {
            Logger.logWarning("BaseCameraImpl", "Failed to auto focus.");
        }
        notifyAutoFocusFailed();
    }

    @Override
    public void onAutoFocusReset() {
        if (camera == null) {
            return;
        }
        autoFocusing = false;
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "auto reset focus.");
        }
        notifyAutoFocusReset();
    }

    /**
     * Setting the flag makes cancelAutoFocusIfNeeded cancel before a picture, a focus-mode change
     * or a close.
     */
    @Override
    public void onAutoFocusStart() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "Start auto focus.");
        }
        autoFocusing = true;
        notifyAutoFocusStart();
    }

    @Override
    public void onAutoFocusSuccess() {
        if (camera == null) {
            return;
        }
        autoFocusing = false;
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "Auto focus success.");
        }
        notifyAutoFocusSuccess();
    }

    /**
     * Only queues an OpenCameraTask; the method returns nothing, so success or failure must be
     * observed through the notifications.
     */
    @Override
    public void openCamera(String cameraId) {
        runOnCameraThread(new OpenCameraTask(this, cameraId));
    }

    /**
     * This overload queues a CloseThenOpenTask that carries the timeout, instead of the plain
     * OpenCameraTask.
     */
    @Override
    public void openCamera(String cameraId, long timeoutMillis) {
        runOnCameraThread(new CloseThenOpenTask(this, timeoutMillis, cameraId));
    }

    @Override
    public boolean removeOnPreviewFrameListener(ICameraDevice.PreviewFrameListener listener) {
        synchronized (listenerLock) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "removeOnPreviewFrameListener");
            }
            return super.removeOnPreviewFrameListener(listener);
        }
    }

    @Override
    public void setActivityOrientation(int orientation) {
        activityOrientation = orientation;
    }

    /**
     * The hardware is set first and the camera info records the value only if that call returns.
     * An exception is logged and leaves the recorded orientation unchanged.
     */
    @Override
    public void setDisplayOrientation(int orientation) {
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must open camera before set display orientation.");
            }
            return;
        }

        CameraInfoImpl cameraInfoImpl = getOpenedCameraInfo();
        if (!assertionsOff && null == cameraInfoImpl) {
            throw new AssertionError("Opened camera info must not be null on set display orientation.");
        }

        try {
            camera.setDisplayOrientation(orientation);
            cameraInfoImpl.setDisplayOrientation(orientation);
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", e.getMessage(), e);
            }
        }
    }

    /**
     * Only records the rotation in the opened camera info; no hardware call is made.
     */
    @Override
    public void setDisplayRotation(int rotation) {
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must open camera before set display rotation.");
            }
            return;
        }

        CameraInfoImpl cameraInfoImpl = getOpenedCameraInfo();
        if (!assertionsOff && null == cameraInfoImpl) {
            throw new AssertionError("Opened camera info must not be null on set display rotation.");
        }

        cameraInfoImpl.setDisplayRotation(rotation);
    }

    /**
     * A null surface clears the holder, surfaceSet and previewStarting, so the next surface
     * re-arms tryPrepareStart; the camera itself is not told. Passing the holder already set does
     * nothing and does not rebind. On failure the previous state is kept and SET_SURFACE_ERROR is
     * reported.
     */
    @Override
    public void setSurface(SurfaceHolder surface) {
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must open camera before set surface.");
            }
            return;
        }

        if (surface == null || surface == surfaceHolder) {
            if (null == surface) {
                surfaceHolder = null;
                surfaceSet = false;
                previewStarting = false;
            }
            return;
        }

        try {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "Set camera preview surface.");
            }
            camera.setPreviewDisplay(surface);
            surfaceHolder = surface;
            surfaceSet = true;
            tryPrepareStart();
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl",
                        "Failed to set preview surface holder.",
                        e);
            }
            notifyCameraError("SET_SURFACE_ERROR");
        }
    }

    /**
     * Same rules as the SurfaceHolder overload, using setPreviewTexture. Both overloads share
     * surfaceSet, so either kind of surface counts as set.
     */
    @Override
    public void setSurface(SurfaceTexture surface) {
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must open camera before set surface.");
            }
            return;
        }

        if (surface == null || surface == surfaceTexture) {
            if (null == surface) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl", "Clear camera preview surface.");
                }
                surfaceTexture = null;
                surfaceSet = false;
                previewStarting = false;
            }
            return;
        }

        try {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "Set camera preview surface.");
            }
            camera.setPreviewTexture(surface);
            surfaceTexture = surface;
            surfaceSet = true;
            tryPrepareStart();
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl",
                        "Failed to set preview surface texture.",
                        e);
            }
            notifyCameraError("SET_SURFACE_ERROR");
        }
    }

    /**
     * Needs an open camera, a surface and a preview size, checked in that order. Each missing one
     * logs its own warning and returns without queuing StartPreviewTask.
     */
    @Override
    public void startPreview() {
        if (camera == null) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must open camera before start preview.");
            }
            return;
        }

        if (!surfaceSet) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must set surface before start preview.");
            }
            return;
        }

        if (!previewSizeSet) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must set preview size before start preview.");
            }
            return;
        }

        runOnCameraThread(new StartPreviewTask(this));
    }

    /**
     * Refused until afterStartPreview has set previewing, so a stop queued before preview starts
     * does nothing.
     */
    @Override
    public void stopPreview() {
        if (!previewing) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must start preview before stop preview.");
            }
            return;
        }

        runOnCameraThread(new StopPreviewTask(this));
    }

    /**
     * Each call returns a fresh editor with nothing pending, so values set on one editor never
     * carry over into another.
     */
    @Override
    public ParametersEditor editParameters() {
        return new ParametersEditor();
    }

    /**
     * Needs a running preview; orientation and playSound are passed to TakePictureTask.
     */
    @Override
    public void takeJpegPicture(int orientation, boolean isMirror, boolean playSound) {
        if (!previewing) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "You must start preview before take picture.");
            }
            return;
        }

        runOnCameraThread(new TakePictureTask(this, playSound, orientation));
    }

    /**
     * Detaches the buffered callback only when no listener remains. If some remain it only logs,
     * so removing one of several listeners keeps frames flowing to the rest.
     */
    @Override
    public void tryClosePreviewCallbackWithBuffer() {
        synchronized (listenerLock) {
            if (!hasPreviewFrameListeners()) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl", "tryClosePreviewCallbackWithBuffer");
                }
                camera.setPreviewCallbackWithBuffer(null);
                previewCallbackAdded = false;
            } else {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl",
                            "tryClosePreviewCallbackWithBuffer failed, it also has other preview frame listeners");
                }
            }
        }
    }

    /**
     * Listeners plus an installed callback: returns without adding buffers. Listeners and no
     * callback: sizes three buffers from the recorded preview size and format, then installs the
     * callback. No listeners: removes any callback. If parameters cannot be read, no buffers are
     * added and previewCallbackAdded stays false, so a later call retries.
     */
    @Override
    public void tryOpenPreviewCallbackWithBuffer() {
        synchronized (listenerLock) {
            long start = System.currentTimeMillis();
            boolean hasListeners = hasPreviewFrameListeners();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl",
                        "tryOpenPreviewCallbackWithBuffer hasOnPreviewFrameListener:"
                                + hasListeners
                                + " mIsAddOnPreviewCallback:" +
                                previewCallbackAdded);
            }
            if (hasListeners) {
                if (previewCallbackAdded) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl", "tryOpenPreviewCallbackWithBuffer mIsAddOnPreviewCallback was true");
                    }
                    return;
                }
                // Read here only for the preview format; the size comes from currentCameraInfo,
                // which apply fills in before previewSizeSet becomes true.
                Camera.Parameters cp = getCameraParameters();
                if (cp != null) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl", "addOnPreviewFrameListener");
                    }
                    BaseCamera.Size previewSize = currentCameraInfo.getCurrentPreviewSize();
                    int width = previewSize.width;
                    int height = previewSize.height;

                    int previewFormat = cp.getPreviewFormat();
                    PixelFormat pixelFormat = new PixelFormat();
                    PixelFormat.getPixelFormatInfo(previewFormat, pixelFormat);
                    // Bytes per frame from bits per pixel. A 1280x720 NV21 preview has 12 bits per
                    // pixel, so 1280*720*12/8 = 1,382,400 bytes. In int arithmetic the multiply
                    // runs before the divide, so the 12-bit case needs no rounding.
                    int bytesPerFrame = width * height * pixelFormat.bitsPerPixel / 8;

                    // Three buffers let the camera fill one while listeners still hold another.
                    // The camera drops frames when no queued buffer is free, so
                    // PreviewFrameCallback hands each buffer back after dispatch to keep the pool
                    // at three.
                    camera.addCallbackBuffer(new byte[bytesPerFrame]);
                    camera.addCallbackBuffer(new byte[bytesPerFrame]);
                    camera.addCallbackBuffer(new byte[bytesPerFrame]);

                    camera.setPreviewCallbackWithBuffer(new PreviewFrameCallback());
                    previewCallbackAdded = true;
                } else {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set preview buffer and listener for camera parameters is null.");
                    }
                }

                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl",
                            "tryOpenPreviewCallbackWithBuffer cost time:"
                                    + (System.currentTimeMillis() - start));
                }
            } else {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl", "it's not need to set preview buffer , hasOnPreviewFrameListener is null");
                }
                // With no listeners, any callback left from before is removed, so no buffers keep
                // cycling for nobody.
                camera.setPreviewCallbackWithBuffer(null);
                previewCallbackAdded = false;
            }
        }
    }

    /**
     * Fetches a fresh snapshot and passes it to the opened camera info's applyParameters before
     * returning it. Any exception, including one from a null opened camera info, is logged and
     * turns into null, which callers treat as failure.
     */
    public Camera.Parameters getCameraParameters() {
        synchronized (parametersLock) {
            if (camera != null) {
                try {
                    Camera.Parameters parameters = camera.getParameters();
                    getOpenedCameraInfo().applyParameters(parameters);
                    return parameters;
                } catch (Exception e) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl",
                                "Failed to get camera parameters for " + e.getMessage(),
                                e);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Releases a partly opened camera; release errors are swallowed so the rest still runs. It
     * then reopens cameraLock and reports errorCode through two notifications. Clearing camera
     * makes isOpened false and turns later calls into warnings.
     */
    public final void handleOpenFailure(String errorCode) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "Failed to open camera.");
        }

        try {
            if (camera != null) {
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cameraLock.open();
        notifyWhiteBalanceChanged(errorCode);
        notifyCameraError(errorCode);
    }

    /**
     * The first front-facing and first back-facing cameras become the defaults; later ones of the
     * same facing are only added to the list. With ids 0 back, 1 front and 2 back, id 0 is the
     * back default, id 1 the front default, and id 2 is only listed. An exception keeps the infos
     * added so far and reports FAILED_TO_GET_CAMERA_INFO.
     */
    public final void initCameraInfos() {
        int numOfCameras = 0;
        try {
            numOfCameras = Camera.getNumberOfCameras();
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl",
                        "initCameraInfo numOfCameras:" + numOfCameras);
            }
            for (int cameraId = 0; cameraId < numOfCameras; cameraId++) {
                android.hardware.Camera.CameraInfo cameraInfo1 = new android.hardware.Camera.CameraInfo();
                android.hardware.Camera.getCameraInfo(cameraId, cameraInfo1);
                CameraInfoImpl cameraInfo = new CameraInfoImpl(cameraId, cameraInfo1);
                addCameraInfo(cameraInfo);
                if ("FRONT_FACING".equals(cameraInfo.getFacing())
                        && !hasFrontFacingCamera()
                ) {
                    setFrontCameraInfo(cameraInfo);
                } else if ("BACK_FACING".equals(cameraInfo.getFacing())
                        && !hasBackFacingCamera()
                ) {
                    setBackCameraInfo(cameraInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyCameraError("FAILED_TO_GET_CAMERA_INFO");
        }
    }

    public final void prepareCameraStart() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "Camera is prepared to start preview.");
        }
        notifyCameraStateReset();
    }

    public final void tryStartPreview() {
        if (!surfaceSet && !previewStarting) {
            prepareCameraStart();
        }
    }

    /**
     * Called from both setSurface overloads and from the editor's preview-size apply, so whichever
     * of surface and size arrives second triggers onPreparedToStart. previewStarting makes it fire
     * once per surface.
     */
    public final void tryPrepareStart() {
        if (previewSizeSet && surfaceSet && !previewStarting) {
            onPreparedToStart();
            previewStarting = true;
        }
    }

    /**
     * Resets every per-session flag and surface so the next open starts clean. The opened info is
     * reset before currentCameraInfo is cleared, because getOpenedCameraInfo reads that field.
     * cameraLock is opened last, after listeners are notified.
     */
    public final void onCameraClosed() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "On camera closed.");
        }

        camera = null;

        getOpenedCameraInfo().reset();
        currentCameraInfo = null;
        surfaceSet = false;
        previewSizeSet = false;
        previewStarting = false;
        autoFocusing = false;
        surfaceHolder = null;
        surfaceTexture = null;

        notifyCameraOpened();
        cameraLock.open();
    }

    public final void onCameraOpened(String cameraId, Camera camera1) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "Camera has been opened success.");
        }
        notifyCameraInfoChanged(currentCameraInfo);
    }

    /**
     * With no opened camera info, for example after a close, the picture is dropped with a
     * warning.
     */
    public final void onJpegPictureTaken(byte[] data) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "On JPEG picture taken.");
        }

        CameraInfoImpl cameraInfo = getOpenedCameraInfo();
        if (null == cameraInfo) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl",
                        "Opened camera info must not be null on jpeg picture taken.");
            }
            return;
        }

        if (Logger.isEnabled()) {
            long interval = System.currentTimeMillis() - pictureStartTime;
            Logger.logIfEnabled("BaseCameraImpl",
                    "It takes " + interval + "ms to take picture("
                            + cameraInfo.getCurrentPictureSize() + ").");
        }

        if (!assertionsOff && cameraInfo.getCurrentAspectRatio() == null) {
            throw new AssertionError("Preview ratio must not be null on jpeg picture taken.");
        }

        // The PictureInfo carries only the JPEG bytes; this method fills in no size or
        // orientation.
        BaseCamera.PictureInfo pictureInfo = new BaseCamera.PictureInfo();
        pictureInfo.data = data;
        notifyJpegPictureTaken(pictureInfo);
    }

    public final void onPreparedToStart() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl",
                    "Camera is prepared to start preview.");
        }
        notifyCameraClosed();
    }

    public final void onTakePictureFailed() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl", "On take picture failed.");
        }
        notifyJpegPictureBegin();
    }

    /**
     * Frames are dropped when the preview size is unknown, because listeners need width and height
     * to read the bytes.
     */
    public final void handlePreviewFrame(byte[] data) {
        CameraInfoImpl cameraInfo = getOpenedCameraInfo();
        BaseCamera.Size previewSize = cameraInfo == null ? null : cameraInfo.getCurrentPreviewSize();
        if (previewSize != null) {
            dispatchPreviewFrame(data, previewSize.width, previewSize.height);
        } else {
            Logger.logWarning("BaseCameraImpl",
                    "onPreviewFrame previewSize is null!! un call onPreviewFrame");
        }
    }

    /**
     * Returns false without touching the hardware when either argument is null. It also returns
     * false when setParameters throws, which Camera does for values the device rejects; the
     * editor's apply then takes its failure path.
     */
    public final boolean applyCameraParameters(Camera.Parameters parameters) {
        boolean ret = false;
        if (camera != null && parameters != null) {
            try {
                camera.setParameters(parameters);
                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Casts the inherited currentCameraInfo; the result is null once onCameraClosed has cleared
     * it.
     */
    public final CameraInfoImpl getOpenedCameraInfo() {
        return (CameraInfoImpl) currentCameraInfo;
    }

    public class ShutterCallbackImpl implements Camera.ShutterCallback {
        @Override
        public void onShutter() {
            notifyShutter();
        }
    }

    /**
     * The JPEG is delivered first and afterTakePicture runs after it, so listeners get the picture
     * before the post-capture notification.
     */
    public class PictureCallbackImpl implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            onJpegPictureTaken(data);
            afterTakePicture();
        }
    }

    /**
     * The buffer goes back to the camera with addCallbackBuffer right after dispatch. Listeners
     * must copy any bytes they keep, because a later frame refills the same array.
     */
    public class PreviewFrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            handlePreviewFrame(data);
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * Inner rather than static, so setters read the outer camera and opened info, and apply
     * updates the outer flags. Setters return this for chaining, and most record a value only when
     * it is valid or differs from the current one. Nothing reaches the hardware until apply.
     */
    public class ParametersEditor implements ICameraDevice.ParameterEditor {
        private static final boolean assertionsOff = true;

        /**
         * Pending values: null, or -1 for zoom and beautyLevel, means not set, and both apply and
         * applyToParameters skip those. flashModeApplyNow decides whether apply announces the
         * flash change.
         */
        public String flashMode = null;
        public boolean flashModeApplyNow;

        public String focusMode = null;

        public BaseCamera.PreviewSize previewSize = null;

        public BaseCamera.PictureSize pictureSize = null;

        /**
         * -1 doubles as the unset marker, so a zoom of -1 can never be requested.
         */
        public float zoom = -1;

        public int[] previewFpsRange = null;
        public Integer exposure = null;

        public Boolean oisEnabled = null;

        public Boolean zsl = null;
        public Boolean zsd = null;

        public int[] vendorFpsRange = null;

        public int beautyLevel = -1;

        public Boolean videoStabilization = null;

        public ParametersEditor() {
            // Empty constructor.
        }

        /**
         * Writes first. Only if the write succeeded does it update the opened camera info and
         * notify; on failure it just logs each pending value and reports
         * INIT_CAMERA_PARAMETERS_ERROR. This keeps the recorded state matching what the hardware
         * accepted.
         */
        @Override
        public boolean apply() {
            boolean ret = applyToParameters();

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (ret) {
                synchronized (parametersLock) {
                    if (cameraInfo != null) {
                        if (flashMode != null) {
                            cameraInfo.setCurrentFlashMode(flashMode);
                            if (flashModeApplyNow) {
                                notifyFlashModeChanged(flashMode);
                            }
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set flash mode: " + flashMode);
                            }
                        }
                        if (focusMode != null) {
                            cameraInfo.setCurrentFocusMode(focusMode);
                            notifyFocusModeChanged(focusMode);
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set focus mode: " + focusMode);
                            }
                        }
                        // Marking the size set can complete the surface-and-size pair, so
                        // tryPrepareStart runs here before the size notification goes out.
                        if (previewSize != null) {
                            cameraInfo.setCurrentPreviewSize(previewSize);
                            previewSizeSet = true;
                            tryPrepareStart();
                            notifyPreviewSizeChanged(previewSize);

                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set preview size: " + previewSize);
                            }
                        }
                        if (pictureSize != null) {
                            cameraInfo.setCurrentPictureSize(pictureSize);
                            notifyPictureSizeChanged(pictureSize);
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set picture size: " + pictureSize);
                            }
                        }
                        // The camera info records the float as given, while applyToParameters sent
                        // only its integer part: 2.7 is recorded as 2.7 but written as zoom index
                        // 2.
                        if (zoom != -1) {
                            cameraInfo.setCurrentZoom(zoom);
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set zoom value: " + zoom);
                            }
                        }
                        if (previewFpsRange != null) {
                            cameraInfo.setCurrentPreviewFps(previewFpsRange);
                            // Only the log depends on the length; the array was stored above
                            // either way.
                            if (previewFpsRange.length > 1) {
                                if (Logger.isEnabled()) {
                                    Logger.logIfEnabled("BaseCameraImpl",
                                            "Set preview fps: " + previewFpsRange[0] + "-"
                                                    + previewFpsRange[1]);
                                }
                            } else {
                                if (Logger.isEnabled()) {
                                    Logger.logIfEnabled("BaseCameraImpl",
                                            "Set preview fps error params.");
                                }
                            }
                        }
                        if (exposure != null) {
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set exposure value: " + exposure);
                            }
                            cameraInfo.setCurrentExposure(exposure);
                        }
                        // Video stabilization, zsl and zsd were written to the hardware but are
                        // not stored in the camera info; here they are only logged.
                        if (videoStabilization != null) {
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl",
                                        "Set video stabilization: " + videoStabilization);
                            }
                        }
                        if (zsl != null) {
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl", "Set zsl: " + zsl);
                            }
                        }
                        if (zsd != null) {
                            if (Logger.isEnabled()) {
                                Logger.logIfEnabled("BaseCameraImpl", "Set zsd: " + zsd);
                            }
                        }
                    }
                }
            } else {
                if (flashMode != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set flash mode: " + flashMode);
                    }
                }
                if (focusMode != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set focus mode: " + focusMode);
                    }
                }

                if (previewSize != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set preview size: " + previewSize);
                    }
                }
                if (pictureSize != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set picture size: " + pictureSize);
                    }
                }
                if (zoom != -1) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set zoom value: " + zoom);
                    }
                }
                if (previewFpsRange != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set preview fps: " + previewFpsRange[0] + "-"
                                        + previewFpsRange[1]);
                    }
                }
                if (exposure != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed to set exposure value: " + exposure);
                    }
                }
                if (videoStabilization != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl",
                                "Failed Set video stabilization: " + videoStabilization);
                    }
                }

                if (zsl != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl", "Failed Set zsl: " + zsl);
                    }
                }

                if (zsd != null) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl", "Failed Set zsd: " + zsd);
                    }
                }

                // One error code covers every failed field, so listeners cannot tell which value
                // the device rejected.
                notifyCameraError("INIT_CAMERA_PARAMETERS_ERROR");
            }
            return ret;
        }

        /**
         * Builds one snapshot under parametersLock, adds every pending value plus JPEG quality 100
         * and recording hint off, and writes it all with a single setParameters call. An editor
         * with nothing pending therefore still rewrites those two fixed settings. Returns false
         * when the snapshot cannot be read or the write fails.
         */
        public final boolean applyToParameters() {
            synchronized (parametersLock) {
                Camera.Parameters parameters = getCameraParameters();
                if (null == parameters) {
                    return false;
                }

                if (flashMode != null) {
                    parameters.setFlashMode(flashMode.toString());
                }
                if (focusMode != null) {
                    parameters.setFocusMode(focusMode.toString());
                }
                // Setting a picture size also forces JPEG as the picture format.
                if (pictureSize != null) {
                    parameters.setPictureSize(
                            pictureSize.width, pictureSize.height);
                    parameters.setPictureFormat(ImageFormat.JPEG);
                }
                if (previewSize != null) {
                    parameters.setPreviewSize(
                            previewSize.width, previewSize.height);
                }
                if (zoom != -1) {
                    parameters.setZoom((int) zoom);
                }
                // Expects at least two elements, minimum then maximum, in the scaled units
                // Camera.Parameters uses, such as {15000, 30000} for 15 to 30 fps.
                if (previewFpsRange != null) {
                    parameters.setPreviewFpsRange(previewFpsRange[0], previewFpsRange[1]);
                }
                if (exposure != null) {
                    parameters.setExposureCompensation(exposure);
                }
                // Written as a raw key through Parameters.set, with true sent as 1 and false as 0.
                if (oisEnabled != null) {
                    parameters.set("meitu-ois-onoff", oisEnabled ? 1 : 0);
                }
                // Applied after previewFpsRange, so when both are pending this range wins. It is
                // skipped unless it has exactly two elements.
                if (vendorFpsRange != null && 2 == vendorFpsRange.length) {
                    parameters.setPreviewFpsRange(vendorFpsRange[0], vendorFpsRange[1]);
                }
                if (beautyLevel != -1) {
                    parameters.set("face-beauty", beautyLevel);
                }
                if (videoStabilization != null) {
                    parameters.setVideoStabilization(videoStabilization);
                }
                //image JPEG quality
                parameters.setJpegQuality(100);
                parameters.setRecordingHint(false);

                // zsl changes only when the device lists zsl-values and reports zsl-hdr-supported
                // as true, the current value is the opposite one, and the target appears in the
                // list. With zsl true, current off and values "off,on", it sets on; if the current
                // value is already on or is not reported, nothing changes.
                if (zsl != null) {
                    String value = parameters.get("zsl-values");
                    String hdrSupport = parameters.get("zsl-hdr-supported");
                    if (value != null
                            && "true".equals(hdrSupport)
                    ) {
                        if (zsl) {
                            String current = parameters.get("zsl");
                            if ("off".equals(current)
                                    && value.contains("on")
                            ) {
                                parameters.set("zsl", "on");
                                if (Logger.isEnabled()) {
                                    Logger.logIfEnabled("BaseCameraImpl",
                                            "turn on zsl");
                                }
                            }
                        } else {
                            String current = parameters.get("zsl");
                            if ("on".equals(current)
                                    && value.contains("off")
                            ) {
                                parameters.set("zsl", "off");
                                if (Logger.isEnabled()) {
                                    Logger.logIfEnabled("BaseCameraImpl",
                                            "turn off zsl");
                                }
                            }
                        }
                    } else {
                        // not support zsl
                        if (Logger.isEnabled()) {
                            Logger.logIfEnabled("BaseCameraImpl",
                                    "turn off zsl, not support");
                        }
                    }
                }

                // Same pattern for zsd-mode, without the hdr check: it changes only from the
                // opposite current value, and only if the listed values contain the target.
                if (zsd != null) {
                    String value = parameters.get("zsd-mode-values");
                    if (value != null) {
                        if (zsd) {
                            String oldValue = parameters.get("zsd-mode");
                            if (value.contains("on")
                                    && "off".equals(oldValue)
                            ) {
                                parameters.set("zsd-mode", "on");
                                if (Logger.isEnabled()) {
                                    Logger.logIfEnabled("BaseCameraImpl",
                                            "turn on zsd");
                                }
                            }
                        } else {
                            String oldValue = parameters.get("zsd-mode");
                            if (value.contains("off")
                                    && "on".equals(oldValue)
                            ) {
                                parameters.set("zsd-mode", "off");
                                if (Logger.isEnabled()) {
                                    Logger.logIfEnabled("BaseCameraImpl",
                                            "turn off zsd");
                                }
                            }
                        }
                    }
                }

                // 切换antibanding模式
                if (ManufacturerModelQuirks.isUnsupportedDevice()) {
                    // On devices the quirk check selects, antibanding is set to 50hz when it
                    // differs and the supported list contains it; otherwise the current setting
                    // stays.
                    String currentAntibandin = parameters.getAntibanding();
                    String targetAntibanding = "50hz";
                    if (!targetAntibanding.equals(currentAntibandin)) {
                        List<String> supportAntibanding = parameters.getSupportedAntibanding();
                        if (supportAntibanding != null
                                && supportAntibanding.size() > 0
                                && supportAntibanding.contains(targetAntibanding)
                        ) {
                            parameters.setAntibanding(targetAntibanding);
                        }
                    }
                }
                return applyCameraParameters(parameters);
            }
        }

        /**
         * The beauty level is recorded only with an open camera, a matching Build.MANUFACTURER and
         * a non-negative value. Anything else leaves -1, so nothing is written.
         */
        @Override
        public ICameraDevice.ParameterEditor setValue(int beauty) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before setMeiosBeautyLevel.");
                }
                return this;
            }
            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }
            if (beauty < 0) {
                return this;
            }
            beautyLevel = beauty;
            return this;
        }

        /**
         * An int argument selects this exposure overload and a float selects zoom: set(2) asks for
         * exposure 2, set(2f) for zoom 2. The value must lie inside the camera's min and max, so
         * with a range of -3 to 3, set(4) is ignored. Nothing is recorded when exposure is
         * unsupported.
         */
        @Override
        public ICameraDevice.ParameterEditor set(int exposureValue) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set Exposure value.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfo) {
                throw new AssertionError("Opened camera info must not be null on Exposure value");
            }

            if (cameraInfo.isExposureSupported()) {
                if (exposureValue > cameraInfo.getMaxExposure() ||
                        exposureValue < cameraInfo.getMinExposure()) {
                    return this;
                }
                exposure = exposureValue;
            }
            return this;
        }

        /**
         * No range check is made here; applyToParameters casts the ratio to an int zoom index.
         */
        @Override
        public ICameraDevice.ParameterEditor set(float ratio) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set zoom.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfo) {
                throw new AssertionError("Opened camera info must not be null on set zoom");
            }

            zoom = ratio;
            return this;
        }

        @Override
        public ICameraDevice.ParameterEditor set(BaseCamera.PictureSize size) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set picture size.");
                }
                return this;
            }

            if (size == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "Picture size must not be null.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfo) {
                throw new AssertionError("Opened camera info must not be null on set picture size");
            }

            BaseCamera.Size current = cameraInfo.getCurrentPictureSize();
            // A size equal to the current one leaves nothing pending, so apply fires no
            // picture-size notification for a repeated request.
            if (current == null || !current.equals(size)) {
                this.pictureSize = size;
            }
            return this;
        }

        /**
         * Null is checked before the open state here. As with picture size, repeating the current
         * size leaves nothing pending, so apply neither notifies nor re-runs tryPrepareStart for
         * it.
         */
        @Override
        public ICameraDevice.ParameterEditor set(BaseCamera.PreviewSize size) {
            if (size == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "Preview size must not be null on set preview size.");
                }
                return this;
            }

            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set preview size.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfo) {
                throw new AssertionError("Opened camera info must not be null on set preview size.");
            }

            BaseCamera.Size current = cameraInfo.getCurrentPreviewSize();
            if (current == null || !current.equals(size)) {
                this.previewSize = size;
            }
            return this;
        }

        /**
         * Stored as given, with no check on length or support; applyToParameters reads indexes 0
         * and 1.
         */
        @Override
        public ICameraDevice.ParameterEditor set(int[] fps) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before setPreviewFps.");
                }
                return this;
            }
            previewFpsRange = fps;
            return this;
        }

        /**
         * The range is recorded only for a matching Build.MANUFACTURER, and stored as a
         * two-element array so the length check in applyToParameters passes.
         */
        @Override
        public ICameraDevice.ParameterEditor set(int start, int end) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before setMeiosPreviewFpsRange.");
                }
                return this;
            }

            CameraInfoImpl cameraInfoImpl = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfoImpl) {
                throw new AssertionError("Opened camera info must not be null on setMeiosPreviewFpsRange");
            }

            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }

            vendorFpsRange = new int[]{start, end};
            return this;
        }

        /**
         * The public flash setter passes applyNow true, so apply announces the change, unlike the
         * torch-off path in closeCamera.
         */
        @Override
        public ICameraDevice.ParameterEditor set(String mode) {
            return setFlashModeInternal(mode, true);
        }

        /**
         * Unsupported modes are rejected before anything else.
         */
        @Override
        public ICameraDevice.ParameterEditor setValue(String mode) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set focus mode.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfo) {
                throw new AssertionError("Opened camera info must not be null on set focus mode.");
            }

            if (!CameraUtils.containsObject(mode, cameraInfo.getSupportedFocusModes())) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl",
                            "Focus mode [" + mode + "] is not supported.");
                }
                return this;
            }

            // A supported mode cancels any running autofocus right away, when the setter is called
            // rather than at apply, even if the mode turns out to be unchanged.
            cancelAutoFocusIfNeeded();

            String current = cameraInfo.getCurrentFocusMode();
            if (current != null && current.equals(mode)) {
                // do nothing.
            } else {
                this.focusMode = mode;
            }
            return this;
        }

        /**
         * A literal true or false resolves to this primitive overload, not to set(Boolean) for
         * zsl, so zsl needs a boxed Boolean argument. OIS is recorded only for a matching
         * Build.MANUFACTURER and a camera not reported as BACK_FACING.
         */
        @Override
        public ICameraDevice.ParameterEditor set(boolean enabled) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before setMeiosOisEnabled.");
                }
                return this;
            }

            CameraInfoImpl cameraInfoImpl = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfoImpl) {
                throw new AssertionError("Opened camera info must not be null on setMeiosOisEnabled");
            }

            if ("Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                if (!"BACK_FACING".equals(cameraInfoImpl.getFacing())) {
                    oisEnabled = enabled;
                }
            }
            return this;
        }

        /**
         * The primitive overload sets video stabilization, while setValue(Boolean) sets zsd. The
         * value is recorded only when the opened camera reports support.
         */
        @Override
        public ICameraDevice.ParameterEditor setValue(boolean enabled) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set video stabilization value.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (cameraInfo.isVideoStabilizationSupported()) {
                videoStabilization = enabled;
            }
            return this;
        }

        /**
         * Unlike the other setters, zsl and zsd are recorded without an open-camera check. Null
         * clears the pending value, and support is checked only in applyToParameters.
         */
        @Override
        public ICameraDevice.ParameterEditor set(Boolean value) {
            zsl = value;
            return this;
        }

        @Override
        public ICameraDevice.ParameterEditor setValue(Boolean value) {
            zsd = value;
            return this;
        }

        /**
         * Shared by set(String) and closeCamera; applyNow only decides whether apply fires
         * notifyFlashModeChanged. A mode missing from the supported list, or equal to the current
         * mode, leaves the pending flash mode as it was.
         */
        public final ICameraDevice.ParameterEditor setFlashModeInternal(String modeStr, boolean applyNow) {
            if (camera == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl",
                            "You must open camera before set flash mode.");
                }
                return this;
            }

            CameraInfoImpl cameraInfo = getOpenedCameraInfo();
            if (!assertionsOff && null == cameraInfo) {
                throw new AssertionError("Opened camera info must not be null on set flash mode.");
            }

            if (!CameraUtils.containsObject(modeStr, cameraInfo.getSupportedFlashModes())) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl",
                            "Flash mode [" + modeStr + "] is not supported.");
                }
                return this;
            }

            String current = cameraInfo.getCurrentFlashMode();
            if (current != null && current.equals(modeStr)) {
                // do nothing.
            } else {
                this.flashMode = modeStr;
                this.flashModeApplyNow = applyNow;
            }

            return this;
        }
    }
}
