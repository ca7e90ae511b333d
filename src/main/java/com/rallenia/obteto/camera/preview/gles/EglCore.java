/*
 * Declares the API-neutral EGL operations that the surface classes call. Surfaces and contexts
 * travel as AbsEglSurfaceManager and AbsEglContextManager handles, and each implementation casts
 * them back to its own types. The nested Builder is the creation path, and its build always
 * returns an EglCore14Impl made from the given context manager and flags.
 */
package com.rallenia.obteto.camera.preview.gles;

import com.rallenia.obteto.camera.preview.gles.impl14.EglCore14Impl;

/**
 * Core EGL state (display, context, config).
 * EglCore类为抽象类，由子类具体实现，EglCore直接使用的子类是Egl10 /Egl14
 */
public abstract class EglCore {
    public int defaultVersion = 1;
    public int fallbackVersion = 2;

    public abstract AbsEglSurfaceManager createOffscreenSurface(int width, int height);
    public abstract AbsEglSurfaceManager createWindowSurface(Object surface);
    public abstract AbsEglContextManager getContextManager();
    public abstract boolean makeCurrent(AbsEglSurfaceManager surface);
    public abstract int querySurface(AbsEglSurfaceManager surface, int what);

    public abstract void release();
    public abstract boolean destroySurface(AbsEglSurfaceManager eglSurface);
    public abstract void setPresentationTime(AbsEglSurfaceManager eglSurface, long presentationTimeNs);
    public abstract boolean swapBuffers(AbsEglSurfaceManager eglSurface);

    public static class Builder {
        public AbsEglContextManager contextManager;
        /**
         * Has no setter, so it stays 0 unless assigned directly; build passes it on unchanged.
         */
        public int flags;

        public Builder setContextManager(AbsEglContextManager contextManager) {
            this.contextManager = contextManager;
            return this;
        }

        public EglCore build() {
            return new EglCore14Impl(contextManager, flags);
        }
    }
}
