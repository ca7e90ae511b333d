package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import android.graphics.SurfaceTexture;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;

/**
 * Written from its caller (no copy in the tree): on the camera thread, tells the camera the surface
 * texture given is going (the one about to be destroyed, handed over before the field is cleared):
 * BaseCamera.onSurfaceTextureAvailable, which CameraImpl logs as its surface-destroyed handler and
 * which clears the camera's preview surface. A null texture is not handed on.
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
