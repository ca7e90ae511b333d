package com.rallenia.obteto.camera.preview.gles;

import android.annotation.TargetApi;

import com.rallenia.obteto.camera.core.util.Logger;

import javax.microedition.khronos.egl.EGL10;

@TargetApi(17)
public class BaseEglSurface extends AbsEglSurface {
    private static final String TAG = "BaseEglSurface";

    public EglCore eglCore;               // Template: BaseEglSurface -> EGLCore

    public AbsEglSurfaceManager surfaceManager;      // Handle: EGLSurface

    /**
     * -1 means the size is unknown, and the getters then query EGL. Only off-screen surfaces store
     * their size.
     */
    public int width = -1;
    public int height = -1;

    public BaseEglSurface(EglCore eglCore) {
        this.eglCore = eglCore;
    }

    /**
     * Creates a window from an instance of the Surface object.
     * The display and config is created in constructor for EglCore.
     *
     * @param surface May be a Surface or SurfaceTexture.
     */
    public void createWindowSurface(Object surface) {
        // A manager that was released (empty) may be reused; only a live surface blocks creation.
        if (surfaceManager != null && !surfaceManager.isEmpty()) {
            throw new IllegalStateException("surface already created");
        }
        surfaceManager = eglCore.createWindowSurface(surface);
    }

    /**
     * Creates an off-screen surface.
     */
    public void createSurface(int width, int height) {
        if (surfaceManager != null && !surfaceManager.isEmpty()) {
            throw new IllegalStateException("surface already created");
        }
        surfaceManager = eglCore.createOffscreenSurface(width, height);
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the surface's height, in pixels.
     *
     * If this is called on a window surface, and the underlying surface is in the process
     * of changing size, we may not see the new size right away (e.g. in the "surfaceChanged"
     * callback).  The size should match after the next buffer swap.
     */
    public int getHeight() {
        return (height < 0) ? eglCore.querySurface(surfaceManager, EGL10.EGL_HEIGHT) : height;
    }

    /**
     * Returns the surface's width, in pixels.
     */
    public int getWidth() {
        return (width < 0) ? eglCore.querySurface(surfaceManager, EGL10.EGL_WIDTH) : width;
    }

    /**
     * Makes our EGL Handle current.
     */
    public boolean makeCurrent() {
        return eglCore.makeCurrent(surfaceManager);
    }

    public void releaseSurface() {
        // The native surface is destroyed through the handle before the handle is cleared, since
        // clearing first would lose it.
        eglCore.destroySurface(surfaceManager);
        if (null != surfaceManager) {
            surfaceManager.release();
        }
        // Reset to -1 so that the getters query EGL again if a new surface is created.
        height = -1;
        width = -1;
    }

    /**
     * Sends the presentation time stamp to EGL.  Time is expressed in nanoseconds.
     */
    public void setPresentationTime(long nsecs) {
        eglCore.setPresentationTime(surfaceManager, nsecs);
    }

    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * @return false on failure
     */
    public boolean swapBuffers2() {
        boolean result = eglCore.swapBuffers(surfaceManager);
        if (!result && Logger.isEnabled()) {
            Logger.logIfEnabled(TAG, "WARNING: swapBuffers() failed");
        }
        return result;
    }
}
