/*
 * Named task that resets the owner's camera controller with argument 0 and then marks the owner's
 * reset as completed, in that order.
 */
package com.rallenia.obteto.camera.preview.arch.input.camerainput;

import com.rallenia.obteto.camera.core.util.thread.NamedRunnable;

class CameraResetRunnable extends NamedRunnable {
    public final CameraCapturer owner;

    public CameraResetRunnable(CameraCapturer owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void doWork() {
        CameraCapturer.getCameraController(owner).reset(0);
        CameraCapturer.setResetCompleted(owner, true);
    }
}
