/*
 * Wraps one EGL14 context handle for the shared context-manager API, using EGL_NO_CONTEXT as the
 * empty marker that isEmpty tests for and clear restores.
 */
package com.rallenia.obteto.camera.preview.gles.impl14;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.os.Build;

import com.rallenia.obteto.camera.preview.gles.AbsEglContextManager;

/**
 * description EGL 上下文管理者
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class EglContextManager14 extends AbsEglContextManager {

    public EGLContext context;

    public EglContextManager14() {
        this.context = EGL14.EGL_NO_CONTEXT;
    }

    public EglContextManager14(EGLContext context) {
        // The default is overwritten at once by the argument, so a null argument leaves context
        // null.
        this.context = EGL14.EGL_NO_CONTEXT;
        this.context = context;
    }

    public EGLContext getContext() {
        return context;
    }

    public void setContext(EGLContext context) {
        this.context = context;
    }

    public boolean isEmpty() {
        // Compares by reference, so only the EGL14.EGL_NO_CONTEXT instance counts as empty.
        return context == EGL14.EGL_NO_CONTEXT;
    }

    public void clear() {
        this.context = EGL14.EGL_NO_CONTEXT;
    }
}
