package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.RectF;

import com.rallenia.obteto.camera.preview.arch.Size;
import com.rallenia.obteto.camera.preview.arch.Viewport;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;

/**
 * Written from its callers (no copy in the tree): a camera input's render params, changed on the
 * engine thread through BaseCameraInput's tasks and read when each frame is packed. The output
 * (width, height) is the surface's size, falling back to the preview texture's until a surface size
 * is set; the viewport covers the output. The preview texture size can be swapped for a capture
 * size while a capture is pending (applySurfaceTextureSize saves it, restoreSize puts it back).
 * The front camera's frames are flipped unless auto-mirror is off; its captures are mirrored unless
 * mirroring is turned off for captures.
 */
public class CameraInputState {

    private final Size surfaceSize = new Size();
    private final Size surfaceTextureSize = new Size();
    private final Size savedSize = new Size();
    private final Size captureSize = new Size();
    private final Viewport viewport = new Viewport();
    private final RectF validRect = new RectF(0f, 0f, 1f, 1f);
    private final float[] extraMatrix = {
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f,
    };
    private DrawScene drawScene = new DrawScene();
    private boolean frontCamera;
    private boolean autoMirrorDisabled;
    private boolean disableAutoMirrorWhenCapturing;
    private int deviceOrientation;
    private int activityOrientation;

    /** Recomputes the frame's viewport from the current output size. */
    public void clearFrameState() {
        viewport.set(0, 0, getWidth(), getHeight());
    }

    public DrawScene getDrawScene() {
        return drawScene;
    }

    public void setDrawScene(DrawScene scene) {
        drawScene = scene != null ? scene : new DrawScene();
    }

    public int getWidth() {
        return surfaceSize.width > 0 ? surfaceSize.width : surfaceTextureSize.width;
    }

    public int getHeight() {
        return surfaceSize.height > 0 ? surfaceSize.height : surfaceTextureSize.height;
    }

    /**
     * The frame's orientation fields (InputStageData's width and height, named so in the tree): the producer takes
     * them as the detection orientation and the frame rotation, the screen output draws with the rotation's frame
     * matrix. Mended: these answered the preview texture's size, which is no rotation (the screen then drew nothing).
     */
    public int getInputWidth() {
        return activityOrientation;
    }

    /** The frame rotation: the process orientation the render manager sets (setDeviceOrientation). */
    public int getInputHeight() {
        return deviceOrientation;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceSize.set(width, height);
    }

    public Size getSurfaceTextureSize() {
        return surfaceTextureSize;
    }

    public Size getTextureSize() {
        return surfaceTextureSize;
    }

    public void setPreviewTextureSize(int width, int height) {
        surfaceTextureSize.set(width, height);
    }

    public void applySurfaceTextureSize(Size size) {
        savedSize.set(size.width, size.height);
    }

    public Size getSavedSize() {
        return savedSize;
    }

    public void restoreSize(Size size) {
        surfaceTextureSize.set(size.width, size.height);
    }

    public void setCaptureSize(int width, int height) {
        captureSize.set(width, height);
    }

    public Size getCaptureSize() {
        return captureSize;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public float[] getExtraMatrix() {
        return extraMatrix;
    }

    public RectF getValidRect() {
        return validRect;
    }

    public void setValidRect(RectF rect) {
        validRect.set(rect);
    }

    public void setCameraFacing(boolean front) {
        frontCamera = front;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setAutoMirrorDisabled(boolean disabled) {
        autoMirrorDisabled = disabled;
    }

    public boolean isFlipped() {
        return frontCamera && !autoMirrorDisabled;
    }

    public void setDisableAutoMirrorWhenCapturing(boolean disabled) {
        disableAutoMirrorWhenCapturing = disabled;
    }

    public boolean isCaptureMirrorEnabled() {
        return !disableAutoMirrorWhenCapturing;
    }

    public void setDeviceOrientation(int orientation) {
        deviceOrientation = orientation;
    }

    public void setActivityOrientation(int orientation) {
        activityOrientation = orientation;
    }

}
