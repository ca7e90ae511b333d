/*
 * Read-only access to an image's EXIF value and pixel dimensions.
 */
package com.rallenia.obteto.camera.preview.arch.input.image.data;

public interface ImageInputData {
    int getExif();

    int getHeight();

    int getWidth();
}
