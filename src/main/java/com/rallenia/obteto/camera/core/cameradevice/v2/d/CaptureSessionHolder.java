package com.rallenia.obteto.camera.core.cameradevice.v2.d;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import androidx.annotation.RequiresApi;

/**
 * A class that holds a reference to a {@link CameraCaptureSession} and guards
 * it with a lock, so that requests are only issued while the session has not
 * been closed.
 */
@RequiresApi(api = 21)
public class CaptureSessionHolder {

    /**
     * Every use of the session goes through this lock, so a request never races with close.
     */
    public final Object lock = new Object();

    public Handler handler;
    public CameraCaptureSession session;

    /**
     * Construct a new {@link CaptureSessionHolder} with a given session/handler
     * combination.
     */
    public CaptureSessionHolder(Handler handler, CameraCaptureSession session) {
        this.handler = handler;
        this.session = session;
    }

    /**
     * Close the currently held session.
     */
    public void close() {
        synchronized (lock) {
            if (session != null) {
                session.close();
            }
            // Cleared even when already null, so close can be called more than once.
            session = null;
        }
    }

    /**
     * Capture an image with the given request.
     */
    public void capture(int template, CaptureRequestBuilder captureRequestBuilder) throws CameraAccessException {
        synchronized (lock) {
            // Once closed, requests are silently dropped instead of throwing.
            if (session != null) {
                CaptureRequest request = captureRequestBuilder.build(template).build();
                // Results are delivered on the held handler through the builder's composite
                // callback.
                session.capture(request, captureRequestBuilder.getCallback(), handler);
            }
        }
    }

    /**
     * Stop the current repeating request.
     */
    public void stopRepeating() throws CameraAccessException {
        synchronized (lock) {
            if (session != null) {
                session.stopRepeating();
            }
        }
    }

    /**
     * Perform a repeating capture with the given request.
     */
    public void setRepeating(int template, CaptureRequestBuilder captureRequestBuilder) throws CameraAccessException {
        synchronized (lock) {
            if (session != null) {
                CaptureRequest request = captureRequestBuilder.build(template).build();
                session.setRepeatingRequest(request, captureRequestBuilder.getCallback(), handler);
            }
        }
    }
}
