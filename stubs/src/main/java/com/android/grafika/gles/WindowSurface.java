// Stands in for Grafika's WindowSurface (sample code, not published): an EGL window surface over a Surface.
package com.android.grafika.gles;

import android.view.Surface;

public class WindowSurface extends EglSurfaceBase {
    private Surface surface;
    private final boolean releaseSurface;

    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        eglSurface = eglCore.createWindowSurface(surface);
        this.surface = surface;
        this.releaseSurface = releaseSurface;
    }

    public void release() {
        releaseEglSurface();
        if (surface != null && releaseSurface) surface.release();
        surface = null;
    }
}
