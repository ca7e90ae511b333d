/*
 * Builds a camera pipeline in onCreate from a chain of nodes: status and JPEG observers, render
 * and preview managers, image analyzer, zoom kit, exposure, focus, and a video recorder set. It
 * then drives that pipeline from the fragment lifecycle. Captured bitmaps from the render manager
 * and from decoded JPEGs both go through one frame listener, which forwards them to the host
 * listener and reports a statistics event. A background recording starts on the first preview
 * frame and stops when preview stops, except during a camera switch. Motion, filter swaps and
 * camera switches mark live frames for discarding. Preview margins come from positionRect, and the
 * first off-main-thread preview configuration waits up to two seconds for updatePositionRect to
 * supply it.
 */
package com.rallenia.obteto.camera.fragment;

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
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.activity.SettingActivity;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.kit.ExposureController;
import com.rallenia.obteto.camera.core.kit.preview.CameraPreviewManager;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesDeviceStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesJpegPictureObserver;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.focus.CameraFocusManager;
import com.rallenia.obteto.camera.focus.camera3a.BaseFocusExposure;
import com.rallenia.obteto.camera.focus.camera3a.ManualShakenClearFocusExposure;
import com.rallenia.obteto.camera.focus.detector.AbsSensorDetector;
import com.rallenia.obteto.camera.kit.CameraStatusObserver;
import com.rallenia.obteto.camera.kit.CameraZoomerKit;
import com.rallenia.obteto.camera.kit.UiGestureObserver;
import com.rallenia.obteto.camera.kit.analyze.AnalyzeImageManager;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;
import com.rallenia.obteto.camera.util.CameraPreferences;
import com.rallenia.obteto.camera.util.CameraSizeUtil;
import com.rallenia.obteto.camera.video.recorder.RecordResultData;
import com.rallenia.obteto.camera.video.recorder.VideoRecorder;
import com.rallenia.obteto.camera.video.recorder.VideoRecorderSet;
import com.rallenia.obteto.camera.widget.FocusLayout;
import com.rallenia.obteto.common.base.BaseContext;
import com.rallenia.obteto.common.base.BaseFragment;
import com.rallenia.obteto.common.material.FilterDataItem;
import com.rallenia.obteto.common.preference.CommonPreferences;
import com.rallenia.obteto.common.utils.Logger;
import com.rallenia.obteto.statistic.StatisticUtils;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 原相机界面加强类
 */
@Deprecated
public class CameraKitFragment extends BaseFragment {
    private static final String TAG = "CameraKitFragment";

    /**
     * Evaluated once when the class is first loaded, so the base context must already exist by
     * then. Used as the output directory for the temporary recordings started in startRecordVideo.
     */
    public static final String externalCacheDir =  BaseContext.getContext().getExternalCacheDir().getAbsolutePath();

    /**
     * Created in initCameraPreviewManager. It must exist before initAnalyzeImageManager (which
     * reads its engine), before configPreviewSize (which sets its scale) and before capture in
     * onTakePicture.
     */
    public CameraRenderManager renderManager;
    public AnalyzeImageManager analyzeImageManager;
    public BaseCamera camera;
    public CameraPreviewManager previewManager;
    public BaseFocusExposure focusExposure;
    public CameraFocusManager focusManager;
    public CameraLayout cameraLayout;
    public FocusLayout focusLayout;
    /**
     * Created in initVideoRecorder but only started and stopped together with the background
     * recording.
     */
    public InnerSensorEventDetector sensorDetector;
    public OnCameraKitListener cameraKitListener;
    public ExposureController exposureController;
    /**
     * Zero means not computed yet; getTouchSlop fills it on first use.
     */
    public int touchSlop = 0;
    /**
     * Set by onPauseCamera and cleared by onResumeCamera. While true, configFlashMode returns
     * "off" and onResume pauses the camera again after restarting it.
     */
    public boolean paused;
    /**
     * Starts from the saved preference, is replaced and persisted in afterAspectRatioChanged, and
     * is what configPreviewParams applies.
     */
    public BaseCamera.AspectRatio aspectRatio =
            CameraPreferences.INSTANCE.getCameraAspectRation().get();

    /**
     * Its top and bottom become the preview margins in updatePreviewParams. Written only by
     * updatePositionRect.
     */
    public final Rect positionRect = new Rect();
    /**
     * One zoom kit per fragment: pinch updates the zoom indicator, single-finger swipes change
     * filters, and the front camera may zoom too. It becomes a camera node in initCameraZoom.
     */
    public final CameraZoomerKit zoomerKit = new CameraZoomerKit.Builder().listener(new OnPinchZoomListener())
                                            .gestureListener(new OnGestureListener())
                                            .frontCameraZoomable(true)
                                            .build();
    /**
     * Last chosen zoom, set by configZoom, switchAspectRatio and the focus layout's zoom callback.
     * afterCameraStartPreview passes it to zoomerKit.curZoom to restore the indicator.
     */
    public float zoom;
    /**
     * Shared by the render manager and JpegPictureObserver, so both capture paths end in the same
     * callbacks.
     */
    public final OnFrameCaptureListener frameCaptureListener = new OnFrameCaptureListener();
    /**
     * Null until initVideoRecorder runs in onCreate.
     */
    public VideoRecorderSet recorderSet;
    public CameraUiFragment uiFragment;
    /**
     * Created lazily by the first configPreviewParams call made off the main thread, and opened by
     * updatePositionRect. It is never reset here, so only that first call can block.
     */
    public ConditionVariable conditionVariable;


    /**
     * Each channel is start + delta * animated fraction, truncated to int. Example: alpha from 255
     * to 0 at fraction 0.5 gives 255 + (-255 * 0.5) = 127.5, then 127. The animated value is cast
     * to Float, so the animator must come from ValueAnimator.ofFloat.
     */
    public static void animateBackgroundColor(int alphaStart, int alphaDelta, int redStart, int redDelta, int greenStart, int greenDelta, int blueStart, int blueDelta, View coverView, ValueAnimator valueAnimator) {
        int finalColor = Color.argb((int) (alphaStart + alphaDelta * ((Float) (valueAnimator.getAnimatedValue())).floatValue()),
                (int) (redStart + redDelta * ((Float) (valueAnimator.getAnimatedValue())).floatValue()),
                (int) (greenStart + greenDelta * ((Float) (valueAnimator.getAnimatedValue())).floatValue()),
                (int) (blueStart + blueDelta * ((Float) (valueAnimator.getAnimatedValue())).floatValue()));
        coverView.setBackgroundColor(finalColor);
    }



    /**
     * Only the bitmap path from the original frame does work; the effect and FBO callbacks are
     * left empty.
     */
    public class OnFrameCaptureListener extends AbsRenderManager.OnFrameCapturedListener {
        @Override
        public void onOriginalFrameCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable Detector.DetectedDataWrapper data) {
            // Null or recycled bitmaps are dropped, and nothing runs without a host listener,
            // which upEventTakePicture also dereferences. The same bitmap goes to the effect
            // callback, then the beauty callback, and only then is the shot reported.
            if (bitmap != null && !bitmap.isRecycled() && cameraKitListener != null) {
                cameraKitListener.onEffectFrameCaptured(bitmap, orientation, data);
                cameraKitListener.onBeautyFrameCaptured(bitmap, orientation, data);
                upEventTakePicture(data);
            }
        }

        @Override
        public void onEffectFrameCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable Detector.DetectedDataWrapper data) {

        }

        @Override
        public void onOriginalFboFrameCaptured(@NonNull BaseCamera.CaptureInfo info, int orientation, @Nullable Detector.DetectedDataWrapper data) {

        }

        @Override
        public void onEffectFboFrameCaptured(@NonNull BaseCamera.CaptureInfo info, int orientation, @Nullable Detector.DetectedDataWrapper data) {

        }

    }


    /**
     * Posted to the camera handler from onPause so the flash goes off before preview stops.
     */
    public final void turnFlashOff() {
        camera.setFlashMode("off");
    }

    /**
     * Posted 200 ms after turnFlashOff in onPause.
     */
    public final void stopPreview() {
        camera.pause();
    }

    /**
     * Host callbacks for captured frames, finished or failed live videos, and the filter reported
     * with each shot.
     */
    public interface OnCameraKitListener {

        public void onBeautyVideoFinish(String filePath);

        public void onBeautyVideoError();

        public FilterDataItem getFilterParams();

        void onOriginalFrameCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable Detector.DetectedDataWrapper data);

        void onEffectFrameCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable Detector.DetectedDataWrapper data);

        /**
         * 美颜美妆处理后的图片回调
         */
        void onBeautyFrameCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable Detector.DetectedDataWrapper data);

    }

    /**
     * Lets one horizontal swipe per touch change the filter exactly once. gestureHandled latches
     * after the first trigger and is cleared on finger up.
     */
    public class OnGestureListener implements CameraZoomerKit.OnGestureListener {
        public boolean gestureHandled = false;

        @Override
        public void onSingleFingerMove(MotionEvent firstEvent, MotionEvent currentEvent, float dx, float dy) {
            if (gestureHandled){
                return;
            }
            // The swipe must be mostly horizontal and longer than the touch slop. Example: dx 30,
            // dy 10 and slop 24 trigger a change with direction dx > 0 (true). Further moves are
            // ignored until the finger lifts.
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > getTouchSlop()) {
                gestureHandled = true;
                if (uiFragment != null) {
                    uiFragment.onMoveGestureChangeFilter(dx > 0);
                }
            }

        }

        @Override
        public void onSingleFingerUp(MotionEvent event) {
            gestureHandled= false;
        }
    }


    /**
     * Assumes initVideoRecorder has already created recorderSet. setLiveDiscardFrame is the
     * null-tolerant variant.
     */
    public final void discardLiveFrame() {
        recorderSet.setLiveDiscardFrame(true);
    }

    /**
     * Pinch zoom only refreshes the zoom shown in the focus layout; begin and end need no action.
     */
    public class OnPinchZoomListener implements CameraZoomerKit.OnPinchZoomListener {

        @Override
        public void onPinchZoomBegin() {
        }

        @Override
        public void onPinchZoom(float scale) {
            focusLayout.showCurrentZoom(scale);
        }

        @Override
        public void onPinchZoomEnd() {
        }
    }

    /**
     * Ties the background recording to preview state. The switching flag keeps a camera switch
     * from stopping the recording or starting a second one.
     */
    public class CameraStatusListener extends CameraStatusObserver implements NodesDeviceStatusObserver {
        public NodesServer nodesServer;
        public boolean switching;

        @Override
        public void bindServer(NodesServer server) {
            this.nodesServer = server;
        }

        @Override
        public NodesServer getNodesServer() {
            return this.nodesServer;
        }

        @Override
        public void onDeviceOrientationChanged(int orientation) {

        }

        @Override
        public void onDeviceFormatOrientationChanged(int orientation) {
            // Null-checked because camera events can arrive before onViewCreated has found the
            // focus layout.
            if (focusLayout != null) {
                focusLayout.setCurrentOrientation(orientation);
            }
        }

        @Override
        public void onFirstFrameAvailable() {
            // The base handling runs first, then recording starts unless a switch is in progress.
            super.onFirstFrameAvailable();
            if (!switching) {
                startRecordVideo();
            }
        }

        @Override
        public void onCameraOpenSuccess(BaseCamera camera, BaseCamera.CameraInfo info) {
            // Stores whether the opened camera faces back, so configDefaultCamera reopens the same
            // side next time.
            if (camera != null) {
                String facing = camera.getCameraInfo().getFacing();
                CommonPreferences.INSTANCE.isCameraFacingBack().set(facing.equals("BACK_FACING"));
            }
        }

        @Override
        public void afterAspectRatioChanged(BaseCamera.AspectRatio aspectRatio) {
            // Keeps the field and the saved preference in step, then refreshes the focus
            // coordinate area, since the display area depends on the ratio.
            CameraKitFragment.this.aspectRatio = aspectRatio;
            CameraPreferences.INSTANCE.getCameraAspectRation().set(aspectRatio);

            Rect rect = cameraLayout.getDisplayArea();
            focusLayout.setCameraPositionRect(rect);
        }

        @Override
        public void afterCameraStartPreview() {
            Logger.d(TAG, "afterCameraStartPreview");
            // Reads the fragment's camera field; this callback has no camera parameter.
            if (camera != null) {
                if (uiFragment != null) {
                    uiFragment.onCameraPreviewStart(camera.getCameraInfo());
                }

                // The zoom indicator is shown only for the back camera.
                if (camera.getCameraInfo().getFacing().equals("BACK_FACING")) {
                    focusLayout.setVisibleZoom(View.VISIBLE);
                } else {
                    focusLayout.setVisibleZoom(View.GONE);
                }
                // A result of 0 from curZoom means no user zoom applies, so the camera's current
                // zoom is shown instead.
                float userZoom = zoomerKit.curZoom(zoom);
                if (userZoom == 0) {
                    userZoom = zoomerKit.getCameraZoom();
                }
                focusLayout.showCurrentZoom(userZoom);

                //焦点坐标系更新
                Rect rect = cameraLayout.getDisplayArea();
                focusLayout.setCameraPositionRect(rect);
            }
        }

        @Override
        public void afterCameraStopPreview() {
            Logger.d(TAG, "afterCameraStopPreview");
            // Preview stops during a camera switch leave the recording running, so the switch does
            // not end the live video.
            if (!switching) {
                stopRecordVideo();
            }
        }

        @Override
        public void beforeSwitchCamera() {
            Logger.d(TAG, "beforeSwitchCamera");
            // Frames recorded around the switch are marked for discarding so the live video does
            // not mix both cameras.
            switching = true;
            recorderSet.setLiveDiscardFrame(true);
        }

        @Override
        public void afterSwitchCamera() {
            Logger.d(TAG, "afterSwitchCamera");
            // Cleared so later preview stops and first frames start and stop recording again.
            switching = false;
        }
    }

    /**
     * Relays recorder results to the host listener, which may already be cleared by onDetach.
     */
    public class OnVideoRecordListener implements VideoRecorder.OnVideoRecordListener {
        @Override
        public void onRecordStart() {
            Logger.d(TAG, "onRecordStart");
        }

        @Override
        public void onRecordUpdate(long recordedDurationMs) {

        }

        @Override
        public void onRecordFinish(RecordResultData resultData) {
            Logger.d(TAG, "onRecordFinish:" + resultData.getVideoFile());
            // A finished recording with an empty file path produces no callback.
            if (!TextUtils.isEmpty(resultData.getVideoFile())) {
                if (cameraKitListener != null) {
                    cameraKitListener.onBeautyVideoFinish(resultData.getVideoFile());
                }
            }
        }

        @Override
        public void onRecordError(String message) {
            Logger.e(TAG, "onRecordError:" + message);
            if (cameraKitListener != null) {
                cameraKitListener.onBeautyVideoError();
            }
        }
    }

    /**
     * Watches linear acceleration, which excludes gravity and is measured in m/s². Sharp movement
     * marks the live frames for discarding.
     */
    public class InnerSensorEventDetector extends AbsSensorDetector{

        public InnerSensorEventDetector(Context context) {
            super(context);
        }

        @Override
        public int getSensorType() {
            return Sensor.TYPE_LINEAR_ACCELERATION;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The threshold is the vector magnitude. Example: (3, 4, 0) gives 5, which is not over
            // 5, so frames are kept. (4, 4, 0) gives about 5.66, which discards them.
            float g = (float) Math.sqrt(x * x + y * y + z * z);
            if (g > 5) {
                recorderSet.setLiveDiscardFrame(true);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    /**
     * Routes camera JPEG captures into the same frame listener as rendered captures, with no
     * detection data.
     */
    public class JpegPictureObserver implements NodesJpegPictureObserver {
        public NodesServer nodesServer;

        @Override
        public void onJpegPictureTaken(BaseCamera camera, BaseCamera.PictureInfo info) {

            // A failed decode yields null, which the frame listener then ignores.
            Bitmap bitmap = CameraUtils.decodePictureBitmap(info);
            frameCaptureListener.onOriginalFrameCaptured(bitmap, info.deviceOrientation, null);
        }

        @Override
        public void onTakePictureFailed(BaseCamera camera) {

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
        public void beforeTakePicture(BaseCamera camera) {

        }

        @Override
        public void afterTakePicture(BaseCamera camera) {

        }
    }

    /**
     * Turns a major scroll on the preview into an exposure change, and a one-finger tap into a UI
     * callback.
     */
    public class OnUiGestureObserver extends UiGestureObserver {
        public NodesServer nodesServer;

        @Override
        public void bindServer(NodesServer server) {
            this.nodesServer = server;
        }

        @Override
        public NodesServer getNodesServer() {
            return nodesServer;
        }

        @Override
        public boolean onMajorScroll(MotionEvent firstEvent, MotionEvent currentEvent, float dx, float dy) {
            Rect rect = cameraLayout.getDisplayArea();
            // Scrolls that start outside the displayed preview area are not consumed.
            if (firstEvent == null || !rect.contains((int) firstEvent.getX(), (int) firstEvent.getY())) {
                return false;
            }

            if (focusLayout != null) {
                // Any focus lock is reset before exposure is adjusted. The gesture counts as
                // handled only when the focus layout exists.
                focusManager.resetLockFocus();
                focusLayout.setExposure(dx, dy);
                return true;
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent firstEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
            return super.onFling(firstEvent, currentEvent, velocityX, velocityY);
        }

        @Override
        public void onSingleTap(MotionEvent firstEvent, MotionEvent currentEvent, boolean changedIfSecond) {
            super.onSingleTap(firstEvent, currentEvent, changedIfSecond);
            if (currentEvent != null) {
                // Only single-pointer taps count, and both the host listener and uiFragment must
                // be set.
                if (currentEvent.getPointerCount() == 1) {
                    if (cameraKitListener != null) {
                        if (uiFragment != null){
                            uiFragment.onFocusLayoutClicked();
                        }
                    }
                }
            }
        }

    }

    /**
     * Answers the camera's configuration queries using the fragment's preferences and state.
     */
    public class CameraConfig extends BaseCamera.CameraConfig {

        @Override
        public Boolean configZslEnable() {
            return true;
        }

        @Override
        public BaseCamera.PictureSize configPictureSize(BaseCamera.CameraInfo cameraInfo) {
            BaseCamera.AspectRatio aspectRatio = cameraInfo.getCurrentAspectRatio();
            boolean isFullscreen = BaseCamera.AspectRatioGroup.fullScreen == aspectRatio;
            // Fullscreen aims for 16:9, but falls back to 4:3 when the closest supported preview
            // differs by more than 0.05. Example: a best preview of 1440x1080 has ratio 1.333,
            // differing from 1.778 by about 0.44, so pictures use 1.3333334.
            float ratio = isFullscreen ? 1.7777778F : aspectRatio.getRatio();
            if (isFullscreen) {
                BaseCamera.Size size = CameraSizeUtil.getPreviewSize(cameraInfo.getSupportedPreviewSizes(), ratio);
                float previewRatio = 1.0f * size.width / size.height;
                if (Math.abs(ratio - previewRatio) > 0.05f) {
                    ratio = 1.3333334F;
                }
            }
            // Integer.MAX_VALUE places no upper bound on picture size. When no size matches,
            // 640x480 is used.
            BaseCamera.PictureSize size = CameraSizeUtil.getPictureSize(cameraInfo.getSupportedPictureSizes(), ratio, Integer.MAX_VALUE);
            if (size == null) {
                size = new BaseCamera.PictureSize(640, 480);
            }
            return size;
        }

        @Override
        public BaseCamera.PreviewSize configPreviewSize(BaseCamera.CameraInfo cameraInfo, BaseCamera.PictureSize pictureSize) {
            // Only whether pictureSize is null matters here; the preview always targets 4:3. The
            // render scale is the default height over the chosen height. Example: a default of 720
            // and a chosen 1080 give a scale of about 0.667.
            if (pictureSize == null) {
                return new BaseCamera.PreviewSize(640, 480);
            }
            float ratio = 4.0f / 3.0f;
            BaseCamera.PreviewSize previewSize = CameraSizeUtil.getPreviewSize(cameraInfo.getSupportedPreviewSizes(), ratio);
            BaseCamera.Size defaultPreviewSize = CameraSizeUtil.getDefaultPreviewSize(ratio);
            renderManager.setPreviewSizeScale(1.0f * defaultPreviewSize.height / previewSize.height);
            Logger.d(TAG, "previewSize width:" + previewSize.width + " height:" + previewSize.height);
            return previewSize;
        }

        @Override
        public BaseCamera.PreviewParams configPreviewParams(BaseCamera.PreviewParams params) {
            // Off the main thread, the first call waits up to 2000 ms for updatePositionRect to
            // supply margins. block returns false on timeout, so the log prints true when the wait
            // ran out. The main thread never waits.
            if (Looper.getMainLooper() != Looper.myLooper() && conditionVariable == null) {
                conditionVariable = new ConditionVariable();
                Logger.d(TAG, "configPreviewParams conditionVariable block. timeout:" + !conditionVariable.block(2000) + " positionRect:" + positionRect.toShortString());
            }
            updatePreviewParams(params, CameraKitFragment.this.aspectRatio);
            return params;
        }

        @Override
        public String configFlashMode(BaseCamera.CameraInfo cameraInfo) {
            // A paused fragment keeps the flash off regardless of the saved mode.
            if (paused) {
                return "off";
            } else {
                return CameraPreferences.INSTANCE.getCameraFlashMode().get();
            }
        }

        @Override
        public String configDefaultCamera(boolean backAvailable, boolean frontAvailable) {
            return CommonPreferences.INSTANCE.isCameraFacingBack().get() ? "BACK_FACING" : "FRONT_FACING";
        }

        @Override
        public float configZoom() {
            // Records the default zoom for the current facing in zoom and returns the same value.
            if (camera.getCameraInfo().getFacing().equals("BACK_FACING")) {
                zoom = zoomerKit.getBackDefaultZoom(camera);
                return zoomerKit.getBackDefaultZoom(camera);
            } else {
                zoom = zoomerKit.getFrontDefaultZoom(camera);
                return zoomerKit.getFrontDefaultZoom(camera);
            }
        }
    }

    /**
     * Assumes the preview view is a SurfaceView; it is placed on top as a media overlay.
     */
    private void setZOrderOnTop() {
        if (cameraLayout != null && cameraLayout.getPreviewView() != null) {
            ((SurfaceView) cameraLayout.getPreviewView()).setZOrderOnTop(true);
            ((SurfaceView) cameraLayout.getPreviewView()).setZOrderMediaOverlay(true);
        }
    }

    public void setUiFragment(CameraUiFragment fragment) {
        uiFragment = fragment;
    }

    public void setCameraKitListener(OnCameraKitListener listener) {
        this.cameraKitListener = listener;
    }

    /**
     * Built with the old camera API and a scale ratio of 0.5. Nodes are added in the order of the
     * init calls below. The preview manager step must come before the analyzer step, because the
     * analyzer registers with renderManager's engine.
     */
    public final void initCamera() {
        BaseCamera.Builder builder = new BaseCamera.Builder(this);
        builder.setUseCamera2(false);
        builder.setScaleRatio(0.5f);
        builder.setConfig(new CameraConfig());

        this.initObserver(builder);
        this.initCameraPreviewManager(builder);
        this.initAnalyzeImageManager(builder);
        this.initCameraZoom(builder);
        this.initCameraExposure(builder);
        this.initCameraFocusManager(builder);
        this.initVideoRecorder(builder);

        camera = builder.build();
    }

    /**
     * Adds the status listener and the JPEG observer as the first nodes.
     */
    public final void initObserver(BaseCamera.Builder builder) {
        builder.addNodes(new CameraStatusListener());
        builder.addNodes(new JpegPictureObserver());
    }

    /**
     * The preview manager binds to the camera_layout view by id, because views do not exist yet
     * when onCreate runs this. The FPS display is disabled.
     */
    public final void initCameraPreviewManager(BaseCamera.Builder builder) {
        CameraRenderManager.Builder renderBuilder = new CameraRenderManager.Builder();
        renderBuilder.setFrameCapturedListener(frameCaptureListener);
        renderManager = renderBuilder.build();
        builder.addNodes(renderManager);

        previewManager = ((CameraPreviewManager.Builder) new CameraPreviewManager.Builder(this, R.id.camera_layout, renderManager).setFpsEnabled(false)).build();
        builder.addNodes(previewManager);
    }

    /**
     * A null builder only skips node registration. renderManager must already exist, since the
     * analyzer is attached to its primary EGL engine.
     */
    public final void initAnalyzeImageManager(BaseCamera.Builder builder){
        AnalyzeImageManager.Builder builder1 = new AnalyzeImageManager.Builder();
        analyzeImageManager = builder1.build();
        if (builder != null) {
            builder.addNodes(analyzeImageManager);
        }
        renderManager.engine.getPrimaryEglEngineProvider().addEngineListener(analyzeImageManager);
    }

    public final void initCameraZoom(BaseCamera.Builder builder) {
        builder.addNodes(zoomerKit);
    }
    /**
     * The controller receives exposure values from the focus layout through
     * setExposureProgressUpdate. The gesture observer that starts those scrolls is added here too.
     */
    public final void initCameraExposure(BaseCamera.Builder builder) {
        exposureController = new ExposureController();
        builder.addNodes(exposureController);
        builder.addNodes(new OnUiGestureObserver());
    }

    /**
     * The focus box size comes from dimension resources. The focus view is referenced by id. Focus
     * alone runs when preview is ready, and focus plus metering runs on touch.
     */
    public final void initCameraFocusManager(BaseCamera.Builder builder) {
        int w = getResources().getDimensionPixelOffset(R.dimen.focusWidth);
        int h = getResources().getDimensionPixelOffset(R.dimen.focusHeight);
        CameraFocusManager.Builder focusBuilder = new CameraFocusManager.Builder(w, h);
        focusBuilder.setFocusView(R.id.focus_view);
        focusBuilder.setOnPreviewReadyAction("FOCUS_ONLY", true);
        focusBuilder.setOnTouchAction("FOCUS_AND_METERING", true);
        focusManager = focusBuilder.build();

        // Added to the camera before the focus manager.
        focusExposure = new ManualShakenClearFocusExposure(getActivity());
        builder.addNodes(focusExposure);
        builder.addNodes(focusManager);
    }

    /**
     * Encoding mode 1 is set on both the recorder and the set, whose second recorder slot is null.
     * The sensor detector is created here and started later in startRecordVideo.
     */
    public final void initVideoRecorder(BaseCamera.Builder builder) {
        VideoRecorder.Builder recorderBuilder = new VideoRecorder.Builder();
        recorderBuilder.setOnVideoRecordListener(new OnVideoRecordListener());
        recorderBuilder.setEncodingMode(1);
        VideoRecorder recorder = recorderBuilder.build();
        recorderSet = new VideoRecorderSet(recorder, null);
        builder.addNodes(recorder);
        builder.addNodes(recorderSet);
        recorderSet.setEncodingMode(1);
        sensorDetector = new InnerSensorEventDetector(getContext());
    }

    /**
     * Resets zoom to the default for the current facing, refreshes the indicator and rewrites the
     * preview params for the requested ratio. The aspectRatio field is not changed here;
     * afterAspectRatioChanged updates it.
     */
    public void switchAspectRatio(BaseCamera.AspectRatio ratio) {
        if (camera == null) {
            return;
        } else {
            if (camera.getCameraInfo().getFacing().equals("BACK_FACING")) {
                zoom = zoomerKit.getBackDefaultZoom(camera);
                camera.setZoom(zoomerKit.getBackDefaultZoom(camera));
            } else {
                zoom = zoomerKit.getFrontDefaultZoom(camera);
                camera.setZoom(zoomerKit.getFrontDefaultZoom(camera));
            }
        }
        focusLayout.showCurrentZoom(zoomerKit.getCameraZoom());
        BaseCamera.PreviewParams params = camera.getPreviewParams();
        updatePreviewParams(params, ratio);
        camera.setPreviewParams(params);
    }

    public void switchCamera() {
        if (camera != null) {
            camera.switchCamera();
        }
    }



    public void enableBeauty(boolean enabled){

    }

    public SparseArray<Float> getDefaultBeautyParams() {
        SparseArray<Float> defaultParams = new SparseArray<>();
        return defaultParams;
    }


    /**
     * Only 4:3 is kept; every other ratio, including fullscreen, maps to 1:1 with alignment 0.
     * Both cases take their margins from positionRect's top and bottom.
     */
    public final void updatePreviewParams(BaseCamera.PreviewParams params, BaseCamera.AspectRatio ratio) {
        if (ratio == BaseCamera.AspectRatioGroup.ratio4to3) {
            params.aspectRatio = BaseCamera.AspectRatioGroup.ratio4to3;
            params.previewAlign = 1;
            params.previewMarginTop = positionRect.top;
            params.previewMarginBottom = positionRect.bottom;
        } else {
            params.aspectRatio = BaseCamera.AspectRatioGroup.ratio1to1;
            params.previewAlign = 0;
            params.previewMarginTop = positionRect.top;
            params.previewMarginBottom = positionRect.bottom;
        }
    }

    /**
     * Reports whether the camera is currently taking a picture.
     */
    public boolean isTakingPicture() {
        if (camera != null) {
            return camera.isTakingPicture();
        } else {
            return false;
        }
    }

    /**
     * requireContext throws when the fragment is not attached, so the first call must happen while
     * it is attached.
     */
    public final int getTouchSlop() {
        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
        }
        return touchSlop;
    }

    /**
     * Copies into the caller's rect rather than returning the layout's own object.
     */
    public void fillDisplayArea(Rect rect) {
        rect.set(cameraLayout.getDisplayArea());
    }

    /**
     * Usable only once the layout exists, its preview cover is hidden and the render manager
     * reports an active preview.
     */
    public boolean isCameraAvailable() {
        return (cameraLayout != null && !cameraLayout.isPreviewCoverShown() && renderManager.isPreviewActive());
    }

    public BaseCamera.AspectRatio currentAspectRatio() {
        return aspectRatio;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.d(TAG, "onCreateView");
        return inflater.inflate(R.layout.fragment_camera_kit, container, false);
    }

    /**
     * The camera already exists from onCreate and gets the view first. The layouts are then looked
     * up, and the focus layout's exposure and zoom controls are wired to the controller and the
     * camera.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Logger.d(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        if (camera != null) {
            camera.onViewCreated2(view, savedInstanceState);
        }
        cameraLayout = view.findViewById(R.id.camera_layout);
        focusLayout = view.findViewById(R.id.focus_view);

        focusLayout.setOnExposureProgressListener(new FocusLayout.OnExposureProgressListener() {
            @Override
            public void onExposureProgress(float f) {
                setExposureProgressUpdate(f);
            }

            @Override
            public void onZoom(float scale) {
                // Keeps the field in step so afterCameraStartPreview can restore this zoom.
                zoom = scale;
                camera.setZoom(scale);
            }

            @Override
            public CameraZoomerKit getCameraZoomerKit() {
                return zoomerKit;
            }
        });
    }

    /**
     * The mode is saved only when a camera exists, and is applied immediately.
     */
    public void setFlashMode(String flashMode) {
        if (camera != null) {
            CameraPreferences.INSTANCE.getCameraFlashMode().set(flashMode);
            camera.setFlashMode(flashMode);
        }
    }

    public void setExposureProgressUpdate(float f) {
        exposureController.updateExposureValue(f);
    }

    /**
     * The camera is built here, before any view exists. The possibly null saved state is handed to
     * it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initCamera();
        if (camera != null) {
            camera.onSaveState(savedInstanceState);
        }
    }


    /**
     * After camera.startRecording the preview is moved on top and a saved non-off flash mode is
     * reapplied, unless paused. A paused fragment is then paused again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (camera != null) {
            camera.startRecording();
            setZOrderOnTop();
            String flashMode = CameraPreferences.INSTANCE.getCameraFlashMode().get();
            if (!flashMode.equals("off")) {
                if (!paused) {
                    Logger.d(TAG, "flash mode " + flashMode);
                    camera.setFlashMode(flashMode);
                }
            }
        }
        if (paused && camera != null) {
            camera.pause();
        }

    }

    /**
     * With the flash on, the turn-off and the pause are both posted to the camera handler, with
     * the pause 200 ms later, so the flash command runs first. Otherwise the camera pauses at
     * once.
     */
    @Override
    public void onPause() {
        if (camera != null) {
            String flashMode = CameraPreferences.INSTANCE.getCameraFlashMode().get();
            if (!flashMode.equals("off")) {
                CameraKitFragment f = this;
                camera.getHandler().post(() -> f.turnFlashOff());
                camera.getHandler().postDelayed(() -> f.stopPreview(), 200);

                Logger.d(TAG, "flash mode off ");
            } else {
                camera.pause();
            }
        }

        super.onPause();
    }

    /**
     * Always sets paused, but stops the camera through onStop only while a picture is in progress.
     * Otherwise only the flash and resume behaviour change.
     */
    public void onPauseCamera() {
        Logger.d(TAG, "onPauseCamera");
        paused = true;
        if (isTakingPicture()) {
            onStop();
        }
    }

    /**
     * pd keeps the earlier paused state. Without a capture in progress the camera resumes through
     * onStart. During a capture, camera.startRecording runs only if the fragment had been paused.
     * paused is false by then, so the flash is reapplied whenever the saved mode is not "off".
     */
    public void onResumeCamera() {
        Logger.d(TAG, "onResumeCamera");
        boolean pd = paused;
        paused = false;
        if (!isTakingPicture()) {
            onStart();
        } else if (pd && camera != null) {
            camera.startRecording();
        }
        String flashMode = CameraPreferences.INSTANCE.getCameraFlashMode().get();
        if (!flashMode.equals("off")) {
            if (!paused) {
                Logger.d(TAG, "flash mode " + flashMode);
                camera.setFlashMode(flashMode);
            }
        }
    }

    /**
     * Forwards the lifecycle to the camera.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (camera != null) {
            camera.onResume2();
        }
    }

    @Override
    public void onStop() {
        Logger.d(TAG, "onStop");
        super.onStop();
        if (camera != null) {
            camera.onPause2();
        }
    }

    /**
     * Clearing the listener makes later frame and recording callbacks skip the host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        cameraKitListener = null;
    }

    /**
     * Hands the outgoing bundle to the camera's onRestoreState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        Logger.d(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        if (camera != null) {
            camera.onRestoreState(outState);
        }
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        super.onDestroy();
        if (camera != null) {
            camera.release2();
        }
    }

    /**
     * Hiding stops the preview and showing starts it again, without releasing the camera.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (camera == null) {
            return;
        }
        Logger.d(TAG, "onHiddenChanged:" + hidden);
        if (hidden) {
            camera.stopPreview2();
        } else {
            camera.startPreview2();
        }
    }


    /**
     * Safe to call before initVideoRecorder, unlike discardLiveFrame.
     */
    public void setLiveDiscardFrame() {
        if (recorderSet == null) {
            return;
        }
        recorderSet.setLiveDiscardFrame(true);
    }

    /**
     * The filter item is not read. The discard is posted to the render engine's handler, so it
     * runs on that thread after frames already queued there.
     */
    public void swapFilterAndMakeup(FilterDataItem filterDataItem) {
        renderManager.engine.getRenderEngineProvider().getHandler().post(() -> discardLiveFrame());
    }

    /**
     * 触发实况录制，拍照时调用
     */
    public void liveRecordVideo() {
        Logger.d(TAG, "liveRecordVideo");
        // Skipped when the recorder set does not exist yet.
        if (recorderSet != null) {
            recorderSet.liveRecord();
        }
    }

    /**
     * Starts the motion detector, then records into a timestamped temp file in the external cache.
     * It records no audio, has live photo enabled and uses -1 for orientation, maximum duration
     * and render count. A saved bitrate level of 0 falls back to level 3.
     */
    public void startRecordVideo() {
        Logger.d(TAG, "startRecordVideo");
        sensorDetector.start();
        VideoRecorder.RecordParams params = new VideoRecorder.RecordParams(externalCacheDir);
        params.setVideoName("temp_" + System.currentTimeMillis() + ".mp4");
        params.setOrientation(-1);
        params.setMaxOutputVideoDuration(-1L);
        params.setRecordAudio(false);
        params.setEnableLivePhoto(true);
        params.setRecordRenderCount(-1);
        params.setKeyFrameIntervalInMs(1);
        if (SettingActivity.videoBitrateLevel.get() != 0) {
            params.setBitrateLevel(SettingActivity.videoBitrateLevel.get());
        } else {
            params.setBitrateLevel(3);
        }
        recorderSet.setEncodingMode(1);
        recorderSet.startRecord(params);
    }

    /**
     * The detector is stopped only when a recorder set exists, pairing with the start in
     * startRecordVideo.
     */
    public void stopRecordVideo() {
        Logger.d(TAG, "stopRecordVideo");
        if (recorderSet != null) {
            recorderSet.stopRecord();
            sensorDetector.stop();
        }
    }

    /**
     * positionRect is replaced only while the activity is alive and the camera exists, and only
     * when the size changes. A same-size rect at another position is ignored. The condition is
     * opened in every case, so a waiting configPreviewParams resumes even if nothing was copied.
     */
    public void updatePositionRect(Rect rect) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && camera != null
                && (positionRect.width() != rect.width() || positionRect.height() != rect.height())) {
            positionRect.set(rect);
        }
        if (conditionVariable != null) {
            conditionVariable.open();
        }
    }


    /**
     * Fades the preview cover from its color to 0 over 100 ms. With beauty, capture happens in the
     * render manager only. Without it, the render capture is started and the camera is also
     * triggered, whose JPEG arrives through JpegPictureObserver. The live recording is requested
     * even when there is no camera.
     */
    public void onTakePicture(boolean needBeauty) {
        if (camera != null) {
            doPreviewCoverAnimation(cameraLayout.getCoverView(), cameraLayout.getPreviewCoverColor(), 0, 100, null);
            if (needBeauty) {
                renderManager.startCapture(true, false, true, true);
            } else {
                renderManager.startCapture(false, false, false, true);
                camera.triggerCapture(true, true);
            }
        }

        liveRecordVideo();
    }

    /**
     * Splits both colors into channels and animates each one linearly. Example: 0xFF000000 gives
     * [255, 0, 0, 0] and 0 gives [0, 0, 0, 0], so only alpha changes, by -255. The unsigned shift
     * keeps alpha from turning negative.
     */
    public void doPreviewCoverAnimation(View coverView, int fromColor, int toColor, long duration, AnimatorListenerAdapter adapterListener) {
        int fromARGB[] = new int[]{(fromColor & 0xff000000) >>> 24, (fromColor & 0xff0000) >> 16, (fromColor & 0xff00) >> 8, (fromColor & 0xff)};
        int toARGB[] = new int[]{(toColor & 0xff000000) >>> 24, (toColor & 0xff0000) >> 16, (toColor & 0xff00) >> 8, (toColor & 0xff)};
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> animateBackgroundColor(fromARGB[0], toARGB[0] - fromARGB[0]
                , fromARGB[1], toARGB[1] - fromARGB[1]
                , fromARGB[2], toARGB[2] - fromARGB[2]
                , fromARGB[3], toARGB[3] - fromARGB[3]
                , coverView, animation)
        );
        if (adapterListener != null) {
            valueAnimator.addListener(adapterListener);
        }
        valueAnimator.start();
    }

    /**
     * 上报拍摄事件
     */
    public final void upEventTakePicture(Detector.DetectedDataWrapper detectedDataWrapper) {
        // Any exception while building or sending the event is caught and printed, so reporting
        // cannot break the frame callback. Example: the facing "BACK_FACING" becomes "back_facing"
        // and then "back", a torch flash is reported as "on", and a missing filter is reported as
        // "original".
        try {
            JSONObject params = new JSONObject();
            params.put("page", "PageTakePhoto");
            params.put("card", "shoot_card");
            String flashMode = CameraPreferences.INSTANCE.getCameraFlashMode().get().toLowerCase(Locale.getDefault());
            params.put("flashlight_status", flashMode.equals("torch") ? "on" : flashMode);
            params.put("camera_direction", this.camera != null && this.camera.getCameraInfo() != null && !TextUtils.isEmpty(this.camera.getCameraInfo().getFacing()) ? this.camera.getCameraInfo().getFacing().toLowerCase(Locale.getDefault()).replace("_facing", "") : "");
            params.put("photo_size", this.camera.getPreviewParams().aspectRatio == BaseCamera.AspectRatioGroup.ratio1to1 ? "1:1" : "4:3");
            params.put("filter_name", this.cameraKitListener.getFilterParams() != null ? this.cameraKitListener.getFilterParams().getId() : "original");
            params.put("beauty_status", uiFragment != null && uiFragment.beautyIsOpen() ? "on" : "off");
            StatisticUtils.onEventStatistic("clickWidget", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
