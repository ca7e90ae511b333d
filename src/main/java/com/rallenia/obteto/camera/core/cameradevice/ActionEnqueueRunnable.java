/*
 * Appends one CameraAction to the device's action queue when run and, if the device's executor is
 * idle, marks it running and runs it directly on the current thread.
 */
package com.rallenia.obteto.camera.core.cameradevice;

import com.rallenia.obteto.camera.core.util.Logger;

class ActionEnqueueRunnable implements Runnable {
    public final PerformCameraDevice.CameraAction action;
    public final PerformCameraDevice device;

    public ActionEnqueueRunnable(PerformCameraDevice performCameraDevice, PerformCameraDevice.CameraAction cameraAction) {
        this.device = performCameraDevice;
        this.action = cameraAction;
    }

    @Override
    public void run() {
        if (Logger.isEnabled()) {
            Logger.logIfEnabled("StateCamera", "addCameraAction :" + action.toString());
        }
        device.actionQueue.add(action);
        // Start the executor if it is not already running.
        if (!device.actionExecutor.running.get()) {
            // Marked running before run() is called, so an action enqueued while the executor
            // works is only queued and does not start a second run.
            device.actionExecutor.running.set(true);
            device.actionExecutor.run();
        }
    }
}
