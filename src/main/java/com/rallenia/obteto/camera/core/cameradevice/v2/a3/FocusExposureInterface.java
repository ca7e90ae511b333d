/*
 * Declares the focus and exposure operations a camera implementation provides: starting and
 * cancelling autofocus with a completion callback, AE locking, error reporting, and applying focus
 * and metering areas in one parameter update.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.a3;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.cameradevice.ICameraDevice;

import java.util.List;

public interface FocusExposureInterface {
  void autoFocus(AutoFocusCallback afCallback);
  void cancelAutoFocus();
  void lockAE(boolean afterAf);
  void onTriggerAutoFocusError();
  ICameraDevice.OnAutoFocusListener getAutoFocusListener();
  boolean updateFocusAndExposureParameters(boolean focusAreaApplied,
      boolean meteringAreaApplied, List<BaseCamera.Area> areas, boolean isCameraAF,
      List<BaseCamera.Area> areasMetering, boolean enableContinuous, String storedMode);

  public interface AutoFocusCallback {
    void onAutoFocus(boolean success);
  }
}
