/*
 * Holds one EGL10 context reference for EglCore10Impl, starting as EGL_NO_CONTEXT. isNoContext
 * compares by identity, and clearContext only drops the reference; the context itself is destroyed
 * in EglCore10Impl.release.
 */
package com.rallenia.obteto.camera.preview.gles.impl10;

import com.rallenia.obteto.camera.preview.gles.AbsEglContextManager;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;

public class EglContextManager10 extends AbsEglContextManager {
    public EGLContext context;

    public EglContextManager10() {
        context = EGL10.EGL_NO_CONTEXT;
    }

    public EglContextManager10(EGLContext context) {
        this.context = context;
    }

    public EGLContext getContext() {
        return context;
    }

    public boolean isNoContext() {
        return context == EGL10.EGL_NO_CONTEXT;
    }

    public void setContext(EGLContext context) {
        this.context = context;
    }

    public void clearContext() {
        context = EGL10.EGL_NO_CONTEXT;
    }
}
