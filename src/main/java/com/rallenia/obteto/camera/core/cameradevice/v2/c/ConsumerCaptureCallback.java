package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.Consumer2;

/**
 * Passes every partial and completed result of a request to the consumer.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
class ConsumerCaptureCallback extends CameraCaptureSession.CaptureCallback {
  public final Consumer2 consumer;

  public ConsumerCaptureCallback(Consumer2 consumer) {
    this.consumer = consumer;
  }

  @Override
  public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
      CaptureResult partialResult) {
    consumer.setValue(partialResult);
  }

  @Override
  public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
      TotalCaptureResult result) {
    consumer.setValue(result);
  }
}
