/*
 * Releases the owner's camera, if one is open, and then reports the close. If release throws, it
 * reports CLOSE_CAMERA_ERROR instead.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import android.hardware.Camera;

/**
 * 释放摄像头任务
 */
class ReleaseCameraTask implements Runnable {

    public final Camera1Device owner;

    public ReleaseCameraTask(Camera1Device owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Camera camera = owner.camera;
        // With no open camera nothing happens, and onCameraClosed is not called.
        if (camera != null) {
            try {
                owner.camera.release();
                // Runs only after release returned without throwing.
                owner.onCameraClosed();
            } catch (Exception e) {
                e.printStackTrace();
                owner.notifyCameraError("CLOSE_CAMERA_ERROR");
            }
        }
    }

}
