/*
 * Drives a camera through the Android Camera2 API behind the shared camera-device interface. The
 * constructor lists every camera id and registers an info object for each one, keeping the first
 * front and first back camera. Public calls such as open, start preview, stop preview, capture and
 * close check their preconditions on the calling thread and then queue a task object through
 * runOnCameraThread. Preview needs both an opened device and a surface: setSurface records the
 * surface, and tryStartPreview marks the preview as running. Parameter changes are staged in a
 * ParametersEditor, written into the shared ValueHolder settings and the preview request, pushed
 * to the session through postParameterUpdate on cameraExecutor, and finally recorded in the
 * current camera info with listener notifications.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Build;
import android.os.ConditionVariable;
import android.util.Range;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PictureSize;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera.PreviewSize;
import com.rallenia.obteto.camera.core.cameradevice.AbstractCameraDevice;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice.OnAutoFocusListener;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice.ParameterEditor;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice.PreviewFrameListener;
import com.rallenia.obteto.camera.core.cameradevice.v2.c.ConvergedController;
import com.rallenia.obteto.camera.core.cameradevice.v2.c.ConvergedImageCapture;
import com.rallenia.obteto.camera.core.cameradevice.v2.c.ImageReaderBuffer;
import com.rallenia.obteto.camera.core.cameradevice.v2.a3.FocusExposureInterface;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureSessionHolder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.FaceDetectRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.ZoomedCropRegion;
import com.rallenia.obteto.camera.core.cameradevice.v2.session.DeviceStateDispatcher;
import com.rallenia.obteto.camera.core.cameradevice.v2.session.FrameDispatcher;
import com.rallenia.obteto.camera.core.cameradevice.v2.session.RequestConfigurator;
import com.rallenia.obteto.camera.core.cameradevice.v2.session.SessionConfigurator;
import com.rallenia.obteto.camera.core.cameradevice.v2.b.ValueHolder;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Camera2接口实现
 */
@RequiresApi(api = 21)
public class Camera2Device extends AbstractCameraDevice implements OnAutoFocusListener {

    /**
     * 开关相机相关的同步条件
     */
    public static final ConditionVariable cameraOpenCondition = new ConditionVariable(true);
    /**
     * 上下文
     */
    public final Context context;
    /**
     * 相机管理者
     */
    public CameraManager cameraManager;
    /**
     * 相机设备
     */
    public CameraDevice cameraDevice;

    /**
     * 【预览】时请求设置
     */
    public CaptureRequestBuilder previewRequest;

    /**
     * 闪光灯选项
     */
    public final ValueHolder aeSetting = new ValueHolder<String>(null);

    /**
     * 聚焦选项
     */
    public final ValueHolder focusModeSetting = new ValueHolder<String>("continuous-picture");

    /**
     * 白平衡选项
     */
    public final ValueHolder whiteBalanceSetting = new ValueHolder<String>(null);

    /**
     * 曝光选项
     */
    public final ValueHolder exposureSetting = new ValueHolder<String>(null);

    /**
     * 曝光值
     */
    public final ValueHolder exposureCompSetting = new ValueHolder<Integer>(0);

    /**
     * 防抖选项
     */
    public final ValueHolder stabilizationSetting = new ValueHolder<>(Boolean.FALSE);

    /**
     * 【预览】时会话保持器
     */
    public CaptureSessionHolder captureSession;

    /**
     * 当前缩放量
     */
    public ZoomedCropRegion zoomController;

    /**
     * 相机后台线程池
     */
    public ThreadPoolExecutor cameraExecutor;

    public FrameDispatcher frameDispatcher;

    public ConvergedController previewController;

    /**
     * 照片的读写器
     */
    public ImageReaderBuffer pictureReader;

    public Runnable pendingTask;

    /**
     * 预览表面已设置
     */
    public boolean surfaceReady;

    /**
     * 预览已准备开始
     */
    public boolean previewRunning;

    /**
     * 由SurfaceTexture创建的预览Surface
     */
    public Surface previewSurface;

    /**
     * 预览已经开始了
     */
    public boolean previewStarted;

    /**
     * 是否正在自动聚焦
     */
    public boolean autoFocusing;

    /**
     * 是否已停止
     */
    public volatile boolean stopped;

    /**
     * 聚焦回调
     */
    public FocusExposureInterface.AutoFocusCallback autoFocusCallback;

    /**
     * 预览用的SurfaceHolder
     */
    public SurfaceHolder surfaceHolder;

    /**
     * 预览用的SurfaceTexture
     */
    public SurfaceTexture surfaceTexture;

    /**
     * 预览帧监听器的同步锁
     */
    public final Object lock = new Object();

    /**
     * 相机打开计数
     */
    public int openCount = 0;

    /**
     * 状态改变监听
     */
    public ConvergedImageCapture.CaptureStateListener captureStateListener = new StateListener(this);

    /**
     * 直接聚焦接口
     */
    public FocusExposureInterface focusExposure = new FocusExposureImpl(this);

    /**
     * 设备回调处理
     */
    public DeviceStateDispatcher.DeviceStateCallback deviceCallback = new AutoFocusCallbackImpl(this);

    /**
     * 构造器
     *
     * @param context 上下文
     */
    public Camera2Device(Context context) {
        // The context is stored first because initCameraInfos reads the camera system service from
        // it on the next line.
        this.context = context;
        // Enumeration runs in the constructor, so the camera info list is filled before any open
        // call. A failure here is reported as FAILED_TO_GET_CAMERA_INFO through notifyCameraError
        // rather than thrown to the caller.
        initCameraInfos();
    }

    /**
     * 获取参数编辑器，修改后调用{@link ParametersEditor#apply()}生效
     */
    @Override
    public ParametersEditor editParameters() {
        // Each call returns a new editor with every pending value unset. Changes staged on one
        // editor are never seen by another, and nothing reaches the device until that editor's
        // apply runs.
        return new ParametersEditor();
    }

    /**
     * 在【预览】时修改请求之后都需要重复使用
     *
     * @param tag TAG，排查错误使用
     */
    public final void postParameterUpdate(final String tag) {
        // The repeating-request update is queued on cameraExecutor instead of running inline, so
        // the caller does not wait for the session. The tag is handed to the task only to identify
        // the caller. cameraExecutor is dereferenced directly, so it must already be assigned.
        cameraExecutor.execute(new RepeatingRequestTask(this, tag));
    }

    /**
     * 预览中添加预览帧回调
     */
    @Override
    public void addOnPreviewFrameListener(final PreviewFrameListener listener) {
        // Additions and removals both hold lock, so on this object the two never run at the same
        // time.
        synchronized (lock) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "addOnPreviewFrameListener");
            }
            super.addOnPreviewFrameListener(listener);
        }
    }

    /**
     * 直接聚焦
     */
    @Override
    public void autoFocus(final int x, final int y, final Rect tapZone, final int wWidth, final int wHeight, final boolean upperLeftOrigin, final boolean performFocus) {
    }

    /**
     * Tap metering has an empty body, so the call returns without effect; autoFocus above is empty
     * as well.
     */
    @Override
    public void autoMetering(final int x, final int y, final Rect tapZone, final int wWidth, final int wHeight, final boolean upperLeftOrigin) {
    }

    @Override
    public void closeCamera() {
        // If a focus is in progress, listeners first receive a cancel notification, so the pending
        // focus is reported as canceled before the device is closed.
        if (autoFocusing) {
            this.notifyAutoFocusCanceled();
        }
        // Closing is queued through runOnCameraThread, the same way open, preview and capture work
        // is queued.
        runOnCameraThread(new CloseCameraTask(this));
    }

    @Override
    public int getCameraApiLevel() {
        // The constant 2 identifies the camera API level this class drives.
        return 2;
    }

    /**
     * 获取直接聚焦接口
     */
    @Override
    public FocusExposureInterface getFocusExposureInterface() {
        return this.focusExposure;
    }

    @Override
    public boolean isOpened() {
        // Being open depends only on cameraDevice being set. handleOpenFailure clears it, so a
        // failed open reports false.
        return this.cameraDevice != null;
    }

    public final CameraInfoImpl2 getCameraInfoImpl() {
        // The cast relies on currentCameraInfo being a CameraInfoImpl2; every info that
        // initCameraInfos adds is of that type.
        return (CameraInfoImpl2) currentCameraInfo;
    }

    @Override
    public boolean removeOnPreviewFrameListener(final PreviewFrameListener listener) {
        boolean removed;
        // Uses the same lock as addOnPreviewFrameListener, so a removal cannot overlap an
        // addition.
        synchronized (this.lock) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "removeOnPreviewFrameListener");
            }
            removed = super.removeOnPreviewFrameListener(listener);
        }
        return removed;
    }

    /**
     * Camera2下不处理Activity方向
     *
     * @param activityOrientation 屏幕的当前方向
     */
    @Override
    public void setActivityOrientation(final int activityOrientation) {
    }

    /**
     * 设置显示方向
     *
     * @param displayOrientation 屏幕方向
     */
    @Override
    public void setDisplayOrientation(final int displayOrientation) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "setDisplayOrientation");
        }
        // The orientation is only stored in the camera info; no request is rebuilt here, so it
        // takes effect when later code reads the field.
        this.getCameraInfoImpl().displayOrientation = displayOrientation;
    }

    @Override
    public void setDisplayRotation(final int displayRotation) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "setDisplayRotation");
        }
        // The rotation is stored the same way as the display orientation, with no immediate effect
        // on the session.
        this.getCameraInfoImpl().displayRotation = displayRotation;
    }

    @Override
    public void startPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "startPreview");
        }
        // Both preconditions are checked on the caller's thread. A missing device or surface only
        // logs and returns, and nothing is queued.
        if (this.cameraDevice == null) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before start preview.", null);
            }
            return;
        }
        if (!this.surfaceReady) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "You must set surface before start preview.", null);
            }
            return;
        }
        // The actual session start happens in StartPreviewTask on the camera thread.
        runOnCameraThread(new StartPreviewTask(this));
    }

    @Override
    public void stopPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "stopPreview");
        }
        // A stop is refused unless previewStarted is true, so stopping an idle preview never
        // reaches the camera thread.
        if (!this.previewStarted) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "You must start preview before stop preview.", null);
            }
            return;
        }
        runOnCameraThread(new StopPreviewTask(this));
    }

    @Override
    public void takeJpegPicture(final int orientation, final boolean mute, final boolean needSuspend) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "takeJpegPicture Params: " + orientation + "/" + mute + "/" + needSuspend);
        }
        // Capture requires a started preview; without one the call logs an error and nothing is
        // queued.
        if (!this.previewStarted) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "You must start preview before take picture.", null);
            }
            return;
        }
        // Only orientation and needSuspend are passed to the task; mute appears only in the log
        // line above.
        runOnCameraThread(new ModeUpdateTask(this, orientation, needSuspend));
    }

    /**
     * Has an empty body, as does tryOpenPreviewCallbackWithBuffer below.
     */
    @Override
    public void tryClosePreviewCallbackWithBuffer() {
    }

    @Override
    public void tryOpenPreviewCallbackWithBuffer() {
    }

    /**
     * 打开指定ID的摄像头
     *
     * @param id 摄像头ID
     */
    @Override
    public void openCamera(final String id) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "openCamera : " + id);
        }
        // The open is queued on the camera thread; success or failure is reported later by the
        // task and callbacks, not returned here.
        runOnCameraThread(new OpenCameraTask(this, id));
    }

    /**
     * 打开相机失败时的处理
     */
    void handleOpenFailure(final String notifyCode) {
        if (Logger.isEnabled()) {
            Logger.logWarning("BaseCameraImpl2", "Failed to open camera.");
        }

        try {
            // A partly opened device is closed and then set to null, so isOpened returns false
            // afterwards.
            if (this.cameraDevice != null) {
                this.cameraDevice.close();
                this.cameraDevice = null;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        // Opens the shared static condition, so any thread blocked on cameraOpenCondition is
        // released even though the open failed.
        cameraOpenCondition.open();
        notifyWhiteBalanceChanged(notifyCode);
        // The same notify code that the caller passed is reported as the camera error.
        notifyCameraError(notifyCode);
    }

    /**
     * 检测相机是否准备好，准备好则开始预览
     */
    void tryStartPreview() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "checkCameraPrepared : " + this.surfaceReady + "/" + this.previewRunning);
        }
        // Acts at most once per surface. previewRunning stays true until setSurface(null) clears
        // it. Trace: setSurface(texture) sets surfaceReady true while previewRunning is false, so
        // this branch runs and sets previewRunning true. A later apply with a new preview size
        // calls this again, sees previewRunning true, and does nothing.
        if (this.surfaceReady && !this.previewRunning) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "ok now let's start preivew.");
            }
            this.notifyCameraClosed();
            this.previewRunning = true;
        }
    }

    /**
     * 初始化CameraInfo
     */
    private void initCameraInfos() {
        try {
            // The CameraManager is kept in a field for later open tasks as well as for this
            // enumeration.
            this.cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
            final String[] ids = this.cameraManager.getCameraIdList();
            // A null id array skips the loop, which leaves the info list empty without raising an
            // error.
            if (null != ids) {
                for (final String id : ids) {
                    final CameraCharacteristics character = this.cameraManager.getCameraCharacteristics(id);
                    final CameraInfoImpl2 cameraInfo = new CameraInfoImpl2(id, character);
                    // Every id is registered, whatever its facing, before the front and back
                    // choice is made.
                    this.addCameraInfo(cameraInfo);
                    if ("FRONT_FACING".equals(cameraInfo.getFacing())) {
                        if (Logger.isEnabled()) {
                            Logger.logIfEnabled("BaseCameraImpl2", "init Front Camera.");
                        }
                        // Only the first front camera is kept as the front default. For ids 0
                        // back, 1 front and 2 front, id 1 becomes the front camera and id 2 stays
                        // only in the general list.
                        if (!this.hasFrontFacingCamera()) {
                            this.setFrontCameraInfo(cameraInfo);
                        }
                    } else if ("BACK_FACING".equals(cameraInfo.getFacing())) {
                        if (Logger.isEnabled()) {
                            Logger.logIfEnabled("BaseCameraImpl2", "init Back Camera.");
                        }
                        // Likewise, only the first back-facing id becomes the back default.
                        if (!this.hasBackFacingCamera()) {
                            this.setBackCameraInfo(cameraInfo);
                        }
                    } else {
                        // Cameras with any other facing are registered in the list but never
                        // become a front or back default.
                        if (Logger.isEnabled()) {
                            Logger.logIfEnabled("BaseCameraImpl2", "not support Ext Camera.");
                        }
                    }
                }
            }
        } catch (final Exception ex) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", ex);
            }
            this.notifyCameraError("FAILED_TO_GET_CAMERA_INFO");
        }
    }

    /**
     * 创建拍照用的ImageReader
     */
    void createPictureReader() {
        // The previous reader is closed and dropped first, so at most one picture reader is held
        // at a time.
        if (null != this.pictureReader) {
            this.pictureReader.close();
            this.pictureReader = null;
        }
        // The size is read from the current camera info at call time, so this must run after the
        // picture size is chosen. A later picture-size apply does not recreate the reader. With
        // maxImages set to 1, only one JPEG image can be held at once.
        final ImageReader imageReader = ImageReader.newInstance(this.currentCameraInfo.getCurrentPictureSize().width, this.currentCameraInfo.getCurrentPictureSize().height, ImageFormat.JPEG, 1);
        // Image callbacks for the reader are delivered on the camera handler.
        this.pictureReader = new ImageReaderBuffer(imageReader, this.getCameraHandler());
    }

    /**
     * 按当前预览尺寸更新表面大小
     */
    void updateSurfaceSize() {
        // Whichever preview target is set gets the current preview size, both if both are set. The
        // buffers the camera writes into then match that size.
        if (null != this.surfaceHolder) {
            this.surfaceHolder.setFixedSize(this.getCameraInfoImpl().currentPreviewSize.width, this.getCameraInfoImpl().currentPreviewSize.height);
        }
        if (null != this.surfaceTexture) {
            this.surfaceTexture.setDefaultBufferSize(this.getCameraInfoImpl().currentPreviewSize.width, this.getCameraInfoImpl().currentPreviewSize.height);
        }
    }

    /**
     * Each focus callback from OnAutoFocusListener is forwarded unchanged to the matching notify
     * method of the base class.
     */
    @Override
    public void onAutoFocusCanceled() {
        this.notifyAutoFocusCanceled();
    }

    @Override
    public void onAutoFocusFailed() {
        this.notifyAutoFocusFailed();
    }

    @Override
    public void onAutoFocusReset() {
        this.notifyAutoFocusReset();
    }

    @Override
    public void onAutoFocusStart() {
        this.notifyAutoFocusStart();
    }

    @Override
    public void onAutoFocusSuccess() {
        this.notifyAutoFocusSuccess();
    }

    @Override
    public void onStart() {
        super.onStart();
        // stopped is volatile because OpenCameraRetryTask reads it when it runs. Clearing it on
        // start allows retries again.
        this.stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once stopped is set, any queued OpenCameraRetryTask skips its reopen.
        this.stopped = true;
    }

    @Override
    public void openCamera(final String cameraId, final long delayed) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "openCamera : " + cameraId + "/" + delayed);
        }
        // Unlike openCamera(String), this queues a CloseAndOpenTask that carries the delay and the
        // id.
        runOnCameraThread(new CloseAndOpenTask(this, delayed, cameraId));
    }

    /**
     * 设置预览用的SurfaceTexture
     */
    @Override
    public void setSurface(final SurfaceTexture surfaceTexture) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "setSurface SurfaceTexture");
        }
        // A surface can only be attached to an opened device. A surface passed before open is
        // dropped, so the caller must call setSurface again after open.
        if (this.cameraDevice == null) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set surface.", null);
            }
            return;
        }
        // Passing the texture already in use returns early, so its Surface wrapper is not
        // recreated.
        if (surfaceTexture == null || surfaceTexture == this.surfaceTexture) {
            if (surfaceTexture == null) {
                if (Logger.isEnabled()) {
                    Logger.logIfEnabled("BaseCameraImpl2", "Clear camera preview surface.");
                }
                // Clearing both flags lets the next non-null surface trigger tryStartPreview
                // again.
                this.previewSurface = null;
                this.surfaceTexture = null;
                this.surfaceReady = false;
                this.previewRunning = false;
            }
            return;
        }
        try {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Set camera preview surface.");
            }
            this.surfaceTexture = surfaceTexture;
            // The Surface wrapping the texture is built once here; getPreviewSurface returns this
            // same object for textures.
            this.previewSurface = new Surface(this.surfaceTexture);
            this.surfaceReady = true;
            this.tryStartPreview();
        } catch (final Exception ex) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", ex);
                Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set preview surface texture.", null);
            }
            // Any failure while wrapping the texture is reported as SET_SURFACE_ERROR.
            this.notifyCameraError("SET_SURFACE_ERROR");
        }
    }

    /**
     * 设置预览用的SurfaceHolder
     */
    @Override
    public void setSurface(final SurfaceHolder surfaceHolder) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "setSurface SurfaceHolder");
        }
        if (this.cameraDevice == null) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set surface.", null);
            }
            return;
        }
        // The same null and same-object handling as the texture overload, applied to the holder.
        if (surfaceHolder == null || surfaceHolder == this.surfaceHolder) {
            if (surfaceHolder == null) {
                this.surfaceHolder = null;
                this.surfaceReady = false;
                this.previewRunning = false;
            }
            return;
        }
        try {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Set camera preview surface.");
            }
            // The holder's own Surface is fetched later, in getPreviewSurface, rather than stored
            // here.
            this.surfaceHolder = surfaceHolder;
            this.surfaceReady = true;
            this.tryStartPreview();
        } catch (final Exception ex) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set preview surface holder.", ex);
            }
            this.notifyCameraError("SET_SURFACE_ERROR");
        }
    }

    public final Surface getPreviewSurface() {
        Surface previewSurface = null;
        // The holder takes priority: if both a holder and a texture are set, the holder's surface
        // is returned. With neither set, the result is null.
        if (null != this.surfaceHolder) {
            previewSurface = this.surfaceHolder.getSurface();
        } else if (null != this.surfaceTexture) {
            previewSurface = this.previewSurface;
        }
        return previewSurface;
    }

    /**
     * 创建预览请求
     *
     * @param output 输出
     */
    public final void applyPreviewRequest(final Surface output) {
        // Builds a layered request. The session configurator receives the device and the flash
        // setting, the face-detect builder wraps it, and the request configurator wraps that.
        final SessionConfigurator sessionConfigurator = new SessionConfigurator(this.cameraDevice, this.aeSetting);
        final FaceDetectRequestBuilder faceDetectRequestBuilder = new FaceDetectRequestBuilder(sessionConfigurator);
        final RequestConfigurator requestConfigurator = new RequestConfigurator(faceDetectRequestBuilder);
        // The bound holders are the same objects that applyParameters writes flash, focus and
        // exposure values into.
        requestConfigurator.bindSettings(this.focusModeSetting, this.whiteBalanceSetting, this.exposureSetting, this.exposureCompSetting, this.stabilizationSetting);
        // Each call replaces previewRequest. Settings added directly to the previous builder, such
        // as the fps range or stabilization, are not carried over.
        this.previewRequest = new CropRegionRequest(this, requestConfigurator);
        // Auto control mode is set on every new preview request.
        this.previewRequest.addSetting(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        // The surface passed in becomes the request's output target.
        this.previewRequest.addSurface(output);
    }

    /**
     * 相机Fps
     */
    public final void applyFpsRange(final int[] fpsRange, final CaptureRequestBuilder builder) {
        // Only two-element arrays are used; for example, {15, 30} becomes the range 15 to 30,
        // while null or {30} is skipped silently. The order of the two values is not checked here,
        // and Range.create rejects a lower bound above the upper one.
        if (fpsRange == null || fpsRange.length != 2 || null == builder) {
            return;
        }
        builder.addSetting(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, Range.create(fpsRange[0], fpsRange[1]));
    }

    /**
     * 应用防抖
     */
    public final void applyStabilization(final Boolean videoStabilization, final CaptureRequestBuilder builder) {
        // The setting is written only when both previewRequest and builder exist. TRUE maps to ON,
        // while null or FALSE maps to OFF.
        if (builder != null && this.previewRequest != null) {
            this.previewRequest.addSetting(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, Boolean.TRUE.equals(videoStabilization) ? CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON : CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF);
        }
    }

    /**
     * 参数编辑器默认实现类，主要用来修改当前待更新的参数
     */
    public class ParametersEditor implements ParameterEditor {

        /**
         * 待更新的闪光灯模式
         */
        public String flashMode;

        /**
         * 待更新的聚焦模式
         */
        public String focusMode;

        /**
         * 待更新的预览尺寸
         */
        public PreviewSize previewSize;

        /**
         * 待更新的拍照尺寸
         */
        public PictureSize pictureSize;

        /**
         * 是否对硬件应用闪光灯设置
         */
        public boolean applyFlashToDevice;

        /**
         * 待更新的放大率值
         */
        public float zoomValue;

        /**
         * 待更新预览帧率范围
         */
        public int[] previewFpsRange;

        /**
         * 待更新曝光值
         */
        public Integer exposureValue;

        /**
         * 待更新的OIS值
         */
        public Boolean oisEnabled;

        /**
         * 待更新的美图预览帧率范围
         */
        public int[] meiosFpsRange;

        /**
         * 待更新美图处理级别
         */
        public int meiosBeautyLevel;

        /**
         * 待更新视频防抖
         */
        public Boolean videoStabilization;

        /**
         * 构造函数
         */
        public ParametersEditor() {
            // Null, or -1 for zoomValue and meiosBeautyLevel, means no change is staged.
            // applyParameters and apply test for exactly these values, so a zoom of -1 can never
            // be requested.
            this.flashMode = null;
            this.focusMode = null;
            this.previewSize = null;
            this.pictureSize = null;
            this.zoomValue = -1;
            this.previewFpsRange = null;
            this.exposureValue = null;
            this.oisEnabled = null;
            this.meiosFpsRange = null;
            this.meiosBeautyLevel = -1;
            this.videoStabilization = null;
        }

        @Override
        public ParameterEditor set(final Boolean mirrored) {
            // The boolean-object setters ignore their argument and only return the editor for
            // chaining.
            return this;
        }

        @Override
        public ParameterEditor setValue(final Boolean mirrored) {
            return this;
        }

        @Override
        public ParameterEditor set(final String flashMode) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setFlashMode : " + flashMode);
            }
            // Flash goes through the shared helper with the notify flag set to true, so a
            // successful apply reports the new flash mode.
            this.applyFlashToDevice(flashMode, true);
            return this;
        }

        @Override
        public ParameterEditor set(final PictureSize pictureSize) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setPictureSize : " + pictureSize);
            }
            // Setting a picture size requires an opened device.
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set picture size.", null);
                }
                return this;
            }
            if (pictureSize == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "Picture size must not be null.", null);
                }
                return this;
            }
            final BaseCamera.Size currentSize = Camera2Device.this.getCameraInfoImpl().getCurrentPictureSize();
            // A size is staged only when it differs from the current one by equals. Requesting the
            // current size stages nothing, so apply sends no notification for it.
            if (currentSize == null || !currentSize.equals(pictureSize)) {
                this.pictureSize = pictureSize;
            }
            return this;
        }

        @Override
        public ParameterEditor set(final PreviewSize previewSize) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setPreviewSize : " + previewSize);
            }
            if (previewSize == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "Preview size must not be null on set preview size.", null);
                }
                return this;
            }

            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set preview size.", null);
                }
                return this;
            }

            final BaseCamera.Size currentSize = Camera2Device.this.getCameraInfoImpl().getCurrentPreviewSize();
            // Follows the same rule as the picture size. A staged preview size only updates the
            // camera info during apply; applyParameters does not write it into the request.
            if (currentSize == null || !currentSize.equals(previewSize)) {
                this.previewSize = previewSize;
            }
            return this;
        }

        @Override
        public ParameterEditor set(final float percent) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setZoom : " + percent);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set zoom.", null);
                }
                return this;
            }

            // Any value is staged without a range check, except that -1 itself reads as unset
            // later.
            this.zoomValue = percent;
            return this;
        }

        @Override
        public ParameterEditor set(final int[] range) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setPreviewFps : ");
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before setPreviewFps.", null);
                }
                return this;
            }
            // The array is kept by reference with no length check. applyFpsRange later ignores
            // arrays whose length is not 2.
            this.previewFpsRange = range;
            return this;
        }

        @Override
        public ParameterEditor set(final int exposure) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setExposure : " + exposure);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set Exposure value.", null);
                }
                return this;
            }
            final CameraInfoImpl2 cameraInfo = Camera2Device.this.getCameraInfoImpl();
            // Both bounds are inclusive. With min -12 and max 12, a value of 12 is staged, while
            // 13 is dropped silently, as is any value when exposure is unsupported.
            if (cameraInfo.isExposureSupported() && exposure <= cameraInfo.getMaxExposure() && exposure >= cameraInfo.getMinExposure()) {
                this.exposureValue = exposure;
            }
            return this;
        }

        @Override
        public ParameterEditor setValue(final String focusMode) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setFocusMode : " + focusMode);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set focus mode.", null);
                }
                return this;
            }

            // The mode must appear in the supported focus modes; an unsupported mode only logs a
            // warning.
            if (!CameraUtils.containsObject(focusMode, Camera2Device.this.getCameraInfoImpl().getSupportedFocusModes())) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl2", "Focus mode [" + focusMode + "] is not supported.");
                }
                return this;
            }
            final String oldMode = Camera2Device.this.getCameraInfoImpl().getCurrentFocusMode();
            // A mode equal to the current one is not staged, so apply does not send a repeat
            // notification.
            if (oldMode == null || !oldMode.equals(focusMode)) {
                this.focusMode = focusMode;
            }
            return this;
        }

        @Override
        public ParameterEditor setValue(final boolean stabilization) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setVideoStabilization : " + stabilization);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set video stabilization value.", null);
                }
                return this;
            }
            final CameraInfoImpl2 cameraInfo = Camera2Device.this.getCameraInfoImpl();
            // Stabilization is staged only when the camera info reports support; otherwise the
            // call is ignored silently.
            if (cameraInfo.isVideoStabilizationSupported()) {
                this.videoStabilization = stabilization;
            }
            return this;
        }

        /**
         * 仅美图设备的非后置摄像头支持OIS设置
         */
        @Override
        public ParameterEditor set(final boolean enable) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setMeiosOisEnabled : " + enable);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before setMeiosOisEnabled.", null);
                }
                return this;
            }

            // The value is staged only when the device manufacturer matches, ignoring case, and
            // the current camera is not back-facing.
            if ("Meitu".equalsIgnoreCase(Build.MANUFACTURER) && !"BACK_FACING".equals(Camera2Device.this.getCameraInfoImpl().getFacing())) {
                this.oisEnabled = enable;
            }
            return this;
        }

        /**
         * 美图处理级别
         */
        @Override
        public ParameterEditor setValue(final int meiosBeautyLevel) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setMeiosBeautyLevel : " + meiosBeautyLevel);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before setMeiosBeautyLevel.", null);
                }
                return this;
            }

            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }
            if (meiosBeautyLevel >= 0) {
                return this;
            }
            this.meiosBeautyLevel = meiosBeautyLevel;
            return this;
        }

        /**
         * 预览fpsRange
         */
        @Override
        public ParameterEditor set(final int minFps, final int maxFps) {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "setMeiosPreviewFpsRange : " + minFps + "-" + maxFps);
            }
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before setMeiosPreviewFpsRange.", null);
                }
                return this;
            }
            if (!"Meitu".equalsIgnoreCase(Build.MANUFACTURER)) {
                return this;
            }
            // A new two-element array is built from the arguments without checking their order.
            this.meiosFpsRange = new int[]{minFps, maxFps};
            return this;
        }

        /**
         * 应用所有缓存中的更新参数
         */
        private boolean applyParameters() {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "updateParameters");
            }
            // Each missing prerequisite here logs a warning and still returns true, so apply
            // records the staged values in the camera info even when they were never sent to the
            // device.
            if (Camera2Device.this.cameraDevice == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl2", "updateParameters but Device is Null.");
                }
                return true;
            }

            if (Camera2Device.this.captureSession == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl2", "updateParameters but Session is Null.");
                }
                return true;
            }

            if (Camera2Device.this.previewRequest == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl2", "updateParameters but Request is Null.");
                }
                return true;
            }

            // Flash and focus are written into the shared holders that applyPreviewRequest bound
            // into the current preview request.
            if (this.flashMode != null) {
                Camera2Device.this.aeSetting.setValue(flashMode);
            }
            if (this.focusMode != null) {
                Camera2Device.this.focusModeSetting.setValue(focusMode);
            }
            // Zoom is pushed only when a zoom controller exists; its value is still recorded in
            // the camera info during apply.
            if (this.zoomValue != -1 && Camera2Device.this.zoomController != null) {
                Camera2Device.this.zoomController.setZoom(this.zoomValue);
            }

            // The fps range and stabilization are written directly into the current previewRequest
            // builder.
            if (this.previewFpsRange != null) {
                Camera2Device.this.applyFpsRange(this.previewFpsRange, Camera2Device.this.previewRequest);
            }
            if (this.exposureValue != null) {
                Camera2Device.this.exposureCompSetting.setValue(exposureValue);
            }
            if (this.videoStabilization != null) {
                Camera2Device.this.applyStabilization(this.videoStabilization, Camera2Device.this.previewRequest);
            }
            // A single repeating update is posted after every staged value is written, so they
            // reach the session together.
            Camera2Device.this.postParameterUpdate("updateParameters");

            return true;
        }

        /**
         * 记录待更新的闪光灯模式
         */
        private ParameterEditor applyFlashToDevice(final String flashMode, final boolean applyFlashToDevice) {
            {
                if (Camera2Device.this.cameraDevice == null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "You must open camera before set flash mode.", null);
                    }
                    return this;
                }
                // Flash mode has the same rules as focus mode: it must be supported and different
                // from the current mode.
                if (!CameraUtils.containsObject(flashMode, Camera2Device.this.getCameraInfoImpl().getSupportedFlashModes())) {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl2", "Flash mode [" + flashMode + "] is not supported.");
                    }
                    return this;
                }
                final String oldMode = Camera2Device.this.getCameraInfoImpl().getCurrentFlashMode();
                // The notify flag is stored only together with a changed mode, so an unchanged
                // mode leaves it false.
                if (oldMode == null || !oldMode.equals(flashMode)) {
                    this.flashMode = flashMode;
                    this.applyFlashToDevice = applyFlashToDevice;
                }
                return this;
            }
        }

        @Override
        public boolean apply() {
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "apply");
            }
            // applyParameters returns true on every path, so the failure branch below is reached
            // only when the camera info is null.
            final boolean success = this.applyParameters();
            final CameraInfoImpl2 cameraInfo = Camera2Device.this.getCameraInfoImpl();

            if (!success) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl2", "apply but success is false.");
                }
            }
            if (cameraInfo == null) {
                if (Logger.isEnabled()) {
                    Logger.logWarning("BaseCameraImpl2", "apply but camerainfo is null.");
                }
            }

            // Commit branch: each staged value is copied into the camera info and the matching
            // listeners are notified.
            if (success && cameraInfo != null) {
                if (this.flashMode != null) {
                    cameraInfo.currentFlashMode = this.flashMode;
                    // The flash listener is notified only when the flag is set; set(String) always
                    // passes true.
                    if (this.applyFlashToDevice) {
                        Camera2Device.this.notifyFlashModeChanged(this.flashMode);
                    }
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set flash mode: " + this.flashMode);
                    }
                }
                if (this.focusMode != null) {
                    cameraInfo.currentFocusMode = this.focusMode;
                    Camera2Device.this.notifyFocusModeChanged(this.focusMode);
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set focus mode: " + this.focusMode);
                    }
                }
                if (this.previewSize != null) {
                    cameraInfo.currentPreviewSize = this.previewSize;
                    // tryStartPreview acts only if a surface is ready and the preview is not
                    // already running, so a size change during a running preview only updates the
                    // info and notifies.
                    Camera2Device.this.tryStartPreview();
                    Camera2Device.this.notifyPreviewSizeChanged(this.previewSize);
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set preview size: " + this.previewSize);
                    }
                }
                if (this.pictureSize != null) {
                    cameraInfo.currentPictureSize = this.pictureSize;
                    Camera2Device.this.notifyPictureSizeChanged(this.pictureSize);
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set picture size: " + this.pictureSize);
                    }
                }
                // -1 is the "no zoom staged" marker set by the constructor.
                if (this.zoomValue != -1) {
                    cameraInfo.currentZoom = this.zoomValue;
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set zoom value: " + this.zoomValue);
                    }
                }
                // The fps range is only logged here; no camera info field receives it.
                if (this.previewFpsRange != null) {
                    if (Logger.isEnabled()) {
                        if (this.previewFpsRange.length > 1) {
                            Logger.logIfEnabled("BaseCameraImpl2", "Set preview fps: " + this.previewFpsRange[0] + "-" + previewFpsRange[1]);
                        } else {
                            Logger.logIfEnabled("BaseCameraImpl2", "Set preview fps error params.");
                        }
                    }
                }
                if (this.exposureValue != null) {
                    cameraInfo.currentExposure = this.exposureValue;
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set exposure value: " + this.exposureValue);
                    }
                }
                if (this.videoStabilization != null) {
                    if (Logger.isEnabled()) {
                        Logger.logIfEnabled("BaseCameraImpl2", "Set video stabilization: " + this.videoStabilization);
                    }
                }
            } else {
                // Failure branch: every staged value is logged as failed, and then a single
                // INIT_CAMERA_PARAMETERS_ERROR is reported.
                if (this.flashMode != null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set flash mode: " + this.flashMode, null);
                    }
                }
                if (this.focusMode != null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set focus mode: " + this.focusMode, null);
                    }
                }
                if (this.previewSize != null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set preview size: " + this.previewSize, null);
                    }
                }
                if (this.pictureSize != null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set picture size: " + this.pictureSize, null);
                    }
                }
                if (this.zoomValue != -1) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set zoom value: " + this.zoomValue, null);
                    }
                }
                if (this.exposureValue != null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to set exposure value: " + this.exposureValue, null);
                    }
                }
                if (this.videoStabilization != null) {
                    if (Logger.isEnabled()) {
                        Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed Set video stabilization: " + this.videoStabilization, null);
                    }
                }

                Camera2Device.this.notifyCameraError("INIT_CAMERA_PARAMETERS_ERROR");
            }

            // The result is the applyParameters result, not whether the camera info was updated.
            return success;
        }
    }

    /**
     * 未停止时重新打开摄像头
     */
    public class OpenCameraRetryTask implements Runnable {
        /**
         * The id that the retry will reopen.
         */
        public String cameraId;

        public OpenCameraRetryTask(String cameraId) {
            this.cameraId = cameraId;
        }

        @Override
        public void run() {
            Logger.logIfEnabled("BaseCameraImpl2", "retry open camera " + stopped);
            // stopped is checked when the task runs, not when it is created. A retry queued before
            // onStop is therefore skipped once the device is stopped.
            if (!stopped) {
                openCamera(cameraId);
            }
        }
    }
}
