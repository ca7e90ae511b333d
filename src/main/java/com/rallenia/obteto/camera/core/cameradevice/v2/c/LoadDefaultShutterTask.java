/*
 * Background task that loads shutter sound 0 into the controller's MediaActionSound and only then
 * sets precaptureActive, so playShutter cannot play before the load finishes.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import com.rallenia.obteto.camera.core.util.thread.NamedRunnable;

class LoadDefaultShutterTask extends NamedRunnable {
  public final ConvergedController controller;
  public LoadDefaultShutterTask(ConvergedController convergedController, String loadDefaultShutter) {
    super(loadDefaultShutter);
    controller = convergedController;
  }

  @Override
  public void doWork() {
    ConvergedController.getShutterPlayer(controller).load(0);
    ConvergedController.setPrecaptureActive(controller, true);
  }
}
