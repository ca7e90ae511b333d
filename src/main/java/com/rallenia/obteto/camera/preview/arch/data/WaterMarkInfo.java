package com.rallenia.obteto.camera.preview.arch.data;

import android.graphics.Bitmap;

import com.rallenia.obteto.camera.preview.arch.Size;

/**
 * Watermark parameters, with the size, alpha and bitmap fields set independently; all are null or
 * 0 until set.
 */
public class WaterMarkInfo {

    public Size size = null;
    public int alpha = 0;
    public Bitmap bitmap = null;

    public WaterMarkInfo() {
    }

    public Size getSize() {
        return size;
    }

    public int getAlpha() {
        return alpha;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setSize(Size size) {
        this.size = size;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
