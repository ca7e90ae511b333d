/*
 * Relays frame-capture results from the render manager to the capturer that owns it. Each of the
 * four overrides (original or effect frame, as a Bitmap or as FBO capture info) first runs the
 * base handler. It then clears the owner's capturing flag and passes the same arguments unchanged
 * to the owner's external frame listener, if one is set. The flag and the external listener are
 * read through static accessors on CameraCapturer on every call, so a listener replaced on the
 * owner takes effect at the next capture.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.Bitmap;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;
import com.rallenia.obteto.camera.preview.arch.producer.Detector;

class CaptureForwardListener extends AbsRenderManager.OnFrameCapturedListener {
    public final CameraCapturer owner;

    public CaptureForwardListener(CameraCapturer owner) {
        this.owner = owner;
    }

    @Override
    public void onOriginalFrameCaptured(Bitmap bitmap, int extra, Detector.DetectedDataWrapper detectedDataWrapper) {
        super.onOriginalFrameCaptured(bitmap, extra, detectedDataWrapper);
        // The flag is cleared before forwarding, so the owner no longer reports a capture in
        // progress by the time the external listener runs. This happens even when no external
        // listener is set.
        CameraCapturer.getCapturingFlag(this.owner).set(false);
        // The getter is called twice rather than cached. A null result means the frame goes
        // nowhere after the flag reset.
        if (CameraCapturer.getOnFrameCapturedListener(this.owner) != null) {
            CameraCapturer.getOnFrameCapturedListener(this.owner).onOriginalFrameCaptured(bitmap, extra, detectedDataWrapper);
        }

    }

    @Override
    public void onEffectFrameCaptured(Bitmap bitmap, int extra, Detector.DetectedDataWrapper detectedDataWrapper) {
        super.onEffectFrameCaptured(bitmap, extra, detectedDataWrapper);
        CameraCapturer.getCapturingFlag(this.owner).set(false);
        if (CameraCapturer.getOnFrameCapturedListener(this.owner) != null) {
            CameraCapturer.getOnFrameCapturedListener(this.owner).onEffectFrameCaptured(bitmap, extra, detectedDataWrapper);
        }

    }

    @Override
    public void onOriginalFboFrameCaptured(BaseCamera.CaptureInfo captureInfo, int extra, Detector.DetectedDataWrapper detectedDataWrapper) {
        super.onOriginalFboFrameCaptured(captureInfo, extra, detectedDataWrapper);
        CameraCapturer.getCapturingFlag(this.owner).set(false);
        if (CameraCapturer.getOnFrameCapturedListener(this.owner) != null) {
            CameraCapturer.getOnFrameCapturedListener(this.owner).onOriginalFboFrameCaptured(captureInfo, extra, detectedDataWrapper);
        }

    }

    @Override
    public void onEffectFboFrameCaptured(BaseCamera.CaptureInfo captureInfo, int extra, Detector.DetectedDataWrapper detectedDataWrapper) {
        super.onEffectFboFrameCaptured(captureInfo, extra, detectedDataWrapper);
        CameraCapturer.getCapturingFlag(this.owner).set(false);
        if (CameraCapturer.getOnFrameCapturedListener(this.owner) != null) {
            CameraCapturer.getOnFrameCapturedListener(this.owner).onEffectFboFrameCaptured(captureInfo, extra, detectedDataWrapper);
        }

    }
}
