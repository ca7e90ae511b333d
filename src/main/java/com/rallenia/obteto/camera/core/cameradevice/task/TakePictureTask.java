/*
 * Takes one picture. Under owner.parametersLock it sets the requested rotation on the parameters
 * and records it in the opened camera's info. It then stamps pictureStartTime and calls
 * takePicture, with a shutter callback only when playShutterSound is true and PictureCallbackImpl
 * receiving the JPEG data. If the rotation cannot be applied it only logs and still shoots. Any
 * exception calls onTakePictureFailed and then afterTakePicture.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import android.hardware.Camera;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * 拍照任务
 */
class TakePictureTask implements Runnable {

    public final Camera1Device owner;
    public final boolean playShutterSound;
    public final int rotation;

    public TakePictureTask(Camera1Device owner, boolean playShutterSound, int rotation) {
        this.owner = owner;
        this.playShutterSound = playShutterSound;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        try {
            Camera.ShutterCallback shutter;
            Camera.PictureCallback rawPicture;
            owner.previewRequested = playShutterSound;
            owner.beforeTakePicture();
            synchronized (owner.parametersLock) {
                Camera.Parameters params = owner.getCameraParameters();
                if (params != null) {
                    params.setRotation(rotation);
                    CameraInfoImpl cameraInfo = owner.getOpenedCameraInfo();
                    // The rotation is recorded here even when applying the parameters fails below.
                    cameraInfo.setCurrentPictureRotation(rotation);
                    if (owner.applyCameraParameters(params)) {
                        if (Logger.isEnabled()) {
                            Logger.logIfEnabled("BaseCameraImpl", "Set picture rotation: " + rotation);
                        }
                    } else {
                        if (Logger.isEnabled()) {
                            Logger.logWarning("BaseCameraImpl", "Failed to set picture rotation before take picture.");
                        }
                    }
                } else {
                    if (Logger.isEnabled()) {
                        Logger.logWarning("BaseCameraImpl", "Failed to set picture rotation for camera parameters is null.");
                    }
                }
            }

            // The raw-data callback is null in both branches, so only shutter and JPEG callbacks
            // can reach the owner.
            if (playShutterSound) {
                shutter = owner.new ShutterCallbackImpl();
                rawPicture = null;
            } else {
                shutter = null;
                rawPicture = null;
            }

            // Stamped right before takePicture, so the owner can measure capture time from this
            // point.
            owner.pictureStartTime = System.currentTimeMillis();
            owner.camera.takePicture(shutter, rawPicture, owner.new PictureCallbackImpl());
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to take picture: " + e.getMessage(), e);
            }
            // afterTakePicture also runs on this path, even when beforeTakePicture itself threw.
            owner.onTakePictureFailed();
            owner.afterTakePicture();
        }
    }

}
