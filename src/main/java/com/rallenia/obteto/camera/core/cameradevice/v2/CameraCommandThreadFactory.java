/*
 * Supplies threads named CameraCommandExecutor for the one-thread command executor that
 * CameraStateCallback.onOpened builds, so those threads are recognisable when debugging.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2;

import java.util.concurrent.ThreadFactory;

class CameraCommandThreadFactory implements ThreadFactory {
    public final CameraStateCallback owner;

    public CameraCommandThreadFactory(CameraStateCallback owner) {
        this.owner = owner;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "CameraCommandExecutor");
    }
}
