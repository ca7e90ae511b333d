package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

/**
 * Written from its caller (no copy in the tree): on the camera thread, hands the render side's
 * surface texture to the open camera, which previews into it (BaseCamera.setPreviewTexture, which
 * CameraImpl logs as its surface-changed handler).
 */
class SurfaceTextureReadyTask implements Runnable {
    private final CameraEnvironmentObserverWrapper owner;

    SurfaceTextureReadyTask(CameraEnvironmentObserverWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BaseCamera camera = owner.camera;
        if (camera != null && owner.surfaceTexture != null) {
            camera.setPreviewTexture(owner.surfaceTexture);
        }
    }
}
