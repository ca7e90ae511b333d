package com.rallenia.obteto.camera.preview.arch;

import android.opengl.GLES20;

/**
 * Written from its callers (no copy in the tree): the GL viewport a receiver draws into; apply() sets it.
 */
public class Viewport {
    public int x;
    public int y;
    public int width;
    public int height;

    public void set(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void copyFrom(Viewport other) {
        set(other.x, other.y, other.width, other.height);
    }

    public void apply() {
        GLES20.glViewport(x, y, width, height);
    }

    @Override
    public String toString() {
        return "Viewport(" + x + ", " + y + ", " + width + ", " + height + ")";
    }
}
