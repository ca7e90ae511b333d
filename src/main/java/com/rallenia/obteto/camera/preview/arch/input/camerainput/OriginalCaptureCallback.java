package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.Bitmap;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;

class OriginalCaptureCallback implements AbsRenderManager.CaptureCallback {
    public final CameraCapturer owner;
    public final boolean fbo;
    public final boolean skipAfterCapture;
    public final int width;
    public final int height;
    public final int rotation;

    @Override
    public void onCaptureCompleted(Bitmap bitmap, Object detectedDataWrapper) {
        // skipAfterCapture lets the caller leave out the after-capture notification for this
        // original-frame capture.
        if (!this.skipAfterCapture) {
            if (Logger.isLoggable()) {
                Logger.debug("CameraCapturer", " after capture frame.");
            }

            CameraCapturer.getCaptureStateListener(this.owner).onAfterCapture();
        }

        // A rotation of 0 is applied here; the real rotation is not applied to the pixels but
        // passed on to the listener.
        bitmap = CameraUtils.rotateBitmap(bitmap, 0.0F, true);
        // The bitmap is scaled to the requested width and height before it is handed on.
        Bitmap output = CameraUtils.scaleBitmap(bitmap, this.width, this.height, true);
        CameraCapturer.getInternalFrameCapturedListener(this.owner).onOriginalFrameCaptured(output, this.rotation, (Detector.DetectedDataWrapper)detectedDataWrapper);
    }

    @Override
    public void onCaptureCompleted(BaseCamera.CaptureInfo captureInfo, Object detectedDataWrapper) {
        if (!this.skipAfterCapture) {
            CameraCapturer.getCaptureStateListener(this.owner).onAfterCapture();
        }

        CameraCapturer.getInternalFrameCapturedListener(this.owner).onOriginalFboFrameCaptured(captureInfo, this.rotation, (Detector.DetectedDataWrapper)detectedDataWrapper);
    }

    @Override
    public boolean isFBO() {
        return this.fbo;
    }

    public OriginalCaptureCallback(CameraCapturer owner, boolean fbo, boolean skipAfterCapture, int width, int height, int rotation) {
        this.owner = owner;
        this.fbo = fbo;
        this.skipAfterCapture = skipAfterCapture;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
