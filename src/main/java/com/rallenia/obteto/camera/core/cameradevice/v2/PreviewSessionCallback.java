package com.rallenia.obteto.camera.core.cameradevice.v2;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.view.Surface;

import com.rallenia.obteto.camera.core.cameradevice.v2.dispatch.FrameDispatcher;
import com.rallenia.obteto.camera.core.cameradevice.v2.c.SimpleImageReceiver;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureRequestBuilder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.CaptureSessionHolder;
import com.rallenia.obteto.camera.core.cameradevice.v2.d.ZoomedCropRegion;
import com.rallenia.obteto.camera.core.util.Logger;

/**
 * Session callback for startPreview; on success it wires up the capture pipeline and starts
 * repeating preview.
 */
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
        // Configure failure is reported as START_PREVIEW_ERROR through the focus error path,
        // unlike the flash path used below.
        Camera2Device.reportFocusError(outer.camera, "START_PREVIEW_ERROR");
    }

    @Override
    public void onConfigured(final CameraCaptureSession session) {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("BaseCameraImpl2", "startPreview createCaptureSession success.");
        }
        final Camera2Device camera = outer.camera;
        // The session holder must be stored first, since every later step reads the session back
        // from the camera.
        Camera2Device.setCaptureSession(camera, new CaptureSessionHolder(camera.getCameraHandler(), session));

        try {
            Camera2Device.applyPreviewSurface(camera, surface);
            Camera2Device.setFrameDispatcher(camera, new FrameDispatcher(Camera2Device.getExecutor(camera),
                    Camera2Device.getCaptureSession(camera),
                    Camera2Device.getPreviewRequest(camera),
                    Camera2Device.getWhiteBalanceSetting(camera),
                    Camera2Device.getExposureSetting(camera),
                    Camera2Device.getDeviceCallback(camera)));
            // 构建预览请求
            CaptureRequestBuilder previewRequestBuilder = new CaptureRequestBuilder(Camera2Device.getPreviewRequest(camera));
            // Both the picture reader surface and the preview surface are targets, matching the
            // two outputs the session was created with.
            previewRequestBuilder.addSurface(Camera2Device.getPictureReader(camera).getSurface());
            previewRequestBuilder.addSurface(surface);

            SimpleImageReceiver receiver = new SimpleImageReceiver(
                    camera.getCameraHandler(),
                    Camera2Device.getPictureReader(camera),
                    new PhotoCallbackAdapter(PreviewSessionCallback.this)
            );
            Camera2Device.getCaptureController(camera).startRepeating(Camera2Device.getCaptureSession(camera),
                    previewRequestBuilder, Camera2Device.getPreviewRequest(camera), receiver,
                    Camera2Device.getSessionCallback(camera));
            // Saved per-camera settings are restored only when camera info exists; otherwise
            // preview starts with the current request values.
            if (Camera2Device.getCurrentCameraInfo(camera) != null) {
                Camera2Device.focusExposure(camera).setValue(Camera2Device.getCurrentCameraInfo(camera).focusExposure);
                Camera2Device.getFocusModeSetting(camera).setValue(Camera2Device.getCurrentCameraInfo(camera).focusMode);
                Rect sensorRect = Camera2Device.getCurrentCameraInfo(camera).characteristics.get(
                        CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
                Camera2Device.setZoomController(camera, new ZoomedCropRegion(sensorRect, Camera2Device.getCurrentCameraInfo(camera).getMaxZoom()));
                // The zoom setter's return value is written back, so the stored zoom holds
                // whatever value the crop controller accepted.
                Camera2Device.getCurrentCameraInfo(camera).zoom = (Camera2Device.getZoomControllerField(camera).setValue(Camera2Device.getCurrentCameraInfo(camera).zoom));
                Camera2Device.applyFpsRangeAccessor(camera, Camera2Device.getCurrentCameraInfo(camera).fpsRange, Camera2Device.getPreviewRequest(camera));
                Camera2Device.getExposureCompSetting(camera).setValue(Camera2Device.getCurrentCameraInfo(camera).exposureCompensation);
            }
            // 开始预览
            Camera2Device.getCaptureSession(camera).setRepeating(CameraDevice.TEMPLATE_PREVIEW,
                    Camera2Device.getPreviewRequest(camera));
            if (Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl2", "Success to start preview.");
            }
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logThrowableIfEnabled("BaseCameraImpl2", e);
            }
            // Ordinary exceptions are reported and return early, so the preview flag below stays
            // false.
            Camera2Device.reportFlashError(camera, "START_PREVIEW_ERROR");
            return;
        } catch (Throwable e) {
            Camera2Device.reportFlashError(camera, "START_PREVIEW_ERROR");
            throw e;
        }

        // Reached only after setRepeating succeeded.
        Camera2Device.setPreviewFlag(camera, true);
        Camera2Device.invokeReleaseBuffers(camera);
    }

}
