/*
 * Wraps one EGL10 surface so it can pass through the API-neutral AbsEglSurfaceManager type;
 * EGL_NO_SURFACE means empty.
 */
package com.rallenia.obteto.camera.preview.gles.impl10;

import com.rallenia.obteto.camera.preview.gles.AbsEglSurfaceManager;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * 对EGLSurfaceManager封装
 * 则是对应的EGLSurface
 */
public class EglSurfaceManager10 extends AbsEglSurfaceManager {
    public EGLSurface surface;

    public EglSurfaceManager10() {
        surface = EGL10.EGL_NO_SURFACE;
    }

    /**
     * EglCore10Impl creates these only after its null check on the new surface has passed.
     */
    public EglSurfaceManager10(EGLSurface surface) {
        this.surface = surface;
    }

    @Override
    public boolean isEmpty() {
        return surface == EGL10.EGL_NO_SURFACE;
    }

    @Override
    public void release() {
        // Only forgets the handle. The EGL surface must be destroyed through
        // EglCore10Impl.destroySurface first, which BaseEglSurface.releaseSurface does before
        // calling this.
        surface = EGL10.EGL_NO_SURFACE;
    }

    public EGLSurface getSurface() {
        return surface;
    }
}
