/*
 * Callback for a capture result, annotated to be invoked on a worker thread.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import android.hardware.camera2.CaptureResult;

import androidx.annotation.WorkerThread;

public interface CaptureResultListener {

  @WorkerThread
  void onResult(final CaptureResult result);
}
