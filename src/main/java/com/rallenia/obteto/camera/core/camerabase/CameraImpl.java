/*
 * Drives one camera device through its life: opening it on create or start, applying sizes, focus,
 * flash and other parameters once it opens, starting and stopping preview, switching lenses and
 * aspect ratios, and closing it on stop. Device callbacks for open success, attach, close, preview
 * start, frames and pictures feed a set of atomic flags such as switchingCamera,
 * aspectRatioChanging, previewParamsChanging and firstFrameAvailable. isOpened2 reads these flags
 * to refuse new requests while any transition is under way. Lens and ratio switches run as
 * close-then-reopen cycles, where the flags set before the close decide, in onCameraDeviceAttached
 * and onCameraClosed2, whether to reapply sizes, reopen the other camera or just restart preview.
 * View work goes through runOnCameraThread onto a main-looper handler, which also runs a delayed
 * check that treats a preview without frames as a denied permission.
 */
package com.rallenia.obteto.camera.core.camerabase;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.rallenia.obteto.camera.core.R;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatio;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.AspectRatioGroup;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.CameraConfig;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.CameraInfo;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureInfo;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewParams;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.Size;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.PerformCameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.task.CameraInfoImpl;
import com.rallenia.obteto.camera.core.cameradevice.v2.CameraInfoImpl2;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.NodeFocusExposureReceiver;
import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.cameraview.CameraSurfaceRectHelper;
import com.rallenia.obteto.camera.core.kit.preview.LifecycleSurfaceView;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesReporterObserver;
import com.rallenia.obteto.camera.core.nodes.observer.InternalNodesRequestCameraLayoutObserver;
import com.rallenia.obteto.camera.core.util.CameraStore;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.DeviceOrientationUpdater;
import com.rallenia.obteto.camera.core.util.ExifUtils;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.core.util.SecurityProgramsFinder;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;
import com.rallenia.obteto.camera.preview.util.PhoneAdaptUtils;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extends CameraEventHandler, whose constructor receives the same device; the static access
 * methods below let helper runnables such as CoverViewUpdater and AspectRatioChangeRunnable read
 * and drive this instance's state.
 */
public class CameraImpl extends CameraEventHandler {

    private static final String TAG = "CameraImpl";
    /**
     * Id under which the delayed frame check is posted and later removed; handleMessage reacts to
     * no other value.
     */
    private static final int MESSAGE_CHECK_CAMERA_PERMISSION = 0;
    /**
     * Delay in milliseconds between the first preview start after an open and the frame check, so
     * frames have 3.5 seconds to arrive.
     */
    private static final long PERMISSION_TIMEOUT_WINDOW = 3500;
    /**
     * Fallback focus modes, in order of preference.
     */
    public static final String[] focusModes = {
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
            Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_FIXED
    };

    /**
     * Runs on the main looper and holds the camera only weakly, so a delayed message still queued
     * does not keep a released CameraImpl reachable; a message that arrives after collection is
     * dropped.
     */
    public static class CameraHandler extends Handler {

        public WeakReference cameraRef;

        public CameraHandler(CameraImpl camera) {
            super(Looper.getMainLooper());
            this.cameraRef = new WeakReference(camera);
        }

        @Override
        public void handleMessage(Message msg) {
            CameraImpl camera = (CameraImpl) cameraRef.get();
            if (camera == null) {
                return;
            }
            switch (msg.what) {
                // Runs PERMISSION_TIMEOUT_WINDOW after the first preview start following an open.
                // A denial is reported only when a context still exists, the device says preview
                // is active, no frame has been received, and the package named below is installed;
                // in any other case nothing is reported.
                case MESSAGE_CHECK_CAMERA_PERMISSION: {
                    if (Logger.isEnabled()) Logger.logWarning(TAG, "run check camera permission denied.");
                    PerformCameraDevice cameraDevice = camera.cameraDevice;
                    Context context = camera.container.getContext2();
                    boolean setPreviewFrameReceived = camera.previewFrameReceived.get();
                    if (context != null && cameraDevice != null
                            && cameraDevice.isPreviewActive()
                            && !setPreviewFrameReceived) {
                        if (CameraUtils.isPackageInstalled(context, "com.iqoo.secure")) {
                            if (Logger.isEnabled()) Logger.logWarning(TAG, "Failed to open camera, maybe the camera permission is denied.");
                            camera.onCameraOpenFailed2(cameraDevice, "CAMERA_PERMISSION_DENIED");
                        }
                    }
                    // Runs whether or not a denial was reported: openCamera2 either consumes the
                    // frameCheckPending and previewCallbackOpened pair or, while cameraOpened is
                    // false, removes this object as preview frame listener.
                    camera.openCamera2();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Forwards orientation updates from DeviceOrientationUpdater to onFormatOrientationChanged and
     * onDeviceOrientationChanged2, which are both empty in this class.
     */
    public class OrientationListener implements DeviceOrientationUpdater.OnDeviceOrientationUpdaterListener {

        @Override
        public void onDeviceFormatOrientationChanged(int orientation) {
            onFormatOrientationChanged(orientation);
        }

        @Override
        public void onDeviceOrientationChanged(int orientation) {
            onDeviceOrientationChanged2(orientation);
        }

    }

    public CameraContainer container;
    public AspectRatio aspectRatio;
    public PerformCameraDevice cameraDevice;
    public CameraConfig cameraConfig;
    public DeviceOrientationUpdater orientationUpdater;
    public CameraLayout cameraLayout;
    public CameraHandler handler;
    public CameraInfo cameraInfo;
    public CameraSurfaceRectHelper surfaceRectHelper;
    public NodesServer nodesServer;
    public CameraReporter reporter;

    /**
     * Set on open success and cleared on close; together with the device state it gates
     * isTakingPicture and isRecording.
     */
    public boolean cameraConnected;
    /**
     * Current preview layout parameters; callers only receive copies through getPreviewParams, and
     * changes go through applyPreviewParams so the old value can be compared with the new one.
     */
    public PreviewParams previewParams = new PreviewParams();
    /**
     * Read when a pending preview restart reapplies sizes in onCameraDeviceAttached; while it is
     * null that restart is abandoned.
     */
    public PreviewSize previewSize;
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    /**
     * Resource id of a custom security-program list; 0 selects the bundled
     * camera_security_programs list.
     */
    public int securityProgramsXml;
    /**
     * Window brightness applied in onSaveState, only when greater than 0 and the system is in
     * automatic brightness mode.
     */
    public float highlightBrightness;
    /**
     * Filled lazily by getSecurityPrograms; an empty result is loaded again on the next call.
     */
    public List securityPrograms = new ArrayList();
    /**
     * One-shot flag: set by a successful open and cleared by the next afterCameraStartPreview2,
     * which then schedules the frame check. While true, updatePreviewCallback adds the frame
     * listener and openCamera2 leaves it registered.
     */
    public boolean cameraOpened;
    /**
     * Whether preview should continue after the picture in progress; onPictureStart reads it.
     */
    public boolean previewWanted;
    /**
     * Set by every delivered preview frame and cleared when preview starts; the delayed frame
     * check reads it to tell a working preview from a silent one.
     */
    public final AtomicBoolean previewFrameReceived = new AtomicBoolean(false);
    public final AtomicBoolean cameraStarted = new AtomicBoolean(false);
    public final AtomicBoolean switchingCamera = new AtomicBoolean(false);
    public final AtomicBoolean aspectRatioChanging = new AtomicBoolean(false);
    public final AtomicBoolean previewParamsChanging = new AtomicBoolean(false);
    /**
     * Armed on device attach and consumed by the first enabled frame, so FirstPreviewFrameRunnable
     * is posted at most once per attach.
     */
    public final AtomicBoolean previewCallbackPending = new AtomicBoolean(true);
    /**
     * Gates that post; a successful open turns it off through setPreviewFrameEnabled.
     */
    public final AtomicBoolean previewFrameEnabled = new AtomicBoolean(true);
    /**
     * False until the first frame is confirmed; while false, isOpened2 reports the camera busy and
     * isPreviewStarted reports false.
     */
    public final AtomicBoolean firstFrameAvailable = new AtomicBoolean(false);
    /**
     * Set when preview must restart with the stored previewSize; consumed by
     * onCameraDeviceAttached and afterCameraStartPreview2, and cleared on open success.
     */
    public final AtomicBoolean pendingPreviewRestart = new AtomicBoolean(false);
    public final AtomicBoolean orientationEnabled = new AtomicBoolean(true);
    public boolean autoRotate = true;
    /**
     * True from onCreateOpenCamera until the open fails, the camera closes or the container stops,
     * so onResume2 does not start a second open.
     */
    public boolean openPending = false;
    public boolean keepCameraOpen = false;
    /**
     * Valid preview area in view pixels, next to the same area on the texture; onValidRectChanged
     * copies both in. validRect feeds the full-screen ratio estimate and validRectOnTexture
     * becomes the picture crop.
     */
    public Rect validRect = new Rect();
    public RectF validRectOnTexture = new RectF();
    /**
     * Device orientation at the moment of capture, copied into the picture info for exif and crop.
     */
    public int captureOrientation;
    /**
     * Portrait or landscape as last reported to onActivityOrientationChanged; anything other than
     * portrait adds 90 degrees to the crop rotation.
     */
    public int activityOrientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Id of the camera to open when a close completes during a lens or ratio switch; null or empty
     * means no reopen.
     */
    public String otherCameraId;
    /**
     * Computed once at construction; when true, a ratio switch with otherCameraId set closes and
     * reopens the camera instead of restarting preview in place.
     */
    public final boolean phoneAdapted = PhoneAdaptUtils.isNotGtN7100Device();

    /**
     * Serializes openPreviewFrameCallback and openCamera2, which both touch the frame listener and
     * the two volatile flags below.
     */
    public final Object previewLock = new Object();
    /**
     * Set by scheduleFrameCheck; together with previewCallbackOpened it lets openCamera2 skip one
     * listener removal.
     */
    public volatile boolean frameCheckPending;
    public volatile boolean previewCallbackOpened;

    /**
     * Takes the container, nodes server, config and options from the builder and creates the
     * main-looper handler and orientation updater that later methods post to and read. cameraInfo
     * stays null until the first successful open.
     */
    public CameraImpl(PerformCameraDevice cameraDevice, BaseCamera.Builder builder) {
        super(cameraDevice);
        container = builder.container;
        nodesServer = builder.nodesServer;
        this.cameraDevice = cameraDevice;
        cameraConfig = builder.config;
        orientationUpdater = new DeviceOrientationUpdater(container.getContext2(), new OrientationListener());
        handler = new CameraHandler(this);
        securityProgramsXml = builder.securityProgramsXml;
        highlightBrightness = builder.highlightBrightness;
        autoRotate = builder.autoRotate;
        keepCameraOpen = builder.keepCameraOpen;
        surfaceRectHelper = new CameraSurfaceRectHelper(this);
    }

    /**
     * Static accessors for helper classes in this package; each reads or sets one member, or calls
     * one method, of the given instance.
     */
    public static CameraHandler accessHandler(CameraImpl camera) {
        return camera.handler;
    }

    public static CameraInfo accessCameraInfo(CameraImpl camera) {
        return camera.cameraInfo;
    }

    public static CameraSurfaceRectHelper accessSurfaceRectHelper(CameraImpl camera) {
        return camera.surfaceRectHelper;
    }

    public static AtomicBoolean accessSwitchingCamera(CameraImpl camera) {
        return camera.switchingCamera;
    }

    public static AtomicBoolean accessOrientationEnabled(CameraImpl camera) {
        return camera.orientationEnabled;
    }

    public static boolean accessAutoRotate(CameraImpl camera) {
        return camera.autoRotate;
    }

    public static void accessHidePreviewCover(CameraImpl camera) {
        camera.callbackOnHidePreviewCover();
    }

    public static AtomicBoolean accessPreviewFrameReceived(CameraImpl camera) {
        return camera.previewFrameReceived;
    }

    public static CameraLayout accessCameraLayout(CameraImpl camera) {
        return camera.cameraLayout;
    }

    public static void accessUpdateCoverView(CameraImpl camera) {
        camera.updateCoverView();
    }

    public static boolean accessPhoneAdapted(CameraImpl camera) {
        return camera.phoneAdapted;
    }

    public static AtomicBoolean accessFirstFrameAvailable(CameraImpl camera) {
        return camera.firstFrameAvailable;
    }

    public static void accessUpdateSurfaceViewLayout(CameraImpl camera) {
        camera.updateSurfaceViewLayout();
    }

    public static PerformCameraDevice accessCameraDevice(CameraImpl camera) {
        return camera.cameraDevice;
    }

    /**
     * Stores the id and also returns it, so a caller can assign and use it in one expression.
     */
    public static String accessSetOtherCameraId(CameraImpl camera, String cameraId) {
        camera.otherCameraId = cameraId;
        return cameraId;
    }

    public static CameraContainer accessContainer(CameraImpl camera) {
        return camera.container;
    }

    public final boolean isOisEnabled() {
        return cameraConfig.configMeiosOis();
    }

    /**
     * False when the container no longer has a context, as well as when the runtime permission is
     * not granted.
     */
    public final boolean hasCameraPermission() {
        Context context = container.getContext2();
        return context != null && ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Recomputes the sizes the config would pick now and compares the preview size with the one in
     * effect. A null config answer falls back to 640 by 480, exactly as getPreviewSize does, so
     * both agree on what would be applied.
     */
    public final boolean isPreviewSizeChanged() {
        assert cameraInfo != null: "Camera info must not be null on config preview size.";
        PictureSize currentPictureSize = cameraConfig.configPictureSize(cameraInfo);
        Size nextPreviewSize = cameraConfig.configPreviewSize(cameraInfo, currentPictureSize);
        if (nextPreviewSize == null) {
            nextPreviewSize = new PreviewSize(640, 480);
        }
        Size currentPreviewSize = cameraInfo.getCurrentPreviewSize();
        if (!nextPreviewSize.equals(currentPreviewSize)) {
            if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "Preview size changed from " + currentPreviewSize + " to " + nextPreviewSize);
            return true;
        }
        return false;
    }

    /**
     * A null config answer counts as no change, since nothing new would be applied.
     */
    public final boolean isPictureSizeChanged() {
        assert cameraInfo != null: "Camera info must not be null on config picture size.";
        Size nextPictureSize = cameraConfig.configPictureSize(cameraInfo);
        return nextPictureSize != null && !nextPictureSize.equals(cameraInfo.getCurrentPictureSize());
    }

    public final PictureSize getPictureSize() {
        return cameraConfig.configPictureSize(cameraInfo);
    }

    /**
     * Fallback example: a config that offers no preview size for the given picture size yields 640
     * by 480.
     */
    public final PreviewSize getPreviewSize(PictureSize pictureSize) {
        PreviewSize previewSize = cameraConfig.configPreviewSize(cameraInfo, pictureSize);
        if (previewSize == null) {
            previewSize = new PreviewSize(640, 480);
        }
        return previewSize;
    }

    public final Boolean getZslEnable() {
        return cameraConfig.configZslEnable();
    }

    /**
     * Always null, so the editor chain in onCameraOpenSuccess2 receives null for this value.
     */
    public final Boolean getOptionalFlag() {
        Boolean optionalFlag = null;
        return optionalFlag;
    }

    /**
     * Resolves the facing from the config first, then falls back to front and then back. With both
     * cameras and a null config answer the front id is returned. With a config answer of
     * BACK_FACING on a device with only a front camera, the third branch returns the front id.
     * With no camera at all the result is null and openCamera3 opens nothing.
     */
    public final String getDefaultCameraId() {
        boolean hasBackFacing = cameraDevice.hasBackFacingCamera();
        boolean hasFrontFacing = cameraDevice.hasFrontFacingCamera();
        String configeredFacing = cameraConfig.configDefaultCamera(hasFrontFacing, hasBackFacing);
        if (configeredFacing == null) {
            if (hasFrontFacing) {
                configeredFacing = "FRONT_FACING";
            } else if (hasBackFacing) {
                configeredFacing = "BACK_FACING";
            }
        }
        if ("FRONT_FACING".equals(configeredFacing) && hasFrontFacing) {
            return cameraDevice.getFrontFacingCameraId();
        } else if ("BACK_FACING".equals(configeredFacing) && hasBackFacing) {
            return cameraDevice.getBackFacingCameraId();
        } else if (hasFrontFacing) {
            return cameraDevice.getFrontFacingCameraId();
        } else if (hasBackFacing) {
            return cameraDevice.getBackFacingCameraId();
        }
        return null;
    }

    public final int[] getPreviewFps() {
        return cameraConfig.configPreviewFps();
    }

    /**
     * Returns null when the configured mode is absent from the supported list or no camera info
     * exists yet; the parameter editor then receives that null.
     */
    public final String getFlashMode() {
        String configedFlashMode = cameraConfig.configFlashMode(cameraInfo);
        if (isFlashModeSupported(configedFlashMode)) {
            return configedFlashMode;
        }
        return null;
    }

    /**
     * A supported configured mode wins; otherwise the first supported entry of focusModes, in the
     * order continuous picture, auto, fixed. The result is null if none is supported or there is
     * no camera info.
     */
    public final String getFocusMode() {
        String focusMode = cameraConfig.configFocusMode(cameraInfo);
        if (focusMode != null && isFocusModeSupported(focusMode)) {
            return focusMode;
        }
        for (String mode : focusModes) {
            if (isFocusModeSupported(mode)) {
                return mode;
            }
        }
        return null;
    }

    public final int getBeautyLevel() {
        return cameraConfig.configMeiosBeautyLevel();
    }

    public final float getConfiguredZoom() {
        return cameraConfig.configZoom();
    }

    /**
     * Acts only while the device is open and connected: the config receives a copy of the current
     * params, and its result goes through applyPreviewParams, which acts only if it differs.
     */
    public final void initPreviewParams() {
        if (isTakingPicture()) { // camera opened it can set preview params
            PreviewParams previewParams = cameraConfig.configPreviewParams(this.previewParams.copy());
            if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "Initialize preview params: " + previewParams);
            applyPreviewParams(previewParams);
        }
    }

    /**
     * Writes the current params' ratio into the camera info, choosing the cast by which camera
     * API's info class is in use; skipped while the device is idle or still opening.
     */
    public void configAspectRatio() {
        if (cameraDevice.isNotIdleOrOpening()) {
            assert cameraInfo != null: "Camera info must not be null on config aspect ratio.";
            if (cameraInfo instanceof CameraInfoImpl) {
                ((CameraInfoImpl) cameraInfo).setCurrentAspectRatio(previewParams.aspectRatio);
            } else {
                ((CameraInfoImpl2) cameraInfo).setCurrentAspectRatio(previewParams.aspectRatio);
            }
        }
    }

    public final AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public final void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Opens the default camera with a 5000 ms timeout; nothing happens when no id is found.
     */
    public void openCamera3() {
        String defaultCameraId = getDefaultCameraId();
        if (!TextUtils.isEmpty(defaultCameraId)) {
            cameraDevice.openCamera(defaultCameraId, 5000L);
        }
    }

    /**
     * Does not close the device: it dispatches the first-frame handling unless firstFrameAvailable
     * is already set.
     */
    @Override
    public void closeCamera2() {
        if (!firstFrameAvailable.get()) {
            onFirstFrameAvailable2();
        } else if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "dispatchFirstFrameCallback mFirstFrameAvailable is false");
    }

    /**
     * Does not open anything; it settles the preview frame listener. If a frame check is pending
     * and the callback was opened, both flags are cleared and the listener stays. Otherwise, while
     * cameraOpened is false, the listener is removed, and if it was registered the buffered
     * callback is closed too.
     */
    @Override
    public void openCamera2() {
        synchronized (previewLock) {
            if (frameCheckPending && previewCallbackOpened) {
                frameCheckPending = false;
                previewCallbackOpened = false;
                return;
            }
            long removePreviewCallbackStart = System.currentTimeMillis();
            if (!isCameraOpened()) {
                if (cameraDevice.removeOnPreviewFrameListener(this)) {
                    cameraDevice.tryClosePreviewCallbackWithBuffer();
                    onPreviewCallbackRemoved();
                }
            }
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "disableOnPreviewFrameIfPossible cost time:" + (System.currentTimeMillis() - removePreviewCallbackStart));
            }
        }
    }

    /**
     * Registers this object as frame listener and opens the buffered callback under previewLock,
     * marking previewCallbackOpened so that the next openCamera2 keeps the listener.
     */
    public void openPreviewFrameCallback() {
        synchronized (previewLock) {
            if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "openPreviewFrameCallback");
            previewCallbackOpened = true;
            ICameraDevice device = cameraDevice;
            if (device != null) {
                device.addOnPreviewFrameListener(this);
                device.tryOpenPreviewCallbackWithBuffer();
            }
        }
    }

    /**
     * Arms the frame check. The delayed message is posted only when the device reports an API
     * level other than 2; at level 2 frameCheckPending is set but no check runs.
     */
    public final void scheduleFrameCheck() {
        frameCheckPending = true;
        if (cameraDevice.getCameraApiLevel() != 2) {
            handler.sendEmptyMessageDelayed(MESSAGE_CHECK_CAMERA_PERMISSION, PERMISSION_TIMEOUT_WINDOW);
        }
    }

    /**
     * Right after an open, the frame listener is added so the frame check can see frames; at other
     * times openCamera2 removes it.
     */
    public final void updatePreviewCallback() {
        if (isCameraOpened()) {
            cameraDevice.addOnPreviewFrameListener(this);
        } else {
            openCamera2();
        }
    }

    /**
     * Every preview start in this class goes through here, so each one runs updatePreviewCallback
     * first.
     */
    @Override
    public void startPreview2() {
        updatePreviewCallback();
        cameraDevice.startPreview();
    }

    /**
     * onCameraIdle is an empty hook in this class; it runs before the device stops.
     */
    @Override
    public void stopPreview2() {
        onCameraIdle();
        cameraDevice.stopPreview();
    }

    @Override
    public void release2() {
        cameraDevice.release();
    }

    /**
     * Returns the device's own handler, not the main-looper handler field that runOnCameraThread
     * uses.
     */
    @Override
    public Handler getHandler() {
        return cameraDevice.getCameraHandler();
    }

    /**
     * Enables orientation updates and restarts preview through resumeCamera.
     */
    @Override
    public void startRecording() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onResume() called");
        resumeCamera();
    }

    /**
     * Pauses the reporter if it is still running, sends a null reporter to every reporter observer
     * and releases the device.
     */
    @Override
    public void resume() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onDestroy() called");
        CameraReporter reporter = this.reporter;
        if (reporter != null && !reporter.isPaused()) {
            reporter.setPaused(true);
        }
        notifyReporterCreate(null);
        release2();
    }

    /**
     * Disables orientation updates and stops preview through pauseCamera.
     */
    @Override
    public void pause() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onPause() called");
        pauseCamera();
    }

    /**
     * Both support checks read a local copy of cameraInfo and report unsupported while no camera
     * has opened.
     */
    public boolean isFlashModeSupported(String flashMode) {
        CameraInfo cameraInfo = this.cameraInfo;
        return cameraInfo != null && CameraUtils.containsObject(flashMode, cameraInfo.getSupportedFlashModes());
    }

    public boolean isFocusModeSupported(String focusMode) {
        CameraInfo cameraInfo = this.cameraInfo;
        return cameraInfo != null && CameraUtils.containsObject(focusMode, cameraInfo.getSupportedFocusModes());
    }

    /**
     * Needs an activity for the display rotation and camera info for the sensor orientation;
     * without either of them nothing is set.
     */
    public final void configDisplayOrientation() {
        Activity activity = container.getActivity2();
        CameraInfo cameraInfo = this.cameraInfo;
        if (activity != null && cameraInfo != null) {
            cameraDevice.setDisplayOrientation(CameraUtils.computeDisplayOrientation(cameraInfo));
            cameraDevice.setDisplayRotation(CameraUtils.getDisplayRotationDegrees(container.getActivity2()));
        }
    }

    /**
     * A surface holder takes precedence over a texture. Nothing is set while the device is idle,
     * opening or closing, and onCameraOpenSuccess2 calls this again once the device is open.
     */
    public void configSurface() {
        if (cameraDevice.isNotIdleOpeningClosing()) { // camera opened it can set surface
            if (surfaceHolder != null) {
                if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "configSurface set mSurfaceHolder");
                cameraDevice.setSurface(surfaceHolder);
            } else if (surfaceTexture != null) {
                if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "configSurface set mSurfaceTexture");
                cameraDevice.setSurface(surfaceTexture);
            }
        }
    }

    /**
     * Clears only one of the two surfaces: if a holder is set, the texture is left as it is. The
     * device is told only when it is in a state that accepts a surface.
     */
    public void clearSurface() {
        if (surfaceHolder != null) {
            surfaceHolder = null;
            if (cameraDevice.isNotIdleOpeningClosing()) {
                cameraDevice.setSurface((SurfaceHolder) null);
            }
        } else if (surfaceTexture != null) {
            surfaceTexture = null;
            if (cameraDevice.isNotIdleOpeningClosing()) {
                cameraDevice.setSurface((SurfaceTexture) null);
            }
        }
    }

    /**
     * Cover and surface updates go through runOnCameraThread, so they run inline on the main
     * thread or are posted to it.
     */
    public final void updateCoverView() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "updateCoverView is called and waite to run");
        runOnCameraThread(new CoverViewUpdater(this));
    }

    /**
     * Replaces the params outright with the config's answer, without the equality check or change
     * handling of applyPreviewParams. The surface rect helper is reset before it receives the new
     * params, and the layout animates the change only when animated is true.
     */
    public void refreshPreviewParams(boolean animated) {
        PreviewParams previewParams = cameraConfig.configPreviewParams(this.previewParams.copy());
        this.previewParams = previewParams;
        surfaceRectHelper.reset();
        if (cameraLayout != null) {
            cameraLayout.setAnimEnabled(animated);
        }
        if (surfaceRectHelper.setPreviewParams(previewParams)) {
            cameraLayout.updateCoverRect(true);
        }
    }

    /**
     * Asks the nodes for a layout and adopts it only if it is new, so the same layout is not
     * registered twice. The activity's current orientation is passed on when it can be read.
     */
    public void initCameraLayout(LifecycleSurfaceView cameraView) {
        CameraLayout cameraLayout = requestCameraLayout(cameraView);
        if (cameraLayout != null && this.cameraLayout != cameraLayout) {
            this.cameraLayout = cameraLayout;
            cameraLayout.addCallback(this);
            if (container != null && container.getActivity2() != null && container.getActivity2().getResources() != null) {
                this.cameraLayout.setActivityOrientation(container.getActivity2().getResources().getConfiguration().orientation);
            }
            this.cameraLayout.addSurfaceRectHelper(surfaceRectHelper);
            onCameraLayoutCreated2(this.cameraLayout);
        }
    }

    /**
     * The first observer of the matching type decides, even if it answers null; later observers
     * are not asked.
     */
    public final CameraLayout requestCameraLayout(LifecycleSurfaceView cameraView) {
        ArrayList observers = nodesServer.getObservers();
        for (int i = 0; i < observers.size(); ++i) {
            if (observers.get(i) instanceof InternalNodesRequestCameraLayoutObserver) {
                return ((InternalNodesRequestCameraLayoutObserver) observers.get(i)).onRequestInitCameraLayout(cameraView);
            }
        }
        return null;
    }

    /**
     * Unlike requestCameraLayout, this notifies every reporter observer.
     */
    public final void notifyReporterCreate(CameraReporter reporter) {
        ArrayList observers = nodesServer.getObservers();
        for (int i = 0; i < observers.size(); ++i) {
            if (observers.get(i) instanceof InternalNodesReporterObserver) {
                ((InternalNodesReporterObserver) observers.get(i)).onCameraReportCreate(reporter);
            }
        }
    }

    public final void updateSurfaceViewLayout() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "updateSurfaceViewLayout is called and waite to run");
        runOnCameraThread(new SurfaceRectUpdater(this));
    }

    /**
     * The handler runs on the main looper, so the runnable runs at once when called on the main
     * thread and is queued otherwise. Nothing runs if the handler is null.
     */
    public void runOnCameraThread(Runnable runnable) {
        if (handler != null) {
            if (Thread.currentThread() == handler.getLooper().getThread()) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    /**
     * Rejected while isOpened2 reports a transition. For the full-screen ratio every margin is
     * forced to 0 on the passed object itself. previewParamsChanging is set before applying and is
     * cleared by applyPreviewParams when nothing changed, by onPreviewParamsChanged when the ratio
     * stayed, or by applyFirstFrameAspectRatio after a switch.
     */
    @Override
    public synchronized boolean setPreviewParams(PreviewParams previewParams) {
        boolean cameraProcessing = isOpened2();
        if (!cameraProcessing) {
            if (previewParams != null && previewParams.aspectRatio == AspectRatioGroup.fullScreen) {
                if (previewParams.previewMarginTop != 0) {
                    previewParams.previewMarginTop = 0;
                    if (Logger.isEnabled()) Logger.logWarning(TAG, "Rest preview margin top 0.");
                }
                if (previewParams.previewMarginBottom != 0) {
                    previewParams.previewMarginBottom = 0;
                    if (Logger.isEnabled()) Logger.logWarning(TAG, "Rest preview margin bottom 0.");
                }
                if (previewParams.previewMarginLeft != 0) {
                    previewParams.previewMarginLeft = 0;
                    if (Logger.isEnabled()) Logger.logWarning(TAG, "Rest preview margin left 0.");
                }
                if (previewParams.previewMarginRight != 0) {
                    previewParams.previewMarginRight = 0;
                    if (Logger.isEnabled()) Logger.logWarning(TAG, "Rest preview margin right 0.");
                }
            }
            if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "Set preview params: " + previewParams);
            previewParamsChanging.set(true);
            return applyPreviewParams(previewParams);
        } else {
            if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "Failed to set preview params: isCameraProcessing = " + cameraProcessing);
            }
            return false;
        }
    }

    /**
     * Stores the new params and starts change handling only when they differ from the current
     * ones. A null or equal value leaves the state alone and clears previewParamsChanging, so the
     * camera is not left busy.
     */
    public boolean applyPreviewParams(PreviewParams previewParams) {
        if (previewParams != null && !this.previewParams.equals(previewParams)) {
            PreviewParams oldParams = this.previewParams.copy();
            this.previewParams = previewParams;
            onPreviewParamsChanged(previewParams, oldParams);
            return true;
        }
        previewParamsChanging.set(false);
        return false;
    }

    /**
     * A real ratio change starts the switch. Otherwise only the stored ratio and the surface rect
     * are updated, and the cover is refreshed when the rect changed.
     */
    public final void onPreviewParamsChanged(PreviewParams newParams, PreviewParams oldParams) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "On preview params changed:\n" +
                    "NewParams: " + newParams + "\n" +
                    "OldParams: " + oldParams);
        }

        if (oldParams.aspectRatio != null && newParams.aspectRatio != null) {
            if (isAspectRatioChanged(oldParams.aspectRatio, newParams.aspectRatio)) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(TAG, "Aspect ratio changed from " + oldParams.aspectRatio + " to " + newParams.aspectRatio);
                }
                switchAspectRatio(newParams.aspectRatio, oldParams.aspectRatio);
            } else {
                configAspectRatio();
                if (surfaceRectHelper.setPreviewParams(previewParams)) {
                    updateCoverView();
                }
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(TAG, "Aspect ratio no changed.");
                }
                previewParamsChanging.set(false);
            }
        } else if (Logger.isEnabled()) {
            Logger.logErrorIfEnabled(TAG, "old or new aspectRatio is null ", null);
        }
    }

    /**
     * Full screen is not compared as is: afterAspectRatioChanged2 resolves it to the nearest real
     * ratio, stored in aspectRatio, and that ratio is compared instead. Example: if full screen
     * resolves to the 18:9 entry, moving from full screen to 18:9 reports no change. When no real
     * ratio can be resolved, the full-screen object itself is compared.
     */
    public final boolean isAspectRatioChanged(AspectRatio oldRatio, AspectRatio newRatio) {
        if (oldRatio == AspectRatioGroup.fullScreen) {
            afterAspectRatioChanged2(oldRatio);
            if (getAspectRatio() != null) {
                oldRatio = getAspectRatio();
            }
        }
        if (newRatio == AspectRatioGroup.fullScreen) {
            afterAspectRatioChanged2(newRatio);
            if (getAspectRatio() != null) {
                newRatio = getAspectRatio();
            }
        }
        return newRatio != null && !newRatio.equals(oldRatio);
    }

    /**
     * Computes a real ratio for full screen only once; once aspectRatio is set it is kept. It
     * needs a valid rect with positive width, and it uses the layout size when a layout exists,
     * else that rect.
     */
    public final void afterAspectRatioChanged2(AspectRatio newPageAspectRatio) {
        if (((newPageAspectRatio == AspectRatioGroup.fullScreen)) && getAspectRatio() == null) {
            if (validRect == null || validRect.width() <= 0) {
                return;
            }
            Logger.logIfEnabled(TAG, "afterAspectRatioChanged,AspectRatio is full screen,calc nearest real ratio");
            float realH;
            float realW;
            if (cameraLayout != null) {
                realH = cameraLayout.getHeight();
                realW = cameraLayout.getWidth();
            } else {
                realH = validRect.height();
                realW = validRect.width();
            }
            // Height over width. Example: a 1080 by 2160 layout gives 2.0. An exact float match
            // with the 16:9 or 18:9 entry is taken directly; otherwise the loop picks the entry in
            // BaseCamera.aspectRatios with the smallest absolute difference, keeping the earlier
            // one on ties.
            float calcRadio = realH / realW;
            AspectRatio nearestRadio = null;
            if (calcRadio == AspectRatioGroup.ratio16to9.getRatio()) {
                nearestRadio = AspectRatioGroup.ratio16to9;
            } else if (calcRadio == AspectRatioGroup.ratio18to9.getRatio()) {
                nearestRadio = AspectRatioGroup.ratio18to9;
            }
            if (nearestRadio == null) {
                float nearestRadioDiff = Float.MAX_VALUE;
                for (AspectRatio aspectRatio1 : BaseCamera.aspectRatios) {
                    if (Math.abs(aspectRatio1.getRatio() - calcRadio) < nearestRadioDiff) {
                        nearestRadioDiff = Math.abs(aspectRatio1.getRatio() - calcRadio);
                        nearestRadio = aspectRatio1;
                    }
                }
            }
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "calc nearest real ratio is " + nearestRadio);
            }
            setAspectRatio(nearestRadio);
        }
    }

    /**
     * Clears the received-frame flag, so the frame check waits for a new first frame.
     */
    public void resetFirstFrameAvailable() {
        previewFrameReceived.set(false);
    }

    public void onPreviewCallbackRemoved() {
        // no-op
    }

    /**
     * Both cover runnables go through runOnCameraThread.
     */
    public final void callbackOnHidePreviewCover() {
        Logger.logIfEnabled(TAG, "callbackOnHidePreviewCover is called and waite to run");
        runOnCameraThread(new PreviewCoverHideRunnable(this));
    }

    public final void callbackOnShowPreviewCover() {
        Logger.logIfEnabled(TAG, "callbackOnShowPreviewCover is called and waite to run");
        runOnCameraThread(new PreviewCoverShowRunnable(this));
    }

    /**
     * Ends a ratio switch once the first frame is in: it posts a reset when preview is active,
     * clears both transition flags and resolves full screen to a real ratio.
     */
    public void applyFirstFrameAspectRatio(AspectRatio prevRatio) {
        if (isZslSupported()) {
            runOnCameraThread(new FirstFrameResetRunnable(this));
        }
        aspectRatioChanging.set(false);
        previewParamsChanging.set(false);
        afterAspectRatioChanged2(prevRatio);
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "----------------------- Switch Aspect Ratio Finish ------------------------");
        }
    }

    /**
     * When the device is not open and connected, only the display rect is updated. Otherwise
     * aspectRatioChanging is set and stays set until applyFirstFrameAspectRatio clears it.
     */
    public void switchAspectRatio(AspectRatio aspectRatio, AspectRatio oldRatio) {
        if (isTakingPicture()) { // Camera opened it is able to switch aspect ratio
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "----------------------- Switch Aspect Ratio Start ------------------------");
                Logger.logIfEnabled(TAG, "Switch aspect ratio from " + oldRatio + " to " + aspectRatio);
            }
            // Check if display area changed, need reset the preview after update.
            boolean displayChanged = surfaceRectHelper.setPreviewParams(previewParams);
            aspectRatioChanging.set(true);
            // configAspectRatio runs before the size checks, so the config calls inside them
            // receive camera info that already holds the new ratio.
            configAspectRatio();
            // Check if preview size changed, need reset the preview after update.
            boolean previewSizeChanged = isPreviewSizeChanged();
            // Check if picture size changed, need reset the preview after update.
            boolean pictureSizeChanged = isPictureSizeChanged();
            // Shows the cover before the posted change runs when the display area, the preview
            // size or the picture size changes.
            beforeAspectRatioChanged2(aspectRatio, oldRatio, previewSizeChanged, pictureSizeChanged);
            // The cover runnable either ran inline or was posted earlier, so it runs before this
            // change on the main looper.
            handler.post(new AspectRatioChangeRunnable(this, displayChanged, previewSizeChanged, pictureSizeChanged));
        } else {
            if (surfaceRectHelper.setPreviewParams(previewParams)) {
                this.updateCoverView();
            }
            if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "Failed to switch aspect ratio for camera is not opened.");
            }
        }
    }

    @Override
    public void onPreviewIdle() {
    }

    public void onCameraIdle() {
    }

    /**
     * Ends a lens switch or a pending restart. On the first preview after an open it schedules the
     * frame check, and it enables layout animation again; PreviewCloseRunnable is posted in every
     * case.
     */
    @Override
    public void afterCameraStartPreview2(ICameraDevice camera) {
        if (switchingCamera.get()) {
            onSwitchCameraSuccess();
        } else if (pendingPreviewRestart.get()) {
            pendingPreviewRestart.set(false);
            checkRatioConsistency(cameraInfo);
        }
        if (cameraOpened) {
            cameraOpened = false;
            // Treat a missing preview frame after a while as a denied camera permission.
            scheduleFrameCheck();
        }
        if (cameraLayout != null) {
            cameraLayout.setAnimEnabled(true);
        } else {
            if (Logger.isEnabled()) Logger.logErrorIfEnabled(TAG, "afterCameraStartPreview mCameraLayout is null", null);
        }
        handler.post(new PreviewCloseRunnable(this));
    }

    /**
     * The test groups as layout present and area changed, or either size changed, so a size change
     * shows the cover even without a layout.
     */
    public void beforeAspectRatioChanged2(
            AspectRatio aspectRatio, AspectRatio oldRatio,
            boolean previewSizeChanged, boolean pictureSizeChanged) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "beforeAspectRatioChanged mCameraLayout:" + cameraLayout);
        }
        if (cameraLayout != null && cameraLayout.isDisplayAreaChanged() || previewSizeChanged || pictureSizeChanged) {
            callbackOnShowPreviewCover();
        }
    }

    /**
     * Device open and connected; here it also gates applying params and switching ratio, not only
     * capture.
     */
    @Override
    public boolean isTakingPicture() {
        return cameraDevice.isOpened() && cameraConnected;
    }

    /**
     * Busy check for setPreviewParams, switchCamera and canTakePicture. It is true while any
     * transition flag is set, while the device is transitioning, or until the first frame is
     * confirmed.
     */
    @Override
    public boolean isOpened2() {
        return pendingPreviewRestart.get()
                || previewParamsChanging.get()
                || switchingCamera.get()
                || aspectRatioChanging.get()
                || cameraDevice.isTransitioning()
                || !firstFrameAvailable.get();
    }

    public boolean isCameraOpened() {
        return cameraOpened;
    }

    @Override
    public PreviewParams getPreviewParams() {
        return previewParams.copy();
    }

    /**
     * Requires the camera to be idle and the device in its active preview state.
     */
    public boolean canTakePicture() {
        return !isOpened2() && cameraDevice.isPreviewActiveState();
    }

    /**
     * True when the front camera is open and connected; onPictureTaken uses it for its
     * model-specific size check.
     */
    @Override
    public boolean isRecording() {
        return cameraDevice.isFrontFacingCameraOpened() && cameraConnected;
    }

    /**
     * Reports whether preview is active; onPause2 and applyFirstFrameAspectRatio use it that way.
     */
    @Override
    public boolean isZslSupported() {
        return cameraDevice.isPreviewActive();
    }

    /**
     * A non-empty security-program list is reported as doubtful programs; with none found, the
     * denial is reported without a cause.
     */
    public final void handleCameraPermissionError() {
        if (!getSecurityPrograms().isEmpty()) {
            onDoubtfulSecurityPrograms(securityPrograms);
        } else {
            onCameraPermissionDenied();
        }
    }

    /**
     * The list is filled only while it is empty and a context exists, from the custom resource
     * when one is set, so a non-empty result is loaded once.
     */
    public final List getSecurityPrograms() {
        Context context = container.getContext2();
        if (securityPrograms.isEmpty() && context != null) {
            SecurityProgramsFinder finder = new SecurityProgramsFinder(context);
            if (securityProgramsXml != 0) { // custom setting
                List programs = finder.loadSecurityPrograms(securityProgramsXml);
                if (programs != null) {
                    securityPrograms.addAll(programs);
                }
            } else {
                List programs = finder.loadSecurityPrograms(R.xml.camera_security_programs);
                if (programs != null) {
                    securityPrograms.addAll(programs);
                }
            }
        }
        return securityPrograms;
    }

    /**
     * Refused while busy. The target is the camera of the opposite facing when the device has one;
     * with a single camera otherCameraId stays null and false is returned. The close begins here:
     * onCameraDeviceAttached closes the device while switchingCamera is set, and onCameraClosed2
     * opens otherCameraId.
     */
    @Override
    public synchronized boolean switchCamera() {
        if (!isOpened2()) {
            // Reset before the search, so a call that finds no target leaves both the flag and the
            // id cleared.
            switchingCamera.set(false);
            otherCameraId = null;
            String needSwitchId = null;
            if (cameraDevice.isFrontFacingCameraOpened() && cameraDevice.hasBackFacingCamera()) {
                needSwitchId = cameraDevice.getBackFacingCameraId();
                otherCameraId = needSwitchId;
            } else if (cameraDevice.isBackFacingCameraOpened() && cameraDevice.hasFrontFacingCamera()) {
                needSwitchId = cameraDevice.getFrontFacingCameraId();
                otherCameraId = needSwitchId;
            }
            if (!TextUtils.isEmpty(otherCameraId)) {
                onSwitchCameraStart();
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled(TAG, "----------------------- Switch Camera Start ------------------------");
                    Logger.logIfEnabled(TAG, "Switch camera from front facing to back facing.");
                }
                switchingCamera.set(true);
                // We need close the previous camera and open the other one.
                if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "Close current opened camera.");
                if (cameraDevice.isPreviewActive()) {
                    this.stopPreview2();
                } else {
                    cameraDevice.closeCamera();
                }
                return true;
            }
        } else {
            if (Logger.isEnabled()) Logger.logWarning(TAG, "Failed to switch camera for camera is processing.");
        }
        return false;
    }

    public void onSwitchCameraStart() {
        // no-op
    }

    /**
     * Called from afterCameraStartPreview2, so the switch stays busy until the new camera's
     * preview has started.
     */
    public void onSwitchCameraSuccess() {
        switchingCamera.set(false);
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "Switch camera success.");
            Logger.logIfEnabled(TAG, "----------------------- Switch Camera Finish ------------------------");
        }
    }

    /**
     * Refused while busy or when preview is not active, and then reported through onPictureError.
     * The device orientation is saved for the picture's exif and crop, and the wish to keep
     * preview is saved for onPictureStart.
     */
    @Override
    public void triggerCapture(boolean isAp, boolean keepPreview) {
        if (canTakePicture()) {
            assert orientationUpdater != null: "Orientation updater must not be null on take picture.";
            assert cameraInfo != null: "Opened camera info must not be null on take picture.";
            this.previewWanted = keepPreview;
            int deviceOrientation = orientationUpdater.getFormatOrientation();
            this.captureOrientation = deviceOrientation; // For exif save
            int rotationDegrees = CameraUtils.computePreviewOrientation(cameraInfo, deviceOrientation);
            cameraDevice.takeJpegPicture(rotationDegrees, false, isAp);
        } else {
            if (Logger.isEnabled()) Logger.logWarning(TAG, "Current camera state is not allow to take jpeg picture.");
            onPictureError();
        }
    }

    /**
     * Three cases: without continuation preview stops; with continuation at an API level other
     * than 2 it stops and restarts; with continuation at level 2 preview keeps running.
     */
    @Override
    public void onPictureStart() {
        int apiLevel = cameraDevice.getCameraApiLevel();
        if (!previewWanted || apiLevel != 2) {
            stopPreview2();
            if (previewWanted) {
                startPreview2();
            }
        }
    }

    /**
     * Fills in mirror, rotation, exif, ratio, orientation and crop for the picture from the state
     * saved at capture.
     */
    @Override
    public void onPictureTaken(PictureInfo pictureInfo) {
        // On this model, drop pictures whose decoded size does not match the configured picture size.
        boolean pudding6Device = "GN151".equalsIgnoreCase(Build.MODEL);
        if (pudding6Device && isRecording()) {
            byte[] data = pictureInfo.data;
            if (data != null) {
                ByteArrayInputStream in = new ByteArrayInputStream(data);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                options.inJustDecodeBounds = true;
                // Only the bounds are decoded, so no pixels are allocated. The test compares
                // areas, so a 4000 by 3000 result matches a configured 3000 by 4000.
                BitmapFactory.decodeStream(in, new Rect(), options);
                Size photoSize = cameraInfo.getCurrentPictureSize();
                assert photoSize != null;
                if (photoSize.width * photoSize.height != options.outWidth * options.outHeight) {
                    // The picture is dropped with none of its fields filled in.
                    return;
                }
            }
        }
        // Without a context, mirroring is off and rotation is 0.
        Context context = container.getContext2();
        if (context != null) {
            pictureInfo.needMirror = ExifUtils.isFrontFacingEnabled(context, "FRONT_FACING".equals(cameraInfo.getFacing()));
            pictureInfo.rotation = ExifUtils.computeImageRotation(context, pictureInfo.data, "FRONT_FACING".equals(cameraInfo.getFacing()), cameraInfo.getOrientation());
        } else {
            pictureInfo.needMirror = false;
            pictureInfo.rotation = 0;
            if (Logger.isEnabled()) Logger.logErrorIfEnabled(TAG, "Failed to init mirror flag and rotation as context is null.", null);
        }
        pictureInfo.exif = ExifUtils.orientationToExifValue(pictureInfo.rotation, pictureInfo.needMirror);
        pictureInfo.exifRotation = ExifUtils.readExifOrientation(pictureInfo.data);
        pictureInfo.aspectRatio = cameraInfo.getCurrentAspectRatio();
        pictureInfo.deviceOrientation = captureOrientation;
        RectF textureCrop = validRectOnTexture;
        int rotation = 0;
        // A stored Surface rotation constant, 1 to 3, is turned into 90, 180 or 270 degrees; any
        // other value, 0 included, is used as is.
        int orientation = CameraStore.getImageOrientation(context, cameraInfo.getFacing());
        if (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_180
                || orientation == Surface.ROTATION_270) {
            orientation *= 90;
        }

        // rotation starts at 0 and is 90 for any activity orientation that is not portrait.
        if (activityOrientation != Configuration.ORIENTATION_PORTRAIT) {
            rotation += 90;
        }

        // Example: a device orientation of 90 with a stored ROTATION_90 (90 degrees) gives 180.
        // With a portrait activity, rotation is 0, so ratio is 180 and the crop keeps its axes.
        // Ratio is reduced mod 360. A landscape activity at degree 270 gives 360, which counts
        // as 0 and keeps the crop axes.
        int degree = (pictureInfo.deviceOrientation + orientation) % 360;
        int ratio = (rotation + degree) % 360;
        // Only a total of 0 or 180 keeps the crop axes. Every other sum, such as 90 or 270,
        // swaps them below.
        boolean shouldRotate = ratio != 0 && ratio != 180;
        // Swap the crop axes when the picture is turned sideways.
        pictureInfo.cropRect = shouldRotate
                ? new RectF(textureCrop.top, textureCrop.left, textureCrop.bottom, textureCrop.right)
                : new RectF(textureCrop.left, textureCrop.top, textureCrop.right, textureCrop.bottom);

        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "On jpeg picture taken: " + pictureInfo);
    }

    /**
     * Resets the first-frame state on each attach. During a lens switch, or a ratio switch on
     * adapted phones with another id set, the device is closed so that onCameraClosed2 can reopen.
     * Otherwise a ratio switch reapplies freshly chosen sizes and a pending restart reapplies the
     * stored preview size, and either then starts preview; with neither, nothing more happens.
     */
    @Override
    public void onCameraDeviceAttached(ICameraDevice camera) {
        super.onCameraDeviceAttached(camera);
        previewCallbackPending.set(true);
        firstFrameAvailable.set(false);
        orientationEnabled.set(true);
        if (!switchingCamera.get() && !(phoneAdapted && aspectRatioChanging.get() && !TextUtils.isEmpty(otherCameraId))) {
            if (aspectRatioChanging.get()) {
                PictureSize pictureSize = getPictureSize();
                PreviewSize previewSize = getPreviewSize(pictureSize);
                // Picture and preview sizes are chosen again for the new ratio and applied
                // together before the surface layout is updated.
                cameraDevice.editParameters().set(pictureSize).set(previewSize).apply();
                updateSurfaceViewLayout();
            } else if (pendingPreviewRestart.get()) {
                if (previewSize == null) {
                    return;
                }
                cameraDevice.editParameters().set(previewSize).apply();
            } else {
                return;
            }
            startPreview2();
        } else {
            cameraDevice.closeCamera(); // close camera first
        }
    }

    /**
     * A switch with a target opens it with a 5000 ms timeout; otherwise layout animation is turned
     * off. In both cases the connection and open state are reset and the cover is shown.
     */
    @Override
    public void onCameraClosed2(ICameraDevice camera) {
        if ((switchingCamera.get() || (phoneAdapted && aspectRatioChanging.get())) && !TextUtils.isEmpty(otherCameraId)) {
            Logger.logIfEnabled(TAG, "Open the other one camera.");
            cameraDevice.openCamera(otherCameraId, 5000L);
        } else if (cameraLayout != null) {
            cameraLayout.setAnimEnabled(false);
        } else {
            Logger.logErrorIfEnabled(TAG, "onCameraClosed mCameraLayout is null", null);
        }
        surfaceTexture = null; // default value
        cameraConnected = false; // default value
        openPending = false;
        orientationEnabled.set(true);
        callbackOnShowPreviewCover();
    }

    /**
     * Drops a queued frame check, so a detached device is not judged by it.
     */
    @Override
    public void onCameraDeviceDetached(ICameraDevice camera) {
        super.onCameraDeviceDetached(camera);
        handler.removeMessages(MESSAGE_CHECK_CAMERA_PERMISSION);
    }

    @Override
    public void onCameraStartingPreview(ICameraDevice camera) {
        // Mended: each preview start re-arms the first-frame notice (resetFirstFrameAvailable clears the received
        // flag and, through the nodes, tells the screen output to report its next drawn frame as the first).
        // This cleared the flag alone, so the screen never reported a first frame, the camera stayed busy
        // (isOpened2) and the lens switch and the shot were refused.
        resetFirstFrameAvailable();
        // Keeps isOpened2 busy until the first frame of this start is confirmed.
        firstFrameAvailable.set(false);
        assert cameraInfo != null: "Opened camera info must not be null before start preview.";
        // Only logs a warning on a ratio mismatch; preview still starts.
        checkRatioConsistency(cameraInfo);
    }

    /**
     * Starts preview only when the device reports it is prepared.
     */
    @Override
    public void onCameraResumed(ICameraDevice cameraDevice) {
        if (this.cameraDevice.isPrepared()) {
            this.startPreview2();
        }
    }

    /**
     * Records the connection and camera info, then sets everything the config asks for in one
     * editor chain applied once. On adapted phones during a ratio switch, initPreviewParams is
     * skipped, which keeps the params that started the switch. cameraOpened arms the frame check
     * in afterCameraStartPreview2.
     */
    @Override
    public void onCameraOpenSuccess2(ICameraDevice camera, CameraInfo cameraInfo) {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onCameraOpenSuccess");
        cameraConnected = true;
        this.cameraInfo = cameraInfo;
        cameraOpened = true;
        if (!aspectRatioChanging.get() || !phoneAdapted) {
            initPreviewParams();
        }
        configAspectRatio();
        configDisplayOrientation();
        configSurface();
        PictureSize pictureSize = getPictureSize();
        PreviewSize previewSize = getPreviewSize(pictureSize);
        String flashMode = getFlashMode();
        String focusMode = getFocusMode();
        int[] previewFps = getPreviewFps();
        boolean ois = isOisEnabled();
        Boolean zslEnable = getZslEnable();
        Boolean optionalFlag = getOptionalFlag();
        int beautyLevel = getBeautyLevel();
        float zoom = getConfiguredZoom();
        cameraDevice.editParameters()
                .set(pictureSize)
                .set(previewSize)
                .set(flashMode)
                .setValue(focusMode)
                .set(previewFps)
                .set(ois)
                .setValue(beautyLevel)
                .set(zslEnable)
                .setValue(optionalFlag)
                .set(zoom)
                .apply();
        // Layout work for the opened camera runs through runOnCameraThread after the parameters
        // are applied.
        runOnCameraThread(new CameraLayoutOpenRunnable(this));
        Context context = container.getContext2();
        if (context != null) { // Save camera info
            CameraStore.saveSupportedPictureSizes(
                    context, cameraInfo.getFacing(), cameraInfo.getSupportedPictureSizes());
            CameraStore.saveSupportedPreviewSizes(
                    context, cameraInfo.getFacing(), cameraInfo.getSupportedPreviewSizes());
        }
        firstFrameAvailable.set(false);
        pendingPreviewRestart.set(false);
        // Frame posting stays off until setPreviewFrameEnabled(true) is called.
        setPreviewFrameEnabled(false);
    }

    /**
     * Clears openPending so a later start may try again; only an open error or a permission denial
     * leads to the security-program check.
     */
    @Override
    public void onCameraOpenFailed2(ICameraDevice camera, String errorCode) {
        openPending = false;
        switch (errorCode) {
            case "OPEN_CAMERA_ERROR":
            case "CAMERA_PERMISSION_DENIED":
                handleCameraPermissionError(); // Camera permission
                break;
            default:
                break;
        }
    }

    /**
     * A failure to read camera info is also handled as a possible permission problem.
     */
    @Override
    public void onCameraError(String error) {
        super.onCameraError(error);
        if ("FAILED_TO_GET_CAMERA_INFO".equals(error)) {
            handleCameraPermissionError();
        }
    }

    /**
     * Both cover methods act only when a layout exists.
     */
    public void onHidePreviewCover2() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onHidePreviewCover() called");
        CameraLayout cameraLayout = this.cameraLayout;
        if (cameraLayout != null) {
            cameraLayout.hidePreviewCover();
        }
    }

    public void onShowPreviewCover2() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onShowPreviewCover() called");
        CameraLayout cameraLayout = this.cameraLayout;
        if (cameraLayout != null) {
            cameraLayout.showPreviewCover();
        }
    }

    @Override
    public void setDisplayOrientation2(int displayOrientation) {
        cameraDevice.editParameters().set(displayOrientation).apply();
    }

    /**
     * Refused unless the device is open or previewing, flash is supported, and no lens or ratio
     * switch is running; otherwise the editor's apply result is returned.
     */
    @Override
    public boolean setFlashMode(String flashMode) {
        CameraInfo cameraInfo = this.cameraInfo;
        boolean cameraOpenedOrPreviewing = cameraDevice.isOpenedOrPreviewing();
        if (cameraOpenedOrPreviewing && cameraInfo != null &&
                cameraInfo.isFlashSupported() && !switchingCamera.get() && !aspectRatioChanging.get()) {
            return cameraDevice.editParameters().set(flashMode).apply();
        } else {
            if (Logger.isEnabled()) Logger.logWarning(TAG, "Current camera state is not allow to set flash mode.");
            return false;
        }
    }

    /**
     * Uses the same fallback order as getFocusMode but applies it at once. Returns false when the
     * device is not open, prepared or previewing, or when no mode is supported.
     */
    @Override
    public boolean setFocusMode(String focusMode) {
        if (cameraDevice.isOpenedOrPreparedOrPreviewing()) { // Camera opened it is able to set focus mode
            ICameraDevice.ParameterEditor focuser;
            if (focusMode != null && isFocusModeSupported(focusMode)) {
                focuser = cameraDevice.editParameters().setValue(focusMode);
            } else {
                for (String mode : focusModes) {
                    if (isFocusModeSupported(mode)) {
                        return cameraDevice.editParameters().setValue(mode).apply();
                    }
                }
                return false;
            }
            return focuser.apply();
        } else {
            return false;
        }
    }

    /**
     * Applied in any device state; the result is whatever apply reports.
     */
    @Override
    public boolean setZoom(float zoom) {
        return cameraDevice.editParameters().set(zoom).apply();
    }

    public boolean isKeepCameraOpen() {
        return keepCameraOpen;
    }

    /**
     * Stores the texture and attaches it when the device is in a state that accepts one.
     */
    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onSurfaceChanged() called with: surface = [" + texture + "]");
        surfaceTexture = texture;
        configSurface();
    }

    /**
     * Stores the texture only for clearSurface, which then nulls it and detaches the surface. If a
     * holder is set, the holder is cleared instead and this texture is kept.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture) {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onSurfaceDestroyed() called with: surface = [" + texture + "]");
        surfaceTexture = texture;
        clearSurface();
    }

    public void setPreviewFrameEnabled(boolean enabled) {
        previewFrameEnabled.set(enabled);
    }

    /**
     * Orientation updates stop and orientationEnabled goes false before preview stops.
     */
    public void pauseCamera() {
        orientationUpdater.disable();
        orientationEnabled.set(false);
        this.stopPreview2();
    }

    /**
     * Preview restarts only if the device is prepared; orientationEnabled is set back afterwards.
     */
    public void resumeCamera() {
        orientationUpdater.enable();
        if (cameraDevice.isPrepared()) {
            this.startPreview2();
        }
        orientationEnabled.set(true);
    }

    /**
     * Resets the start, switch and ratio flags, drops a queued frame check and pending device
     * actions, closes the device and shows the cover. This leaves openPending false, so onResume2
     * can open again.
     */
    public void releaseCameraOnStop() {
        cameraDevice.onStop();
        cameraStarted.set(false);
        switchingCamera.set(false);
        aspectRatioChanging.set(false);
        handler.removeMessages(MESSAGE_CHECK_CAMERA_PERMISSION);
        cameraDevice.clearActions();
        openPending = false;
        cameraDevice.closeCamera();
        callbackOnShowPreviewCover();
    }

    /**
     * Forwarded to every focus and exposure receiver among the nodes, and only while preview is
     * active.
     */
    @Override
    public void startTouchFocus(int x, int y, Rect touchRect, int bitmapWidth, int bitmapHeight, boolean needFlip, boolean drawNow) {
        if (cameraDevice.isPreviewActive()) {
            ArrayList receivers = nodesServer.getReceivers();
            for (int i = 0; i < receivers.size(); ++i) {
                if (receivers.get(i) instanceof NodeFocusExposureReceiver) {
                    ((NodeFocusExposureReceiver) receivers.get(i)).autoFocus(x, y, touchRect, bitmapWidth, bitmapHeight, needFlip, drawNow);
                }
            }
        }
    }

    @Override
    public void startTouchMetering(int x, int y, Rect touchRect, int bitmapWidth, int bitmapHeight, boolean needFlip) {
        if (cameraDevice.isPreviewActive()) {
            ArrayList receivers = nodesServer.getReceivers();
            for (int i = 0; i < receivers.size(); ++i) {
                if (receivers.get(i) instanceof NodeFocusExposureReceiver) {
                    ((NodeFocusExposureReceiver) receivers.get(i)).autoMetering(x, y, touchRect, bitmapWidth, bitmapHeight, needFlip);
                }
            }
        }
    }

    /**
     * Passes the value on as the surface rect helper's auto-notify setting.
     */
    @Override
    public void setMuted(boolean muted) {
        surfaceRectHelper.setAutoNotify(muted);
    }

    /**
     * Sends the value to lockAE on every focus and exposure receiver, whatever the preview state.
     */
    @Override
    public void setFlipped(boolean flipped) {
        ArrayList receivers = nodesServer.getReceivers();
        for (int i = 0; i < receivers.size(); ++i) {
            if (receivers.get(i) instanceof NodeFocusExposureReceiver) {
                ((NodeFocusExposureReceiver) receivers.get(i)).lockAE(flipped);
            }
        }
    }

    public void onFormatOrientationChanged(int formatOrientation) {
    }

    /**
     * Stored for the crop rotation in onPictureTaken and passed on to the device.
     */
    @Override
    public void onActivityOrientationChanged(int orientation) {
        super.onActivityOrientationChanged(orientation);
        activityOrientation = orientation;
        cameraDevice.setActivityOrientation(orientation);
    }

    public void onDeviceOrientationChanged2(int deviceOrientation) {
    }

    @Override
    public void onAutoFocusCanceled() {
    }

    @Override
    public void onAutoFocusFailed() {
    }

    @Override
    public void onAutoFocusStart() {
    }

    @Override
    public void onAutoFocusSuccess() {
    }

    /**
     * Runs for every frame: the received flag is set each time, while the first-frame runnable is
     * posted only once per attach and only while frames are enabled.
     */
    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        previewFrameReceived.set(true);
        if (previewFrameEnabled.get() && previewCallbackPending.get()) {
            previewCallbackPending.set(false);
            handler.post(new FirstPreviewFrameRunnable(this));
        }
    }

    @Override
    public void onPreviewSizeChanged(PreviewSize size) {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "On preview size changed: " + size);
        surfaceRectHelper.setPreviewSize(size);
    }

    /**
     * The values are copied into the existing rects, so later changes to the caller's objects do
     * not reach them.
     */
    @Override
    public void onValidRectChanged(RectF textureRect, boolean textureChanged, Rect rect, boolean rectChanged, Rect surfaceRect) {
        validRectOnTexture.set(textureRect);
        validRect.set(rect);
    }

    @Override
    public void onValidRectOnTextureChange(RectF textureRect) {
    }

    /**
     * Brightness is raised only under automatic brightness mode. Then the camera is opened, and
     * for an activity container the layout is set up here, while other containers set it up in
     * onViewCreated2.
     */
    @Override
    public void onSaveState(Bundle bundle) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "onCreate() called with: savedInstanceState = [" + bundle + "]");
        }
        if (container.getActivity2() != null && highlightBrightness > 0) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled(TAG, "Highlight screen.");
            }
            Window window = container.getActivity2().getWindow();
            boolean autoBrightnessOn = Settings.System.getInt(container.getActivity2().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            if (autoBrightnessOn) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.screenBrightness = highlightBrightness;
                window.setAttributes(lp);
            }
        }
        onCreateOpenCamera(container, bundle);
        if (container.isActivity()) {
            setupCameraLayout(container, bundle);
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onSaveInstanceState() called with: outState = [" + bundle + "]");
    }

    @Override
    public void onViewCreated2(View view, Bundle bundle) {
        setupCameraLayout(container, bundle);
    }

    /**
     * openPending is set before the open starts, so onResume2 does not open a second time.
     */
    public void onCreateOpenCamera(CameraContainer container, Bundle bundle) {
        if (hasCameraPermission()) {
            if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "Open camera onCreate");
            openPending = true;
            openCamera3();
        } else if (Logger.isEnabled()) {
            Logger.logWarning(TAG, "Failed to open camera on start due to camera permission denied at runtime.");
        }
    }

    /**
     * Builds the layout with no view and refreshes the params without animation.
     */
    public void setupCameraLayout(CameraContainer container, Bundle bundle) {
        initCameraLayout(null);
        refreshPreviewParams(false);
    }

    @Override
    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    @Override
    public boolean isPreviewStarted() {
        return firstFrameAvailable.get();
    }

    public CameraContainer getContainer() {
        return container;
    }

    /**
     * Shows the cover, then opens only if no open is pending from onCreateOpenCamera, permission
     * is granted and cameraStarted is false.
     */
    @Override
    public void onResume2() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onStart() called");
        cameraDevice.onStart();
        callbackOnShowPreviewCover();
        if (!openPending) {
            if (hasCameraPermission()) {
                if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "Open camera onStart");
                if (!cameraStarted.get()) {
                    openCamera3();
                }
            } else if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "Failed to open camera on start due to camera permission denied at runtime.");
            }
        }
    }

    /**
     * When preview is active it is stopped through pauseCamera first, and then everything is
     * released.
     */
    @Override
    public void onPause2() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "onStop() called");
        if (isZslSupported()) {
            Logger.logErrorIfEnabled(TAG, "onStop() called but is Previewing, call forceStopPreview", null);
            this.pauseCamera();
        }
        releaseCameraOnStop();
    }

    /**
     * Finishes a pending ratio change with the current ratio when preview is active; otherwise
     * only a warning is logged.
     */
    public void onFirstFrameAvailable2() {
        if (Logger.isEnabled()) Logger.logIfEnabled(TAG, "On first frame available.");
        if (cameraDevice.isPreviewActive()) { // check camera state first
            applyFirstFrameAspectRatio(cameraInfo.getCurrentAspectRatio());
        } else {
            if (Logger.isEnabled()) {
                Logger.logWarning(TAG, "Current camera state is not allow to set flash mode.");
            }
        }
    }

    public void onCameraLayoutCreated2(CameraLayout layout) {
        // no-op
    }

    /**
     * Both of these handlers only write to the log in this class.
     */
    public void onCameraPermissionDenied() {
        if (Logger.isEnabled()) Logger.logWarning(TAG, "Camera permission denied by unknown security programs.");
    }

    public void onDoubtfulSecurityPrograms(List<SecurityProgram> programs) {
        if (Logger.isEnabled()) Logger.logWarning(TAG, "Doubtful security programs: " + programs);
    }

    /**
     * Only logs, when the width-over-height ratios of picture and preview differ by more than
     * 0.05. Example: a 4000 by 3000 picture (1.333) with a 1920 by 1080 preview (1.778) differs by
     * 0.444 and is logged; with a 1440 by 1080 preview (1.333) nothing is logged.
     */
    private void checkRatioConsistency(CameraInfo cameraInfo) {
        if (cameraInfo != null) {
            Size pictureSize = cameraInfo.getCurrentPictureSize();
            Size previewSize = cameraInfo.getCurrentPreviewSize();
            if (pictureSize != null && previewSize != null) {
                float pictureRatio = (float) pictureSize.width / pictureSize.height;
                float previewRatio = (float) previewSize.width / previewSize.height;
                if (Math.abs(pictureRatio - previewRatio) > 0.05F && Logger.isEnabled()) {
                    Logger.logWarning(TAG, "Picture size ratio [" + pictureSize + ", " + pictureRatio
                            + "] must equal to preview size ratio [" + previewSize + ", " + previewRatio + "].");
                }
            }
        }
    }

}
