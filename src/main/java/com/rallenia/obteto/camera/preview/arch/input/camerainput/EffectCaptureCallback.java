/*
 * Completes an effect-frame capture for a CameraCapturer. It tells the owner's capture-state
 * listener that the capture is over and hands the result to the owner's internal frame listener as
 * an effect frame. Width, height, rotation and the FBO flag are fixed at construction, and isFBO
 * returns that flag.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.Bitmap;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.util.CameraUtils;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;

class EffectCaptureCallback implements AbsRenderManager.CaptureCallback {
    public final CameraCapturer owner;
    public final boolean fbo;
    public final int width;
    public final int height;
    public final int rotation;

    @Override
    public void onCaptureCompleted(Bitmap bitmap, Object detectedDataWrapper) {
        CameraCapturer.getCaptureStateListener(this.owner).onAfterCapture();
        // rotateBitmap is given angle 0, so the stored rotation is not applied to pixels here; it
        // reaches the listener as the extra argument instead. The bitmap is then scaled to the
        // width and height given at construction.
        bitmap = CameraUtils.rotateBitmap(bitmap, 0, true);
        Bitmap output = CameraUtils.scaleBitmap(bitmap, this.width, this.height, true);
        CameraCapturer.getInternalFrameCapturedListener(this.owner).onEffectFrameCaptured(output, this.rotation, (Detector.DetectedDataWrapper)detectedDataWrapper);
    }

    @Override
    public void onCaptureCompleted(BaseCamera.CaptureInfo captureInfo, Object detectedDataWrapper) {
        // The FBO path does no rotating or scaling; the capture info goes to the listener as
        // received.
        CameraCapturer.getCaptureStateListener(this.owner).onAfterCapture();
        CameraCapturer.getInternalFrameCapturedListener(this.owner).onEffectFboFrameCaptured(captureInfo, this.rotation, (Detector.DetectedDataWrapper)detectedDataWrapper);
    }

    @Override
    public boolean isFBO() {
        return this.fbo;
    }

    public EffectCaptureCallback(CameraCapturer owner, boolean fbo, int width, int height, int rotation) {
        this.owner = owner;
        this.fbo = fbo;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
