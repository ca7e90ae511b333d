/*
 * Relays the session events of one still capture: start and completion go to the capture's state
 * listener, and the outcome goes into the ResultFuture that ConvergedImageCapture.run() reads. A
 * completed capture stores its TotalCaptureResult, and a failed one stores null, which run()
 * treats as no picture taken.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import com.rallenia.obteto.camera.core.cameradevice.v2.b.ResultFuture;
import com.rallenia.obteto.camera.core.util.Logger;

class ConvergedCaptureCallback extends CameraCaptureSession.CaptureCallback {

  public final ConvergedImageCapture capture;
  public final ResultFuture future;

  public ConvergedCaptureCallback(ConvergedImageCapture capture, ResultFuture future) {
    this.capture = capture;
    this.future = future;
  }

  @Override
  public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
      TotalCaptureResult result) {
    super.onCaptureCompleted(session, request, result);
    Logger.logIfEnabled("ConvergedImageCapture", "onCaptureCompleted " + result);
    // The state listener is notified before the future is filled and before run() reads the
    // result.
    ConvergedImageCapture.getImageBuffer(capture).onCaptureCompleted();
    future.setResult(result);
  }

  @Override
  public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
      CaptureFailure failure) {
    super.onCaptureFailed(session, request, failure);
    Logger.logIfEnabled("ConvergedImageCapture", "onCaptureFailed " + failure);
    // Failure skips the listener's onCaptureCompleted, so ConvergedController plays no shutter
    // sound for a failed capture.
    future.setResult(null);
  }

  @Override
  public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request,
      long timestamp, long frameNumber) {
    super.onCaptureStarted(session, request, timestamp, frameNumber);
    ConvergedImageCapture.getImageBuffer(capture).onCaptureStarted();
    Logger.logIfEnabled("ConvergedImageCapture", "onCaptureStarted");
  }
}
