/*
 * Capture-session callback that finishes starting the preview once the session requested by
 * StartPreviewTask is ready. On success it wraps the session, builds the preview request and frame
 * dispatcher, and configures the preview controller for still capture. It then copies the current
 * flash, focus, zoom, frame-rate and exposure values from the camera info and starts the repeating
 * preview request. Any failure is reported as START_PREVIEW_ERROR. Only a fully successful run
 * sets previewStarted and notifies that the camera state is attached.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import com.rallenia.obteto.camera.core.cameradevice.v2.session.FrameDispatcher;
import com.rallenia.obteto.camera.core.cameradevice.v2.c.SimpleImageReceiver;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureSessionHolder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.ZoomedCropRegion;
import com.rallenia.obteto.camera.core.util.Logger;

class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final StartPreviewTask outer;
    public final Surface surface;

    public PreviewSessionCallback(StartPreviewTask outer, Surface surface) {
        this.outer = outer;
        this.surface = surface;
    }

    @Override
    public void onConfigureFailed(final CameraCaptureSession session) {
        if (Logger.isEnabled()) {
            Logger.logErrorIfEnabled("BaseCameraImpl2", "Failed to start preview.", null);
        }
        // A failed configuration is only reported; previewStarted and captureSession are left as
        // they were.
        outer.camera.notifyCameraError("START_PREVIEW_ERROR");
    }

    @Override
    public void onConfigured(final CameraCaptureSession session) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "startPreview createCaptureSession success.");
        }
        final Camera2Device camera = outer.camera;
        // The wrapped session replaces captureSession, so later tasks such as RepeatingRequestTask
        // and StopPreviewTask act on this session.
        camera.captureSession = new CaptureSessionHolder(camera.getCameraHandler(), session);

        try {
            // This runs first because the frame dispatcher and both builders below are handed
            // camera.previewRequest.
            camera.applyPreviewRequest(surface);
            camera.frameDispatcher = new FrameDispatcher(camera.cameraExecutor,
                    camera.captureSession,
                    camera.previewRequest,
                    camera.whiteBalanceSetting,
                    camera.exposureSetting,
                    camera.deviceCallback);
            // 构建预览请求
            CaptureRequestBuilder previewRequestBuilder = new CaptureRequestBuilder(camera.previewRequest);
            // The still-capture builder targets both the picture reader and the preview surface,
            // the same two outputs StartPreviewTask created the session with.
            previewRequestBuilder.addSurface(camera.pictureReader.getSurface());
            previewRequestBuilder.addSurface(surface);

            SimpleImageReceiver receiver = new SimpleImageReceiver(
                    camera.getCameraHandler(),
                    camera.pictureReader,
                    new PhotoCallbackAdapter(PreviewSessionCallback.this)
            );
            camera.previewController.configure(camera.captureSession,
                    previewRequestBuilder, camera.previewRequest, receiver,
                    camera.captureStateListener);
            // Without camera info, the flash, focus, zoom, frame-rate and exposure steps are
            // skipped, but the repeating preview still starts.
            if (camera.getCameraInfoImpl() != null) {
                camera.aeSetting.setValue(camera.getCameraInfoImpl().currentFlashMode);
                camera.focusModeSetting.setValue(camera.getCameraInfoImpl().currentFocusMode);
                Rect sensorRect = camera.getCameraInfoImpl().cameraCharacteristics.get(
                        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                // The zoom controller is rebuilt for each configured session from the sensor's
                // active array and the maximum zoom.
                camera.zoomController = new ZoomedCropRegion(sensorRect, camera.getCameraInfoImpl().getMaxZoom());
                // The return value of setZoom is written back, so currentZoom holds what the
                // controller returned rather than the value requested.
                camera.getCameraInfoImpl().currentZoom = (camera.zoomController.setZoom(camera.getCameraInfoImpl().currentZoom));
                camera.applyFpsRange(camera.getCameraInfoImpl().currentPreviewFps, camera.previewRequest);
                camera.exposureCompSetting.setValue(camera.getCameraInfoImpl().currentExposure);
            }
            // 开始预览
            camera.captureSession.setRepeating(CameraDevice.TEMPLATE_PREVIEW,
                    camera.previewRequest);
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Success to start preview.");
            }
        } catch (Exception e) {
            // For ordinary exceptions the method returns early, so previewStarted stays unset and
            // no attached notification is sent.
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
            camera.notifyCameraError("START_PREVIEW_ERROR");
            return;
        } catch (Throwable e) {
            // Errors and other throwables are reported the same way, then rethrown to the caller
            // of the callback.
            camera.notifyCameraError("START_PREVIEW_ERROR");
            throw e;
        }

        camera.previewStarted = true;
        camera.notifyCameraStateAttached();
    }

}
