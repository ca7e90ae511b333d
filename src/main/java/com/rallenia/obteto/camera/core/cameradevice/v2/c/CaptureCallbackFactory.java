/*
 * Wraps a Consumer2 in a ConsumerCaptureCallback, so waiters such as AfWaiter and PrecaptureWaiter
 * can be attached to a request as its capture callback.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CameraCaptureSession;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Consumer2;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class CaptureCallbackFactory {

  public static CameraCaptureSession.CaptureCallback create(final Consumer2 captureResultConsumer) {
    return new ConsumerCaptureCallback(captureResultConsumer);
  }
}
