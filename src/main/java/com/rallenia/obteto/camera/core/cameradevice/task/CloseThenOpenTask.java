/*
 * Runs an open request that must wait for the previous camera to finish closing. It waits on the
 * shared camera lock for up to timeoutMillis, then opens cameraId on the owner. If the wait times
 * out it reports OPEN_CAMERA_TIMEOUT instead and opens nothing.
 */
package com.rallenia.obteto.camera.core.cameradevice.task;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * 等待上一个摄像头关闭后，再打开摄像头任务
 */
class CloseThenOpenTask implements Runnable {

    public final Camera1Device owner;
    public final long timeoutMillis;
    public final String cameraId;

    public CloseThenOpenTask(Camera1Device owner, long timeoutMillis, String cameraId) {
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // A false result from block is treated as a timeout.
        if (!Camera1Device.getCameraLock().block(timeoutMillis)) {
            if (Logger.isEnabled()) {
                Logger.logWarning("BaseCameraImpl", "Open camera timeout.");
            }
            // 通知错误.
            owner.handleOpenFailure("OPEN_CAMERA_TIMEOUT");
        } else {
            // The lock is closed again before opening, so the next open request has to wait for
            // its own signal.
            Camera1Device.getCameraLock().close();
            long spend = System.currentTimeMillis() - start;
            // Only a positive duration is logged, so a wait that returned within the same
            // millisecond prints nothing.
            if (spend > 0 && Logger.isEnabled()) {
                Logger.logIfEnabled("BaseCameraImpl", "It takes " + spend + "ms to close previous camera.");
            }
            owner.openCamera(cameraId);
        }
    }

}
