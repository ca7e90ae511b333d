/*
 * Fans each capture event out to every callback in a shared collection. For completed, failed,
 * progressed and started events it first calls the base handler, then forwards the same arguments
 * to each callback in the collection's iteration order. The collection is stored by reference, not
 * copied, so callbacks its owner adds later are notified too.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.d;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.RequiresApi;

import java.util.Collection;

/**
 * Utility for composing together {@link CaptureCallback} instances.
 */
@RequiresApi(21)
public class CompositeCaptureCallback extends CaptureCallback {

    /**
     * Raw type: each dispatch loop casts the elements to CaptureCallback, so every element must be
     * one.
     */
    public final Collection callbacks;

    public CompositeCaptureCallback(Collection<CaptureCallback> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                   TotalCaptureResult result) {
        super.onCaptureCompleted(session, request, result);
        // An exception thrown by one callback ends the loop, so callbacks later in the iteration
        // order miss this event.
        for (CaptureCallback callback : (Collection<CaptureCallback>) callbacks) {
            callback.onCaptureCompleted(session, request, result);
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request,
                                CaptureFailure failure) {
        super.onCaptureFailed(session, request, failure);
        for (CaptureCallback callback : (Collection<CaptureCallback>) callbacks) {
            callback.onCaptureFailed(session, request, failure);
        }
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                                    CaptureResult partialResult) {
        super.onCaptureProgressed(session, request, partialResult);
        for (CaptureCallback callback : (Collection<CaptureCallback>) callbacks) {
            callback.onCaptureProgressed(session, request, partialResult);
        }
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request,
                                 long timestamp, long frameNumber) {
        // The timestamp and frame number reach every listener unchanged.
        super.onCaptureStarted(session, request, timestamp, frameNumber);
        for (CaptureCallback callback : (Collection<CaptureCallback>) callbacks) {
            callback.onCaptureStarted(session, request, timestamp, frameNumber);
        }
    }
}
