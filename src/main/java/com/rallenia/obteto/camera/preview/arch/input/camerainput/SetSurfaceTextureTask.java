package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.SurfaceTexture;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

/**
 * Written from its caller (no copy in the tree): on the camera thread, hands the camera the surface
 * texture given (the one about to be destroyed, so the camera takes it before the field is
 * cleared); a null texture is not handed on.
 */
class SetSurfaceTextureTask implements Runnable {
    private final CameraEnvironmentObserverWrapper owner;
    private final SurfaceTexture surfaceTexture;

    SetSurfaceTextureTask(CameraEnvironmentObserverWrapper owner, SurfaceTexture surfaceTexture) {
        this.owner = owner;
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void run() {
        BaseCamera camera = owner.camera;
        if (camera != null && surfaceTexture != null) {
            camera.onSurfaceTextureAvailable(surfaceTexture);
        }
    }
}
