package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.util.Logger;
import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.input.AbsRenderManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Written from its callers (no copy in the tree): BaseCameraRenderManager's photo capture. One
 * capture runs at a time (the capturing flag, cleared by CaptureForwardListener when a frame
 * arrives). startCapture asks the render manager whether it can capture, lets it prepare, and
 * requests the next frame with two callbacks: the original frame (OriginalCaptureCallback, which
 * leaves the after-capture step to the effect frame) and the effect frame (EffectCaptureCallback).
 * Their frames reach the manager's frame-captured listener through CaptureForwardListener. The
 * output size is the one asked for, else the original preview size the manager reports (null: the
 * surface's own size); the rotation is the device orientation the manager formats for.
 */
public class CameraCapturer {

    /** The render manager's side of a capture. */
    public interface CaptureListener {
        boolean canCapture();

        void onBeforeCapture(boolean disableInput);

        void captureNextFrame(AbsRenderManager.CaptureCallback beforeCallback,
                              AbsRenderManager.CaptureCallback afterCallback, int rotation, Size size,
                              boolean forceFront);

        void onAfterCapture();

        int getFormatDeviceOrientation();

        BaseCamera.PreviewSize getOriginalPreviewSize();
    }

    private final CaptureListener captureListener;
    private final AbsRenderManager.OnFrameCapturedListener onFrameCapturedListener;
    private final AbsRenderManager.OnFrameCapturedListener internalFrameCapturedListener;
    private final AtomicBoolean capturing = new AtomicBoolean();
    private Object host;

    public CameraCapturer(CaptureListener captureListener,
                          AbsRenderManager.OnFrameCapturedListener onFrameCapturedListener,
                          Object owner) {
        this.captureListener = captureListener;
        this.onFrameCapturedListener = onFrameCapturedListener;
        this.internalFrameCapturedListener = new CaptureForwardListener(this);
    }

    public void init(Object host) {
        this.host = host;
        capturing.set(false);
    }

    public void release() {
        host = null;
        capturing.set(false);
    }

    public void startCapture(boolean disableInput, boolean needTransformShape, boolean needFilter,
                             boolean needWatermark, boolean disableClipRound, boolean forceFrontCamera,
                             int outputWidth, int outputHeight) {
        if (!captureListener.canCapture()) {
            Logger.debug("CameraCapturer", "startCapture: not ready for capture");
            return;
        }
        if (!capturing.compareAndSet(false, true)) {
            Logger.debug("CameraCapturer", "startCapture: a capture is running");
            return;
        }
        captureListener.onBeforeCapture(disableInput);
        Size size = null;
        if (outputWidth > 0 && outputHeight > 0) {
            size = new Size(outputWidth, outputHeight);
        } else {
            BaseCamera.PreviewSize previewSize = captureListener.getOriginalPreviewSize();
            if (previewSize != null) {
                size = new Size(previewSize.width, previewSize.height);
            }
        }
        int rotation = captureListener.getFormatDeviceOrientation();
        int width = size != null ? size.width : 0;
        int height = size != null ? size.height : 0;
        AbsRenderManager.CaptureCallback original =
                new OriginalCaptureCallback(this, false, true, width, height, rotation);
        AbsRenderManager.CaptureCallback effect =
                new EffectCaptureCallback(this, false, width, height, rotation);
        captureListener.captureNextFrame(original, effect, rotation, size, forceFrontCamera);
    }

    public static AtomicBoolean getCapturingFlag(CameraCapturer capturer) {
        return capturer.capturing;
    }

    public static AbsRenderManager.OnFrameCapturedListener getOnFrameCapturedListener(CameraCapturer capturer) {
        return capturer.onFrameCapturedListener;
    }

    public static AbsRenderManager.OnFrameCapturedListener getInternalFrameCapturedListener(CameraCapturer capturer) {
        return capturer.internalFrameCapturedListener;
    }

    public static CaptureListener getCaptureStateListener(CameraCapturer capturer) {
        return capturer.captureListener;
    }
}
