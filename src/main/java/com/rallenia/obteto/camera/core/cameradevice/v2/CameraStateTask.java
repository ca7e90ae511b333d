/*
 * Runnable posted by StateListener that makes its camera call notifyShutter when a capture starts.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

class CameraStateTask implements Runnable {
    public final StateListener owner;

    public CameraStateTask(StateListener outer) {
        this.owner = outer;
    }

    @Override
    public void run() {
        owner.camera.notifyShutter();
    }
}
