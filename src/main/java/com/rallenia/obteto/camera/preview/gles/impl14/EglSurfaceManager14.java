/*
 * Holds one EGL14 surface handle for the shared surface-manager API; EglCore14Impl wraps each new
 * surface in one and casts it back to reach the handle.
 */
package com.rallenia.obteto.camera.preview.gles.impl14;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLSurface;
import android.os.Build;

import com.rallenia.obteto.camera.preview.gles.AbsEglSurfaceManager;

/**
 * description EGL 表面管理者
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class EglSurfaceManager14 extends AbsEglSurfaceManager {

    public EGLSurface surface;

    public EglSurfaceManager14() {
        surface = EGL14.EGL_NO_SURFACE;
    }

    public EglSurfaceManager14(EGLSurface surface) {
        this.surface = EGL14.EGL_NO_SURFACE;
        this.surface = surface;
    }

    @Override
    public boolean isEmpty() {
        // Compares by reference, so only the EGL14.EGL_NO_SURFACE instance counts as empty.
        return surface == EGL14.EGL_NO_SURFACE;
    }

    @Override
    public void release() {
        // Only forgets the handle; EglCore14Impl.destroySurface has to run first, while the handle
        // is still set, to free the EGL surface.
        surface = EGL14.EGL_NO_SURFACE;
    }

    public EGLSurface getSurface() {
        return surface;
    }
}
