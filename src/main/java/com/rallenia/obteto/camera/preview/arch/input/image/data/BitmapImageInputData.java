/*
 * Pairs a Bitmap with an integer EXIF value. Width and height are read from the Bitmap on every
 * call, so they always reflect its current size.
 */
package com.rallenia.obteto.camera.preview.arch.input.image.data;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class BitmapImageInputData implements ImageInputData {
    public Bitmap mBitmap;
    /**
     * Stored exactly as given; no range check is made.
     */
    public int mExif;

    public BitmapImageInputData(@NonNull Bitmap bitmap, int exif) {
        mBitmap = bitmap;
        mExif = exif;
    }

    @Override
    public int getExif() {
        return mExif;
    }

    @Override
    public int getHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public int getWidth() {
        return mBitmap.getWidth();
    }
}
