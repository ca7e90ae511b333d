// Stands in for Grafika's OffscreenSurface (sample code, not published): a pbuffer surface.
package com.android.grafika.gles;

public class OffscreenSurface extends EglSurfaceBase {
    public OffscreenSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        eglSurface = eglCore.createOffscreenSurface(width, height);
    }

    public void release() {
        releaseEglSurface();
    }
}
