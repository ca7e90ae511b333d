package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.preview.arch.AbsRenderPartner;
import com.rallenia.obteto.camera.preview.arch.input.BaseCameraInput;

/**
 * Written from its callers (no copy in the tree): what CameraEnvironmentObserverWrapper and
 * CameraRenderManager reach through getRenderPartner(), the camera input as the render side sees
 * it. Its consumer is the camera input engine that takes the camera's frames; a new preview is
 * configured by resetting the size, setting it, applying it to the input and finishing the
 * configuration, which lets the input draw again (resetRender stops it drawing the previous
 * session's frames). The camera is never muted here.
 */
public class CameraRenderPartner {

    private final BaseCameraInput input;
    private int previewWidth;
    private int previewHeight;

    public CameraRenderPartner(BaseCameraInput input) {
        this.input = input;
    }

    public AbsRenderPartner getConsumer() {
        return input;
    }

    public boolean postAction(Runnable runnable) {
        return input.postAction(runnable);
    }

    public void setOrientation(int orientation) {
        input.setDeviceOrientation(orientation);
    }

    public void resetRender() {
        input.setEnabled(false);
    }

    public void resetSize() {
        previewWidth = 0;
        previewHeight = 0;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void applyPreview() {
        input.setPreviewTextureSize(previewWidth, previewHeight);
    }

    public void finishConfigure() {
        input.setEnabled(true);
    }

    public void updatePreviewSize(BaseCamera.PreviewSize size) {
        if (size != null) {
            input.setPreviewTextureSize(size.width, size.height);
        }
    }

    public boolean isMuted() {
        return false;
    }
}
