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
        Camera camera = Camera1Device.getCamera(owner);
        if (camera != null) {
            try {
                Camera1Device.getCamera(owner).release();
                Camera1Device.forwardOnCameraClosed(owner);
            } catch (Exception e) {
                e.printStackTrace();
                Camera1Device.forwardError(owner, "CLOSE_CAMERA_ERROR");
            }
        }
    }

}
