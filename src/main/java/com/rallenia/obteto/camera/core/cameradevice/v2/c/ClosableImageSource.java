/*
 * Marker for image sources that can be closed; it adds no methods beyond Closeable.
 */
package com.rallenia.obteto.camera.core.cameradevice.v2.c;

import java.io.Closeable;

public interface ClosableImageSource extends Closeable
{

}
