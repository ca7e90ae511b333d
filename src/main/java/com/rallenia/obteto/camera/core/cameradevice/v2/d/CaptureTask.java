/*
 * Marker for capture-related Runnables; it adds nothing beyond run().
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.d;

public interface CaptureTask extends Runnable {
}
