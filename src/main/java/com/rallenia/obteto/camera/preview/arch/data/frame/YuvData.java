/*
 * One YUV image: its byte array, size, row stride, rotation and mirror flag.
 */
package com.rallenia.obteto.camera.preview.arch.data.frame;

public class YuvData {

    /*** YUV byteArray ***/
    public byte[] bytes;
    public int width;
    public int height;
    public int rowStride;
    public int rotation;
    public boolean mirrored;

    public void reset() {
        bytes = null;
        width = 0;
        height = 0;
        mirrored = false;
        rowStride = 0;
        // Reset sets rotation to 1, not 0.
        rotation = 1;
    }

    public void copyFrom(YuvData targetData) {
        // Copies the array reference, so both objects share the same bytes.
        bytes = targetData.bytes;
        width = targetData.width;
        height = targetData.height;
        mirrored = targetData.mirrored;
        rowStride = targetData.rowStride;
        rotation = targetData.rotation;
    }
}
