package com.rallenia.obteto.camera.core.cameradevice.v2.d;

/**
 * Marker for capture tasks that drive the preview.
 */
public interface PreviewCaptureTask extends CaptureTask {
}
