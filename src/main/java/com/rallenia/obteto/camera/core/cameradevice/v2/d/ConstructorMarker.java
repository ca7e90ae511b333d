package com.rallenia.obteto.camera.core.cameradevice.v2.d;

/**
 * Marker type for the {@link CaptureRequestBuilder.Setting} constructor overload.
 */
class ConstructorMarker {}
