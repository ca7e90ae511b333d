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
            Camera1Device.setPreviewRequested(owner, playShutterSound);
            Camera1Device.forwardBeforeTakePicture(owner);
            // Held across read, change and apply, so a focus or exposure update cannot interleave
            // with the rotation change.
            synchronized (Camera1Device.getParametersLock(owner)) {
                Camera.Parameters params = owner.getCameraParameters();
                if (params != null) {
                    params.setRotation(rotation);
                    CameraInfoImpl cameraInfo = Camera1Device.forwardGetOpenedCameraInfo(owner);
                    // The rotation is stored even if applying the parameters fails below.
                    cameraInfo.setCurrentPictureRotation(rotation);
                    if (Camera1Device.forwardApplyParameters(owner, params)) {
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

            // A shutter callback is passed only when the sound is wanted; the raw callback is null
            // in both branches.
            if (playShutterSound) {
                shutter = owner.new ShutterCallbackImpl(null);
                rawPicture = null;
            } else {
                shutter = null;
                rawPicture = null;
            }

            // Stamped just before takePicture, so the time to capture can be measured from here.
            Camera1Device.setPictureStartTime(owner, System.currentTimeMillis());
            Camera1Device.getCamera(owner).takePicture(shutter, rawPicture, owner.new PictureCallbackImpl(null));
        } catch (Exception e) {
            if (Logger.isEnabled()) {
                Logger.logErrorIfEnabled("BaseCameraImpl", "Failed to take picture: " + e.getMessage(), e);
            }
            // On failure both hooks run, so callers that waited on the before-take hook are still
            // given the after-take hook.
            Camera1Device.forwardTakePictureFailed(owner);
            Camera1Device.forwardAfterTakePicture(owner);
        }
    }

}
