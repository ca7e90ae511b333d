/*
 * Abstract handle to one EGL surface; BaseEglSurface refuses to create another surface while
 * isEmpty returns false.
 */
package com.rallenia.obteto.camera.preview.gles;

/**
 * 对EGLSurfaceManager封装
 * 则是对应的EGLSurface
 */
public abstract class AbsEglSurfaceManager {
    public abstract boolean isEmpty();

    public abstract void release();
}
