/*
 * Builds a camera pipeline inside a fragment and drives it through the fragment lifecycle.
 * buildCamera, called from onCreate, registers the controller, layout helper, config, gesture,
 * exposure, focus and recorder components on one BaseCamera.Builder, while cameraLayout and
 * focusLayout are only looked up later in onViewCreated. From the first preview frame until the
 * preview stops, a live-photo recording runs into CACHE_DIR, and a shake detector marks buffered
 * live frames for discard. CameraConfigProvider supplies facing, zoom, sizes and flash mode; its
 * configParams can block a worker thread until updatePositionRect reports the layout rect.
 * Captured bitmaps go to the CameraKitListener and to a statistics event.
 */
package com.ralvifen.camera.fragment;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ralvifen.camera.R;
import com.ralvifen.camera.activity.SettingActivity;
import com.ralvifen.camera.core.camerabase.BaseCamera;
import com.ralvifen.camera.core.cameraview.CameraLayout;
import com.ralvifen.camera.core.kit.ExposureController;
import com.ralvifen.camera.focus.CameraFocusManager;
import com.ralvifen.camera.focus.camera3a.BaseFocusExposure;
import com.ralvifen.camera.focus.camera3a.ManualShakenClearFocusExposure;
import com.ralvifen.camera.focus.detector.AbsSensorDetector;
import com.ralvifen.camera.video.recorder.RecordResultData;
import com.ralvifen.camera.video.recorder.VideoRecorder;
import com.ralvifen.camera.video.recorder.VideoRecorderSet;
import com.ralvifen.camera.widget.FocusLayout;
import com.ralvifen.common.base.BaseContext;
import com.ralvifen.common.base.BaseFragment;
import com.ralvifen.common.material.FilterDataItem;
import com.ralvifen.common.preference.CommonPreferences;
import com.ralvifen.common.utils.Logger;
import com.ralvifen.statistic.StatisticUtils;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.CameraCallbacks;
import unnamed.CameraConfig;
import unnamed.CameraController;
import unnamed.CameraLayoutHelper;
import unnamed.CameraSettings2;
import unnamed.CameraStateAdapter;
import unnamed.CaptureCallbacks;
import unnamed.GestureAdapter;
import unnamed.GestureController;
import unnamed.NodesServer;
import unnamed.PictureUtils;
import unnamed.PreviewFrameListener;
import unnamed.SizeUtils;
import unnamed.ValidRectListener;

@Deprecated
public class CameraKitFragment
        extends BaseFragment
{
    private static final String TAG = "CameraKitFragment";
    /**
     * Resolved once, when the class loads, from the application context's external cache dir;
     * startRecordingVideo writes its temp_*.mp4 files here.
     */
    public static final String CACHE_DIR = BaseContext.getContext().getExternalCacheDir().getAbsolutePath();

    /**
     * Zero means the slop has not been fetched yet; getTouchSlop fills it on first use.
     */
    public int touchSlop = 0;

    /**
     * Null until buildCamera runs in onCreate, which is why most lifecycle and control methods
     * check it first.
     */
    public BaseCamera camera;
    /**
     * Created in initCameraLayout, which must run before initCameraConfig because that method
     * reads this field's host configurator.
     */
    public CameraController cameraController;
    public CameraLayoutHelper cameraLayoutHelper;
    public CameraFocusManager focusManager;
    /**
     * Created lazily by CameraConfigProvider.configParams on a non-main thread and opened by
     * updatePositionRect; once created, later configParams calls skip the wait.
     */
    public ConditionVariable conditionVariable;
    public CameraConfig cameraConfig;
    public BaseFocusExposure focusExposure;
    public ExposureController exposureController;

    public VideoRecorderSet recorderSet;
    public ShakeSensorDetector shakeDetector;

    public CameraLayout cameraLayout;
    public FocusLayout focusLayout;
    /**
     * Written by onZoomProgress, applyAspectRatio and getDefaultZoom, and read back in
     * afterCameraStartPreview to restore the zoom slider after a preview restart.
     */
    public float exposureValue;
    /**
     * Set by pauseCamera; while true, onResume pauses the camera again right after resuming it and
     * the config provider reports flash "off".
     */
    public boolean paused;
    /**
     * Seeded from saved settings when the fragment is constructed and replaced in
     * afterAspectRatioChanged; configParams uses it to pick the preview mode.
     */
    public BaseCamera.FrameSize aspectRatio = CameraSettings2.settings.aspectRatio().get();

    /**
     * Only its top and bottom reach the camera, copied into CameraParams by configPreviewRect;
     * updatePositionRect replaces it when the reported size changes.
     */
    public final Rect positionRect = new Rect();
    /**
     * Passed to the CameraController builder in initCameraLayout so photo results come back to the
     * listener.
     */
    public final CaptureResultListener captureListener = new CaptureResultListener();
    public final GestureController gestureController;

    /**
     * Optional UI companion; every use is null-checked, so the camera works without it.
     */
    public CameraUiFragment cameraUi;

    /**
     * Cleared in onDetach.
     */
    public CameraKitListener listener;

    /**
     * The gesture controller is built here rather than in buildCamera so it can be final and
     * shared with the focus-layout listener and the config provider.
     */
    public CameraKitFragment()
    {
        super();
        final GestureController.Builder builder = new GestureController.Builder();
        builder.setScaleCallback(new ScaleListener());
        builder.setSwipeCallback(new SwipeListener());
        builder.setFlingEnabled(true);
        gestureController = builder.build();
    }

    public void setCameraKitListener(CameraKitListener listener)
    {
        this.listener = listener;
    }

    public interface CameraKitListener
    {
        void onPreviewFrame(Bitmap output, int orientation, CameraCallbacks.FrameListener callback);
        void onPhotoFrame(Bitmap captured, int orientation, CameraCallbacks.FrameListener callback);
        void onRecordSaved(String videoPath);
        void onRecordFailed();
        FilterDataItem getFilter();
    }

    /**
     * With a null builder the config is not registered as a component, but it is still handed to
     * the controller's configurator.
     */
    public final void initCameraConfig(BaseCamera.Builder builder)
    {
        cameraConfig = new CameraConfig.Builder().build();
        if (builder != null)
        {
            builder.addComponent(cameraConfig);
        }
        cameraController.getHost().getConfigurator().setConfig(cameraConfig);
    }

    /**
     * Order matters: initCameraLayout creates cameraController, which initCameraConfig
     * dereferences, so those two calls cannot be swapped. Preview does not start automatically;
     * the lifecycle callbacks forwarded to camera drive it.
     */
    public final void buildCamera() {
        final BaseCamera.Builder builder = new BaseCamera.Builder(this);
        builder.setAutoPreview(false);
        builder.setInitialZoom(0.5f);
        builder.setConfigProvider(new CameraConfigProvider());
        initListeners(builder);
        initCameraLayout(builder);
        initCameraConfig(builder);
        initGestureController(builder);
        initExposure(builder);
        initFocus(builder);
        initRecorder(builder);
        camera = builder.build();
    }

    public final void initExposure(BaseCamera.Builder builder)
    {
        // The GestureListener registered alongside turns scrolls inside the display area into
        // exposure changes.
        exposureController = new ExposureController();
        builder.addComponent(exposureController);
        builder.addComponent(new GestureListener());
    }

    public final void initFocus(BaseCamera.Builder builder)
    {
        // The focus indicator size comes from dimension resources; preview-ready triggers a
        // focus-only action and a touch triggers focus plus metering, each with the flag set to
        // true.
        final int width = getResources().getDimensionPixelOffset(R.dimen.focusWidth);
        final int height = getResources().getDimensionPixelOffset(R.dimen.focusHeight);
        final CameraFocusManager.Builder b = new CameraFocusManager.Builder(width, height);
        focusManager = b.setFocusView(R.id.focus_view)
                .setOnPreviewReadyAction("FOCUS_ONLY", true)
                .setOnTouchAction("FOCUS_AND_METERING", true)
                .build();
        focusExposure = new ManualShakenClearFocusExposure(getActivity());
        builder.addComponent(focusExposure);
        builder.addComponent(focusManager);
    }

    public final void initCameraLayout(BaseCamera.Builder builder)
    {
        final CameraController.Builder controllerBuilder = new CameraController.Builder();
        controllerBuilder.setCallback(captureListener);
        cameraController = controllerBuilder.build();
        builder.addComponent(cameraController);
        final CameraLayoutHelper.Builder layoutBuilder = new CameraLayoutHelper.Builder(this, R.id.camera_layout,
                                                                                        cameraController);
        layoutBuilder.setAutoFit(false);
        cameraLayoutHelper = layoutBuilder.build();
        builder.addComponent(cameraLayoutHelper);
    }

    public final void initGestureController(BaseCamera.Builder builder)
    {
        builder.addComponent(gestureController);
    }

    public final void initListeners(BaseCamera.Builder builder)
    {
        builder.addComponent(new CameraStateListener());
        builder.addComponent(new PreviewCaptureListener());
    }

    public final void initRecorder(BaseCamera.Builder builder)
    {
        VideoRecorder.Builder recorderBuilder = new VideoRecorder.Builder();
        recorderBuilder.setOnVideoRecordListener(new VideoRecordListener());
        // Encoding mode 1 is set on the recorder and again on the set below; startRecordingVideo
        // sets it once more before each start.
        recorderBuilder.setEncodingMode(1);
        final VideoRecorder recorder = recorderBuilder.build();
        recorderSet = new VideoRecorderSet(recorder, null);
        builder.addComponent(recorder);
        builder.addComponent(recorderSet);
        recorderSet.setEncodingMode(1);
        // The detector is started and stopped together with the live recording in
        // startRecordingVideo and stopRecordingVideo.
        shakeDetector = new ShakeSensorDetector(getContext());
    }

    public boolean isCameraReady()
    {
        // False before onViewCreated assigns cameraLayout and while its cover view is showing,
        // even if the controller itself is ready.
        return cameraLayout != null && !cameraLayout.isCoverShowing() && cameraController.isReady();
    }

    public boolean isCameraRunning()
    {
        return camera != null && camera.isRunning();
    }

    public void onFilterSelected(FilterDataItem item)
    {
        // The discard flag is set on the preview's handler thread instead of the caller's, queued
        // behind any work already posted there.
        cameraController.getHost().getPreview().getHandler().post(() -> recorderSet.setLiveDiscardFrame(true));
    }

    public void startLiveRecord()
    {
        Logger.d(TAG, "liveRecordVideo");
        if (recorderSet != null)
        {
            recorderSet.liveRecord();
        }
    }

    public void pauseCamera()
    {
        Logger.d(TAG, "onPauseCamera");
        // The flag is set before stopping so the next onResume and getFlashMode see the paused
        // state.
        paused = true;
        if (isCameraRunning())
        {
            // Calls the fragment's own onStop, which forwards onStop to the camera.
            onStop();
        }
    }

    public void restartPreview(boolean hardRestart)
    {
        if (camera != null)
        {
            // Fades the cover from its preview color to 0 (fully transparent) over 100 ms;
            // cameraLayout is dereferenced, so this needs onViewCreated to have run.
            animateBackground(cameraLayout.getCoverView(), cameraLayout.getPreviewCoverColor(), 0, 100, null);
            if (hardRestart)
            {
                cameraController.updateMode(true, false, true, true);
            } else
            {
                cameraController.updateMode(false, false, false, true);
                camera.refreshPreview(true, true);
            }
        }
        // Runs even when camera is null; startLiveRecord only checks recorderSet.
        startLiveRecord();
    }

    public void onLiveToggle(boolean enable)
    {

    }

    public void setCameraUi(CameraUiFragment cameraUi)
    {
        this.cameraUi = cameraUi;
    }

    public void updateExposure(float value)
    {
        exposureController.updateExposureValue(value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The camera is built before any view exists, so components receive onCreate here and the
        // layout only in onViewCreated.
        buildCamera();
        if (camera != null)
        {
            camera.onCreate(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Logger.d(TAG, "onCreateView");
        return inflater.inflate(R.layout.fragment_camera_kit, container, false);
    }

    @Override
    public void onDestroy()
    {
        Logger.d(TAG, "onDestroy");
        super.onDestroy();
        if (camera != null)
        {
            camera.onDestroy();
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        if (camera == null)
        {
            return;
        }
        Logger.d(TAG, "onHiddenChanged:" + hidden);
        if (hidden)
        {
            camera.onHidden();
        } else
        {
            camera.onShown();
        }
    }

    @Override
    public void onPause()
    {
        if (camera != null)
        {
            // Only a non-"off" setting takes the delayed path; the saved setting itself is left
            // unchanged, so onResume can restore it.
            if (!CameraSettings2.settings.flashMode().get().equals("off"))
            {
                camera.getPreviewHandler().post(() -> {
                    camera.setFlashMode("off");
                });
                // Both tasks go to the same handler, so flash-off runs first and the camera pauses
                // 200 ms later, after the fragment has already returned from onPause.
                camera.getPreviewHandler().postDelayed(() -> camera.onPause(), 200);
                Logger.d(TAG, "flash mode off ");
            } else
            {
                camera.onPause();
            }
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (camera != null)
        {
            camera.onResume();
            // Reapplied after every resume so the preview SurfaceView keeps its top Z-order.
            fixSurfaceOverlay();
            final String flashMode = CameraSettings2.settings.flashMode().get();
            // A paused fragment keeps the flash off even though the saved mode says otherwise.
            if (!flashMode.equals("off") && !paused)
            {
                Logger.d(TAG, "flash mode " + flashMode);
                camera.setFlashMode(flashMode);
            }
        }
        if (paused)
        {
            // The camera was just resumed above, so a paused fragment briefly resumes and then
            // pauses again.
            if (camera != null)
            {
                camera.onPause();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        Logger.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        if (camera != null)
        {
            camera.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (camera != null)
        {
            camera.onStart();
        }
    }

    @Override
    public void onStop()
    {
        Logger.d(TAG, "onStop");
        super.onStop();
        if (camera != null)
        {
            camera.onStop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Logger.d(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (camera != null)
        {
            // Forwarded before the layout fields below are assigned, so anything that runs
            // synchronously inside camera.onViewCreated still sees them null.
            camera.onViewCreated(view, savedInstanceState);
        }
        cameraLayout = view.findViewById(R.id.camera_layout);
        focusLayout = view.findViewById(R.id.focus_view);
        // Exposure progress goes to the exposure controller; zoom progress is stored in
        // exposureValue and passed to camera.setExposure.
        focusLayout.setOnExposureProgressListener(new FocusLayout.ExposureZoomListener()
        {
            @Override
            public void onExposureProgress(float value)
            {
                updateExposure(value);
            }

            @Override
            public void onZoomProgress(float value)
            {
                exposureValue = value;
                camera.setExposure(value);
            }

            @Override
            public GestureController getCamera()
            {
                return gestureController;
            }
        });
    }

    public void setFlashMode(String flashMode)
    {
        // Without a camera the new mode is neither applied nor persisted.
        if (camera != null)
        {
            CameraSettings2.settings.flashMode().set(flashMode);
            camera.setFlashMode(flashMode);
        }
    }

    public void discardLiveFrame()
    {
        if (recorderSet == null)
        {
            return;
        }
        recorderSet.setLiveDiscardFrame(true);
    }

    public final void fixSurfaceOverlay()
    {
        // The preview view is cast to SurfaceView, so this assumes the layout's preview is one;
        // setZOrderOnTop and setZOrderMediaOverlay place that surface above the window's other
        // content.
        if (cameraLayout != null && cameraLayout.getPreviewView() != null)
        {
            ((SurfaceView) cameraLayout.getPreviewView()).setZOrderOnTop(true);
            ((SurfaceView) cameraLayout.getPreviewView()).setZOrderMediaOverlay(true);
        }
    }

    /**
     * switchingCamera is true between beforeSwitchCamera and afterSwitchCamera, and while it is
     * set the stop and start of the live recording are skipped, so one recording spans the switch.
     */
    public class CameraStateListener
            extends CameraStateAdapter
            implements ValidRectListener
    {
        public NodesServer serverBinder;

        public boolean switchingCamera;

        @Override
        public void bindServer(NodesServer binder)
        {
            this.serverBinder = binder;
        }

        @Override
        public void afterCameraStartPreview()
        {
            Logger.d(TAG, "afterCameraStartPreview");
            if (camera == null)
            {
                return;
            }
            if (cameraUi != null)
            {
                // Flash choices are refreshed per camera, since facings can differ in supported
                // modes.
                cameraUi.updateFlashModes(camera.getCameraInfo());
            }
            final boolean backCamera = camera.getCameraInfo().getFacing().equals("BACK_FACING");
            if (backCamera)
            {
                // The zoom control is shown only for the back camera.
                focusLayout.setVisibleZoom(View.VISIBLE);
            } else
            {
                focusLayout.setVisibleZoom(View.GONE);
            }
            // A stored value that getValidZoom maps to 0 falls back to the default zoom, for
            // example on the first preview, when exposureValue is still 0.
            float exposure = gestureController.getValidZoom(exposureValue);
            if (exposure == 0)
            {
                exposure = gestureController.getDefaultZoom();
            }
            focusLayout.applyZoom(exposure);
            Rect displayArea = cameraLayout.getDisplayArea();
            focusLayout.setCameraPositionRect(displayArea);
        }

        @Override
        public void afterCameraStopPreview()
        {
            Logger.d(TAG, "afterCameraStopPreview");
            if (!switchingCamera)
            {
                // Stopping the preview ends the live recording unless the stop is part of a camera
                // switch.
                stopRecordingVideo();
            }
        }

        @Override
        public void onDeviceFormatOrientationChanged(int orientation)
        {
            if (focusLayout != null)
            {
                focusLayout.setCurrentOrientation(orientation);
            }
        }

        @Override
        public void onFirstFrameAvailable()
        {
            super.onFirstFrameAvailable();
            if (!switchingCamera)
            {
                // Recording begins on the first frame rather than at preview start, so the encoder
                // has a frame to receive.
                startRecordingVideo();
            }
        }

        @Override
        public void beforeSwitchCamera()
        {
            Logger.d(TAG, "beforeSwitchCamera");
            switchingCamera = true;
            // Frames buffered from the old camera are marked for discard before the switch.
            recorderSet.setLiveDiscardFrame(true);
        }

        @Override
        public void afterSwitchCamera()
        {
            Logger.d(TAG, "afterSwitchCamera");
            switchingCamera = false;
        }

        @Override
        public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info)
        {
            // This parameter shadows the fragment's camera field; the facing is saved so
            // CameraConfigProvider.getFacing reopens the same side next time.
            if (camera != null)
            {
                final String facing = camera.getCameraInfo().getFacing();
                CommonPreferences.INSTANCE.isCameraFacingBack().set(facing.equals("BACK_FACING"));
            }
        }

        @Override
        public void onDeviceOrientationChanged(int orientation)
        {

        }

        @Override
        public void afterAspectRatioChanged(BaseCamera.FrameSize frameSize)
        {
            // The new ratio is kept in memory and in settings, and the focus layout gets the new
            // display area so touch mapping matches the resized preview.
            aspectRatio = frameSize;
            CameraSettings2.settings.aspectRatio().set(frameSize);
            Rect displayArea = cameraLayout.getDisplayArea();
            focusLayout.setCameraPositionRect(displayArea);
        }
    }

    /**
     * handled lets one swipe gesture toggle the filter name only once; onSwipeEnd clears it for
     * the next gesture.
     */
    public class SwipeListener
            implements GestureController.SwipeCallback
    {
        public boolean handled = false;

        @Override
        public void onSwipe(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY)
        {
            if (handled)
            {
                return;
            }
            // Horizontal motion must dominate and exceed the touch slop, e.g. distanceX 30,
            // distanceY 10 with a slop of 16 counts, while distanceX 30, distanceY 40 does not.
            if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX)
                                                                     > getTouchSlop())
            {
                handled = true;
                if (cameraUi != null)
                {
                    // A positive distanceX passes true to showFilterName, a negative one passes
                    // false.
                    if (distanceX > 0)
                    {
                        cameraUi.showFilterName(true);
                    } else
                    {
                        cameraUi.showFilterName(false);
                    }
                }
            }
        }

        @Override
        public void onSwipeEnd(MotionEvent e)
        {
            handled = false;
        }
    }

    public class ShakeSensorDetector
            extends AbsSensorDetector
    {
        public ShakeSensorDetector(Context context)
        {
            super(context);
        }

        @Override
        public int getSensorType()
        {
            // Linear acceleration excludes gravity, so a phone lying still reads close to zero.
            return Sensor.TYPE_LINEAR_ACCELERATION;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy)
        {

        }

        @Override
        public void onSensorChanged(SensorEvent event)
        {
            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];
            // Magnitude of the 3-axis vector: (3, 4, 0) gives exactly 5.0 and is not enough, while
            // (3, 4, 1) gives about 5.10 and triggers the discard.
            final float acceleration = (float) Math.sqrt(x * x + y * y + z * z);
            // Strong movement: drop the frames buffered for the live photo
            if (acceleration > 5.0F)
            {
                recorderSet.setLiveDiscardFrame(true);
            }
        }
    }

    public void startRecordingVideo()
    {
        Logger.d(TAG, "startRecordVideo");
        // The detector runs only while recording, so discards happen only while frames are being
        // buffered.
        shakeDetector.start();
        final VideoRecorder.RecordParams recordParams = new VideoRecorder.RecordParams(CACHE_DIR);
        // The current time in milliseconds makes each temp file name unique per start.
        recordParams.setVideoName("temp_" + System.currentTimeMillis() + ".mp4");
        recordParams.setOrientation(-1);
        recordParams.setMaxOutputVideoDuration(-1);
        recordParams.setRecordAudio(false);
        recordParams.setEnableLivePhoto(true);
        recordParams.setRecordRenderCount(-1);
        recordParams.setKeyFrameIntervalInMs(1);
        // A stored level of 0 is treated as unset and replaced by level 3.
        if (SettingActivity.videoBitrateLevel.get() != 0)
        {
            recordParams.setBitrateLevel(SettingActivity.videoBitrateLevel.get());
        } else
        {
            recordParams.setBitrateLevel(3);
        }
        recorderSet.setEncodingMode(1);
        recorderSet.startRecord(recordParams);
    }

    public void stopRecordingVideo()
    {
        Logger.d(TAG, "stopRecordVideo");
        if (recorderSet != null)
        {
            recorderSet.stopRecord();
            // The detector is stopped only when recorderSet exists, mirroring the start path,
            // which needs it to record.
            shakeDetector.stop();
        }
    }

    public final void configPreviewRect(BaseCamera.CameraParams params, BaseCamera.FrameSize size)
    {
        // Compared by identity: NORMAL selects mode 1, and any other size, WIDE included, is
        // configured as SQUARE with mode 0; top and bottom come from positionRect in both cases.
        if (size == BaseCamera.AspectRatio2.NORMAL)
        {
            params.aspectRatio = BaseCamera.AspectRatio2.NORMAL;
            params.mode = 1;
            params.top = positionRect.top;
            params.bottom = positionRect.bottom;
        } else
        {
            params.aspectRatio = BaseCamera.AspectRatio2.SQUARE;
            params.mode = 0;
            params.top = positionRect.top;
            params.bottom = positionRect.bottom;
        }
    }

    public void applyAspectRatio(BaseCamera.FrameSize ratio)
    {
        if (camera == null)
        {
            return;
        }
        // Exposure is reset to the per-facing value from the gesture controller and the zoom
        // slider to its default before the new ratio is applied.
        if (camera.getCameraInfo().getFacing().equals("BACK_FACING"))
        {
            exposureValue = gestureController.getBackExposure(camera);
            camera.setExposure(gestureController.getBackExposure(camera));
        } else
        {
            exposureValue = gestureController.getFrontExposure(camera);
            camera.setExposure(gestureController.getFrontExposure(camera));
        }
        focusLayout.applyZoom(gestureController.getDefaultZoom());
        final BaseCamera.CameraParams params = camera.getCameraParams();
        configPreviewRect(params, ratio);
        // configPreviewRect edits the params object in place before it is applied back to the
        // camera.
        camera.applyParams(params);
    }

    /**
     * 获取系统认为的最小移动距离，滑屏事件的最小识别依据该值判断
     */
    public final int getTouchSlop()
    {
        if (touchSlop == 0)
        {
            // requireContext throws if the fragment is detached, so the first call must come while
            // it is attached; later calls return the cached value.
            final Context context = requireContext();
            final ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }
        return touchSlop;
    }

    public void switchCamera()
    {
        if (camera != null)
        {
            camera.switchCamera();
        }
    }

    public void updatePositionRect(Rect appRect)
    {
        final Activity activity = getActivity();
        // The rect is copied only when the activity is alive, the camera exists and the width or
        // height changed; a rect that only moved, with the same size, is ignored.
        if (activity != null && !activity.isFinishing() && camera != null
                    && (positionRect.width() != appRect.width() || positionRect.height() != appRect.height()))
        {
            positionRect.set(appRect);
        }
        // The condition is opened whether or not the rect was copied, so a configParams call
        // blocked on it always resumes.
        if (conditionVariable != null)
        {
            conditionVariable.open();
        }
    }

    public class CameraConfigProvider extends BaseCamera.ConfigProvider {
		@Override
		public String getFacing(boolean autoFacing, boolean defaultFacing) {
			if (CommonPreferences.INSTANCE.isCameraFacingBack().get()) {
				return "BACK_FACING";
			} else {
				return "FRONT_FACING";
			}
		}

		@Override
		public float getDefaultZoom() {
			// Besides returning the zoom, this stores it in exposureValue so the slider restore in
			// afterCameraStartPreview starts from the same value.
			if (camera.getCameraInfo().getFacing().equals("BACK_FACING")) {
				exposureValue = gestureController.getBackExposure(camera);
				return gestureController.getBackExposure(camera);
			} else {
				exposureValue = gestureController.getFrontExposure(camera);
				return gestureController.getFrontExposure(camera);
			}
		}

		@Override
		public BaseCamera.CameraParams configParams(BaseCamera.CameraParams params) {
			// Off the main thread, wait up to 2s for the layout to report the position rect
			if (Looper.getMainLooper() != Looper.myLooper() && conditionVariable == null) {
				conditionVariable = new ConditionVariable();
				final boolean timedOut = !conditionVariable.block(2000L);
				Logger.d(TAG, "configPreviewParams conditionVariable block. timeout:" + timedOut + " positionRect:" + positionRect.toShortString());
			}
			configPreviewRect(params, aspectRatio);
			return params;
		}

		@Override
		public BaseCamera.PictureSize getPictureSize(BaseCamera.CameraInfo cameraInfo) {
			final BaseCamera.FrameSize ratio = cameraInfo.getFrameSize();
			// Wide frames aim for 16:9 (1.7777778); every other size uses its own ratio.
			boolean isWide = BaseCamera.AspectRatio2.WIDE == ratio;
			float expectAspect = isWide ? 1.7777778F : ratio.getRatio();
			if (isWide) {
				final BaseCamera.CameraSize size = SizeUtils.findPreviewSize(cameraInfo.getPreviewSizes(), expectAspect);
				final float aspectRatio = size.width * 1.0F / size.height;
				// If the nearest preview size is off by more than 0.05, e.g. 1440x1080 gives 1.333
				// against 1.778, the picture target drops to 4:3 so picture and preview shapes
				// agree.
				if (Math.abs(expectAspect - aspectRatio) > 0.05F) {
					expectAspect = 1.3333334F;
				}
			}
			BaseCamera.PictureSize pictureSize = SizeUtils.findPictureSize(cameraInfo.getPictureSizes(), expectAspect, Integer.MAX_VALUE);
			// With no matching picture size, 640x480 is returned.
			return pictureSize == null ? new BaseCamera.PictureSize(640, 480) : pictureSize;
		}

		@Override
		public BaseCamera.PreviewSize getPreviewSize(BaseCamera.CameraInfo info, BaseCamera.PictureSize pictureSize) {
			if (pictureSize == null) {
				return new BaseCamera.PreviewSize(640, 480);
			}
			// The preview always targets 4:3, whatever the picture size chosen.
			final float frameAspect = 1.3333334F;
			final BaseCamera.PreviewSize previewSize = SizeUtils.findPreviewSize(info.getPreviewSizes(), frameAspect);
			final BaseCamera.CameraSize pSize = SizeUtils.getSizeForRatio(frameAspect);
			// The ratio is the reference height over the chosen preview height, e.g. a reference
			// height of 1440 against a 1080-high preview gives about 1.333.
			cameraController.setPreviewRatio(pSize.height * 1.0F / previewSize.height);
			Logger.d(TAG, "previewSize width:" + previewSize.width + " height:" + previewSize.height);
			return previewSize;
		}

		@Override
		public String getFlashMode(BaseCamera.CameraInfo info) {
			// A paused fragment always reports "off", so a reopened camera does not light the
			// flash.
			if (paused)
			{
				return "off";
			} else
			{
				return CameraSettings2.settings.flashMode().get();
			}
		}

		@Override
		public Boolean isEnabled() {
			return true;
		}
	}

    public class ScaleListener
            implements GestureController.ScaleCallback
    {
        @Override
        public void onScaleStart() { }

        @Override
        public void onScateEnd() { }

        /**
         * The gesture's scale factor is passed straight to the focus layout's zoom control.
         */
        @Override
        public void onScale(float factor) { focusLayout.applyZoom(factor); }
    }

    public class PreviewCaptureListener
            implements PreviewFrameListener
    {
        public NodesServer serverBinder;

        @Override
        public void bindServer(NodesServer binder)
        {
            this.serverBinder = binder;
        }

        @Override
        public void onPreviewStarted(BaseCamera camera)
        {

        }

        @Override
        public void onPreviewStopped(BaseCamera camera)
        {

        }

        @Override
        public void onPreviewFrame(BaseCamera camera, BaseCamera.PictureData data)
        {
            // Conversion can yield null or a recycled bitmap; such frames are dropped before
            // reaching the listener.
            final Bitmap bitmap = PictureUtils.toBitmap(data);
            if (bitmap != null && !bitmap.isRecycled())
            {
                // No frame callback accompanies preview frames, so null is passed.
                listener.onPreviewFrame(bitmap, data.orientation, null);
            }
        }

        @Override
        public void onPreviewReleased(BaseCamera camera)
        {

        }
    }

    public class GestureListener
            extends GestureAdapter
    {
        public NodesServer serverBinder;

        @Override
        public void bindServer(NodesServer binder)
        {
            this.serverBinder = binder;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onMajorScroll(MotionEvent event, MotionEvent e2, float x, float y)
        {
            boolean consume;
            final Rect displayArea = cameraLayout.getDisplayArea();
            // The scroll is consumed only when it starts inside the preview's display area; focus
            // lock is released and the scroll distances are passed to the exposure control.
            if (event != null && displayArea.contains((int) event.getX(), (int) event.getY())
                        && focusLayout != null)
            {
                consume = true;
                focusManager.resetLockFocus();
                focusLayout.setExposure(x, y);
            } else
            {
                consume = false;
            }
            return consume;
        }

        @Override
        public void onSingleTap(MotionEvent e, MotionEvent event, boolean confirmed)
        {
            super.onSingleTap(e, event, confirmed);
            // Multi-touch taps are ignored.
            if (event == null || event.getPointerCount() != 1)
            {
                return;
            }
            if (listener != null && cameraUi != null)
            {
                // The filter panel is closed only when both the listener and the UI fragment are
                // attached.
                cameraUi.closeFilterPanel();
            }
        }
    }

    public void animateBackground(View targetView, int fromColor, int toColor, long animDuration, AnimatorListenerAdapter listener)
    {
        // Each color is split into 8-bit channels; alpha uses an unsigned shift so 0xFF becomes
        // 255, not a negative value.
        final int oldA = (fromColor & 0xff000000) >>> 24;
        final int oldR = (fromColor & 0x00ff0000) >> 16;
        final int oldG = (fromColor & 0x0000ff00) >> 8;
        final int oldB = fromColor & 0x000000ff;
        final int newA = (toColor & 0xff000000) >>> 24;
        final int newR = (toColor & 0x00ff0000) >> 16;
        final int newG = (toColor & 0x0000ff00) >> 8;
        final int newB = toColor & 0x000000ff;

        final int diffA = newA - oldA;
        final int diffR = newR - oldR;
        final int diffG = newG - oldG;
        final int diffB = newB - oldB;

        final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(animDuration); // 毫秒
        animator.addUpdateListener(animation -> {
            // Each channel is interpolated linearly and truncated, e.g. alpha from 255 to 0 at
            // fraction 0.5 gives (int) 127.5 = 127.
            int a = (int) (oldA + diffA * ((float) animation.getAnimatedValue()));
            int r = (int) (oldR + diffR * ((float) animation.getAnimatedValue()));
            int g = (int) (oldG + diffG * ((float) animation.getAnimatedValue()));
            int b = (int) (oldB + diffB * ((float) animation.getAnimatedValue()));
            final int c = Color.argb(a, r, g, b);
            targetView.setBackgroundColor(c);
        });
        if (listener != null)
        {
            animator.addListener(listener);
        }
        animator.start();
    }

    public void copyDisplayArea(Rect rect)
    {
        // The display area is copied into the caller's rect, so the caller cannot change the
        // layout's own rect through it.
        rect.set(cameraLayout.getDisplayArea());
    }

    public BaseCamera.FrameSize getAspectRatio()
    {
        return aspectRatio;
    }

    /**
     * Only onCaptured forwards results; the other three callbacks do nothing.
     */
    public class CaptureResultListener
            extends CaptureCallbacks.PhotoCaptureCallback
    {
        @Override
        public void onCaptured(Bitmap bitmap, int orientation, CameraCallbacks.FrameListener callback) {
            if (bitmap != null && !bitmap.isRecycled())
            {
                // The same bitmap is sent to the preview callback and then the photo callback with
                // the same frame callback, before the statistics event.
                listener.onPreviewFrame(bitmap, orientation, callback);
                listener.onPhotoFrame(bitmap, orientation, callback);
                reportShootStatistics(callback);
            }
        }

        @Override
        public void onImageAvailable(BaseCamera.CapturedImage image, int orientation, CameraCallbacks.FrameListener callback) { }

        @Override
        public void onBitmapAvailable(Bitmap bitmap, int orientation, CameraCallbacks.FrameListener callback) { }

        @Override
        public void onImageCaptured(BaseCamera.CapturedImage image, int orientation, CameraCallbacks.FrameListener callback) { }
    }

    public class VideoRecordListener
            implements VideoRecorder.OnVideoRecordListener
    {

        @Override
        public void onRecordStart()
        {
            Logger.d(TAG, "onRecordStart");
        }

        @Override
        public void onRecordUpdate(long duration)
        {
        }

        @Override
        public void onRecordFinish(RecordResultData resultData)
        {
            Logger.d(TAG, "onRecordFinish:" + resultData.getVideoFile());
            // An empty or null file path reports nothing, not even a failure.
            if (!TextUtils.isEmpty(resultData.getVideoFile()))
            {
                if (listener != null)
                {
                    listener.onRecordSaved(resultData.getVideoFile());
                }
            }
        }

        @Override
        public void onRecordError(String msg)
        {
            Logger.e(TAG, "onRecordError:" + msg);
            if (listener != null)
            {
                listener.onRecordFailed();
            }
        }
    }

    /**
     * Builds one analytics event per captured photo; any exception while building or sending it is
     * printed instead of reaching the capture callback.
     */
    public final void reportShootStatistics(CameraCallbacks.FrameListener callback)
    {
        try
        {
            JSONObject params = new JSONObject();
            params.put("page", "PageTakePhoto");
            params.put("card", "shoot_card");
            String flashMode = CameraSettings2.settings.flashMode().get();
            flashMode = flashMode.toLowerCase(Locale.getDefault());
            // Torch is reported as "on", so the event has one value for a lit flash.
            if (flashMode.equals("torch"))
            {
                flashMode = "on";
            }
            params.put("flashlight_status", flashMode);
            String facing = "";
            if (camera != null && camera.getCameraInfo() != null
                    && !TextUtils.isEmpty(camera.getCameraInfo().getFacing()))
            {
                facing = camera.getCameraInfo().getFacing().toLowerCase(Locale.getDefault());
                // "BACK_FACING" becomes "back_facing" and then "back"; with no facing available
                // the value stays empty.
                facing = facing.replace("_facing", "");
            }
            params.put("camera_direction", facing);
            params.put("photo_size", camera.getCameraParams().aspectRatio == BaseCamera.AspectRatio2.SQUARE ? "1:1" : "4:3");
            // Without a selected filter the event records "original".
            params.put("filter_name", listener.getFilter() != null ? listener.getFilter().getId() : "original");
            params.put("beauty_status", (cameraUi != null && cameraUi.isBeautySelected()) ? "on" : "off");
            StatisticUtils.onEventStatistic("clickWidget", params);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
