/*
 * One RGBA image: its buffer, x and y, row and pixel strides, and rotation.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame;

import java.nio.ByteBuffer;

public class RgbaData {

    /*** RGBA Buffer ***/
    public ByteBuffer buffer;
    public int x;
    public int y;
    public int rowStride;
    public int pixelStride;
    public int rotation;

    public void reset() {
        buffer = null;
        x = 0;
        y = 0;
        rowStride = 0;
        pixelStride = 0;
        // Reset sets rotation to 1, not 0.
        rotation = 1;
    }

    public void copyFrom(RgbaData target) {
        // Copies the reference, so both objects share one ByteBuffer and its position.
        buffer = target.buffer;
        x = target.x;
        y = target.y;
        rowStride = target.rowStride;
        pixelStride = target.pixelStride;
        rotation = target.rotation;
    }
}
