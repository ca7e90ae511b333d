/*
 * Reports whether the controller's flash-mode string is the "on" or "auto" literal;
 * ConvergedController uses the answer as the AE precapture condition.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Supplier;

class FlashOnSupplier implements Supplier<Boolean> {
  public final ConvergedController controller;
  public FlashOnSupplier(ConvergedController convergedController) {
    controller = convergedController;
  }

  @Override
  public Boolean get() {
    String mode = (String)ConvergedController.getFlashModeSupplier(controller).get();
    return mode == "on" || mode == "auto";
  }
}
