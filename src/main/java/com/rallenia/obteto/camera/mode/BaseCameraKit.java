package com.rallenia.obteto.camera.mode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.R;
import com.rallenia.obteto.camera.activity.SettingActivity;
import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.kit.ExposureController;
import com.rallenia.obteto.camera.core.kit.preview.CameraPreviewManager;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesJpegPictureObserver;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.focus.CameraFocusManager;
import com.rallenia.obteto.camera.focus.camera3a.ManualShakenClearFocusExposure;
import com.rallenia.obteto.camera.kit.CameraStatusObserver;
import com.rallenia.obteto.camera.kit.CameraZoomerKit;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.input.camerainput.CameraRenderManager;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;
import com.rallenia.obteto.camera.util.CameraPreferences;
import com.rallenia.obteto.camera.util.CameraSizeUtil;
import com.rallenia.obteto.camera.video.recorder.RecordResultData;
import com.rallenia.obteto.camera.video.recorder.VideoRecorder;
import com.rallenia.obteto.camera.video.recorder.VideoRecorderSet;
import com.rallenia.obteto.camera.widget.FocusLayout;
import com.rallenia.obteto.common.preference.CommonPreferences;

/**
 * Written from its callers (it stands in no file of the tree): the camera a mode drives (SimpleCameraKitImpl,
 * FastCameraKit, BaseMode, FastMode). Its members are CameraKitFragment's, hosted by the mode instead of a fragment
 * of their own, under the names the callers use: the camera is built on the mode's create with the same nodes (the
 * render and preview managers on the mode container's camera_layout, zoom, exposure, focus, the live-photo recorder),
 * and its results go back to the mode (frames, video, preview start). The preview margins come from the mode's
 * getPositionRect.
 */
public class BaseCameraKit {
    private BaseMode mode;
    public BaseCamera camera;
    public CameraRenderManager renderManager;
    public CameraLayout cameraLayout;
    public FocusLayout focusLayout;
    public VideoRecorderSet recorderSet;
    public BaseCamera.AspectRatio aspectRatio = CameraPreferences.INSTANCE.getCameraAspectRation().get();
    public boolean paused;
    public float zoom;
    public final CameraZoomerKit zoomerKit = new CameraZoomerKit.Builder().frontCameraZoomable(true).build();
    private final AbsRenderManager.OnFrameCapturedListener frameCaptureListener = new AbsRenderManager.OnFrameCapturedListener() {
        @Override
        public void onOriginalFrameCaptured(@Nullable Bitmap bitmap, int orientation, @Nullable Detector.DetectedDataWrapper data) {
            // As CameraKitFragment's: the original frame is both the effect and the beauty frame.
            if (bitmap != null && !bitmap.isRecycled() && mode != null) {
                mode.onOriginalFrameCaptured(bitmap, orientation, data);
                mode.onEffectFrameCaptured(bitmap, orientation, data);
                mode.onBeautyFrameCaptured(bitmap, orientation, data);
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
    };

    public BaseCameraKit(BaseMode mode) {
        this.mode = mode;
    }

    /** A kit handed to the next mode of the same type is bound to it. */
    public void setMode(BaseMode mode) {
        this.mode = mode;
    }

    /** The mode's create (CameraKitFragment.onCreate): builds the camera in the mode's container fragment. */
    public void onKitCreate(Bundle savedInstanceState) {
        if (camera == null) {
            initCamera();
        }
        camera.onSaveState(savedInstanceState);
    }

    /** The mode's view (CameraKitFragment.onViewCreated): view is the container's, with camera_layout and focus_view. */
    public void bindViews(View view, Bundle savedInstanceState) {
        if (view == null || camera == null) {
            return;
        }
        camera.onViewCreated2(view, savedInstanceState);
        cameraLayout = view.findViewById(R.id.camera_layout);
        focusLayout = view.findViewById(R.id.focus_view);
    }

    /** The mode's start (CameraKitFragment.onStart). */
    public void onKitStart() {
        if (camera != null) {
            camera.onResume2();
        }
    }

    /** The mode's resume (CameraKitFragment.onResume). */
    public void onResumeCamera() {
        if (camera == null) {
            return;
        }
        camera.startRecording();
        String flashMode = CameraPreferences.INSTANCE.getCameraFlashMode().get();
        if (!flashMode.equals("off") && !paused) {
            camera.setFlashMode(flashMode);
        }
    }

    /** The mode's pause (CameraKitFragment.onPause): the flash goes off first when it is on. */
    public void resetCameraFocus() {
        if (camera == null) {
            return;
        }
        if (!CameraPreferences.INSTANCE.getCameraFlashMode().get().equals("off")) {
            camera.getHandler().post(() -> camera.setFlashMode("off"));
            camera.getHandler().postDelayed(() -> camera.pause(), 200);
        } else {
            camera.pause();
        }
    }

    /** The mode's stop (CameraKitFragment.onStop). */
    public void onKitStop() {
        if (camera != null) {
            camera.onPause2();
        }
    }

    /** The mode's saved state (CameraKitFragment.onSaveInstanceState). */
    public void saveState(Bundle outState) {
        if (camera != null) {
            camera.onRestoreState(outState);
        }
    }

    /** The mode's detach (CameraKitFragment.onDetach): results reach no mode after it. */
    public void onPreviewReady() {
        mode = null;
    }

    /** The mode's destroy (CameraKitFragment.onDestroy): the camera is released. */
    public void restartCamera() {
        if (camera != null) {
            camera.release2();
        }
    }

    /** The mode hidden or shown (CameraKitFragment.onHiddenChanged): only the preview stops. */
    public void setCameraRunning(boolean hidden) {
        if (camera == null) {
            return;
        }
        if (hidden) {
            camera.stopPreview2();
        } else {
            camera.startPreview2();
        }
    }

    /** The lens button (CameraKitFragment.switchCamera). */
    public void pauseCamera() {
        if (camera != null) {
            camera.switchCamera();
        }
    }

    /** The shutter (CameraKitFragment.onTakePicture): beauty on captures the render only, else the camera too. */
    public void fadeCoverView(boolean needBeauty) {
        if (camera == null) {
            return;
        }
        if (needBeauty) {
            renderManager.startCapture(true, false, true, true);
        } else {
            renderManager.startCapture(false, false, false, true);
            camera.triggerCapture(true, true);
        }
    }

    /** The live clip around a shot (CameraKitFragment.liveRecordVideo). */
    public void startLiveRecord() {
        if (recorderSet != null) {
            recorderSet.liveRecord();
        }
    }

    /** Frames of a filter or beauty change stay out of the live clip (CameraKitFragment.swapFilterAndMakeup). */
    public void discardLiveFrames() {
        if (renderManager != null && recorderSet != null) {
            renderManager.engine.getRenderEngineProvider().getHandler().post(() -> recorderSet.setLiveDiscardFrame(true));
        }
    }

    /** Beauty on or off (CameraKitFragment.enableBeauty, which does nothing either). */
    public void onPreviewStateChanged(boolean enabled) {
    }

    /** The default beauty parameters (CameraKitFragment.getDefaultBeautyParams): none. */
    public SparseArray<Float> createEmptyArray() {
        return new SparseArray<>();
    }

    /** Whether a shot can be taken (CameraKitFragment.isCameraAvailable). */
    public boolean isPreviewReady() {
        return cameraLayout != null && !cameraLayout.isPreviewCoverShown() && renderManager.isPreviewActive();
    }

    public void setFlashMode(String flashMode) {
        if (camera != null) {
            CameraPreferences.INSTANCE.getCameraFlashMode().set(flashMode);
            camera.setFlashMode(flashMode);
        }
    }

    public String flashMode() {
        return CameraPreferences.INSTANCE.getCameraFlashMode().get();
    }

    public String cameraFacing() {
        return camera != null && camera.getCameraInfo() != null ? camera.getCameraInfo().getFacing() : null;
    }

    public BaseCamera.AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    /** The ratio button (CameraKitFragment.switchAspectRatio): the zoom goes back to the facing's default. */
    public void applyAspectRatio(BaseCamera.AspectRatio ratio) {
        if (camera == null || ratio == null) {
            return;
        }
        zoom = "BACK_FACING".equals(camera.getCameraInfo().getFacing())
                ? zoomerKit.getBackDefaultZoom(camera) : zoomerKit.getFrontDefaultZoom(camera);
        camera.setZoom(zoom);
        BaseCamera.PreviewParams params = camera.getPreviewParams();
        updatePreviewParams(params, ratio);
        camera.setPreviewParams(params);
    }

    private void updatePreviewParams(BaseCamera.PreviewParams params, BaseCamera.AspectRatio ratio) {
        Rect position = mode != null ? mode.getPositionRect() : new Rect();
        boolean fourToThree = ratio == BaseCamera.AspectRatioGroup.ratio4to3;
        params.aspectRatio = fourToThree ? BaseCamera.AspectRatioGroup.ratio4to3 : BaseCamera.AspectRatioGroup.ratio1to1;
        params.previewAlign = fourToThree ? 1 : 0;
        params.previewMarginTop = position.top;
        params.previewMarginBottom = position.bottom;
    }

    private void initCamera() {
        BaseMode host = mode;
        BaseCamera.Builder builder = new BaseCamera.Builder(host.requireParentFragment());
        builder.setUseCamera2(false);
        builder.setScaleRatio(0.5f);
        builder.setConfig(new Config());
        builder.addNodes(new StatusObserver());
        builder.addNodes(new JpegObserver());

        CameraRenderManager.Builder renderBuilder = new CameraRenderManager.Builder();
        renderBuilder.setFrameCapturedListener(frameCaptureListener);
        renderManager = renderBuilder.build();
        builder.addNodes(renderManager);
        builder.addNodes(((CameraPreviewManager.Builder) new CameraPreviewManager.Builder(host.requireParentFragment(),
                R.id.camera_layout, renderManager).setFpsEnabled(false)).build());
        builder.addNodes(zoomerKit);
        builder.addNodes(new ExposureController());

        int w = host.getResources().getDimensionPixelOffset(R.dimen.focusWidth);
        int h = host.getResources().getDimensionPixelOffset(R.dimen.focusHeight);
        CameraFocusManager.Builder focusBuilder = new CameraFocusManager.Builder(w, h);
        focusBuilder.setFocusView(R.id.focus_view);
        focusBuilder.setOnPreviewReadyAction("FOCUS_ONLY", true);
        focusBuilder.setOnTouchAction("FOCUS_AND_METERING", true);
        builder.addNodes(new ManualShakenClearFocusExposure(host.getActivity()));
        builder.addNodes(focusBuilder.build());

        VideoRecorder.Builder recorderBuilder = new VideoRecorder.Builder();
        recorderBuilder.setOnVideoRecordListener(new RecordListener());
        recorderBuilder.setEncodingMode(1);
        VideoRecorder recorder = recorderBuilder.build();
        recorderSet = new VideoRecorderSet(recorder, null);
        recorderSet.setEncodingMode(1);
        builder.addNodes(recorder);
        builder.addNodes(recorderSet);

        camera = builder.build();
    }

    /** The live-photo recording that runs while previewing (CameraKitFragment.startRecordVideo). */
    private void startRecordVideo() {
        VideoRecorder.RecordParams params = new VideoRecorder.RecordParams(
                mode != null && mode.getContext() != null ? mode.requireContext().getExternalCacheDir().getAbsolutePath() : "");
        params.setVideoName("temp_" + System.currentTimeMillis() + ".mp4");
        params.setOrientation(-1);
        params.setMaxOutputVideoDuration(-1L);
        params.setRecordAudio(false);
        params.setEnableLivePhoto(true);
        params.setRecordRenderCount(-1);
        params.setKeyFrameIntervalInMs(1);
        params.setBitrateLevel(SettingActivity.videoBitrateLevel.get() != 0 ? SettingActivity.videoBitrateLevel.get() : 3);
        recorderSet.setEncodingMode(1);
        recorderSet.startRecord(params);
    }

    private class StatusObserver extends CameraStatusObserver {
        private boolean switching;

        @Override
        public void onFirstFrameAvailable() {
            super.onFirstFrameAvailable();
            if (!switching) {
                startRecordVideo();
            }
        }

        @Override
        public void onCameraOpenSuccess(BaseCamera opened, BaseCamera.CameraInfo info) {
            if (opened != null) {
                CommonPreferences.INSTANCE.isCameraFacingBack().set("BACK_FACING".equals(opened.getCameraInfo().getFacing()));
            }
        }

        @Override
        public void afterAspectRatioChanged(BaseCamera.AspectRatio ratio) {
            aspectRatio = ratio;
            CameraPreferences.INSTANCE.getCameraAspectRation().set(ratio);
            if (focusLayout != null && cameraLayout != null) {
                focusLayout.setCameraPositionRect(cameraLayout.getDisplayArea());
            }
        }

        @Override
        public void afterCameraStartPreview() {
            if (camera != null && mode != null) {
                mode.onCameraPreviewStart(camera.getCameraInfo());
            }
        }

        @Override
        public void afterCameraStopPreview() {
            if (!switching && recorderSet != null) {
                recorderSet.stopRecord();
            }
        }

        @Override
        public void beforeSwitchCamera() {
            switching = true;
            recorderSet.setLiveDiscardFrame(true);
        }

        @Override
        public void afterSwitchCamera() {
            switching = false;
        }
    }

    private class JpegObserver implements NodesJpegPictureObserver {
        private NodesServer nodesServer;

        @Override
        public void onJpegPictureTaken(BaseCamera camera, BaseCamera.PictureInfo info) {
            frameCaptureListener.onOriginalFrameCaptured(CameraUtils.decodePictureBitmap(info), info.deviceOrientation, null);
        }

        @Override
        public void onTakePictureFailed(BaseCamera camera) {
        }

        @Override
        public void bindServer(NodesServer server) {
            nodesServer = server;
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

    private class RecordListener implements VideoRecorder.OnVideoRecordListener {
        @Override
        public void onRecordStart() {
        }

        @Override
        public void onRecordUpdate(long recordedDurationMs) {
        }

        @Override
        public void onRecordFinish(RecordResultData resultData) {
            if (mode != null && resultData.getVideoFile() != null && !resultData.getVideoFile().isEmpty()) {
                mode.onBeautyVideoFinish(resultData.getVideoFile());
            }
        }

        @Override
        public void onRecordError(String message) {
            if (mode != null) {
                mode.onBeautyVideoError();
            }
        }
    }

    /** The camera's sizes and defaults, as CameraKitFragment.CameraConfig chooses them. */
    private class Config extends BaseCamera.CameraConfig {
        @Override
        public Boolean configZslEnable() {
            return true;
        }

        @Override
        public BaseCamera.PictureSize configPictureSize(BaseCamera.CameraInfo cameraInfo) {
            BaseCamera.PictureSize size = CameraSizeUtil.getPictureSize(cameraInfo.getSupportedPictureSizes(),
                    cameraInfo.getCurrentAspectRatio().getRatio(), Integer.MAX_VALUE);
            return size != null ? size : new BaseCamera.PictureSize(640, 480);
        }

        @Override
        public BaseCamera.PreviewSize configPreviewSize(BaseCamera.CameraInfo cameraInfo, BaseCamera.PictureSize pictureSize) {
            if (pictureSize == null) {
                return new BaseCamera.PreviewSize(640, 480);
            }
            float ratio = 4.0f / 3.0f;
            BaseCamera.PreviewSize previewSize = CameraSizeUtil.getPreviewSize(cameraInfo.getSupportedPreviewSizes(), ratio);
            BaseCamera.Size defaultPreviewSize = CameraSizeUtil.getDefaultPreviewSize(ratio);
            renderManager.setPreviewSizeScale(1.0f * defaultPreviewSize.height / previewSize.height);
            return previewSize;
        }

        @Override
        public BaseCamera.PreviewParams configPreviewParams(BaseCamera.PreviewParams params) {
            updatePreviewParams(params, aspectRatio);
            return params;
        }

        @Override
        public String configFlashMode(BaseCamera.CameraInfo cameraInfo) {
            return paused ? "off" : CameraPreferences.INSTANCE.getCameraFlashMode().get();
        }

        @Override
        public String configDefaultCamera(boolean backAvailable, boolean frontAvailable) {
            return CommonPreferences.INSTANCE.isCameraFacingBack().get() ? "BACK_FACING" : "FRONT_FACING";
        }

        @Override
        public float configZoom() {
            zoom = "BACK_FACING".equals(camera.getCameraInfo().getFacing())
                    ? zoomerKit.getBackDefaultZoom(camera) : zoomerKit.getFrontDefaultZoom(camera);
            return zoom;
        }
    }
}
