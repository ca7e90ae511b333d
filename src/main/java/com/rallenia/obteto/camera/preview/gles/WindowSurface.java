package com.rallenia.obteto.camera.preview.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * Common class for second-generation (BaseEglSurface/EglCore) EGL surfaces.
 * <p>
 * If using Surface/SurfaceTexture, the Surface most-commonly used is a SurfaceHolder.Surface,
 * which you can get from a SurfaceHolder.getSurface(). Surface also can be got from
 * SurfaceTexture.Surface & external video source (MediaCodec's encode binary data) or api(MediaPlayer)
 */
public class WindowSurface extends BaseEglSurface {
    public Surface surface;
    public boolean releaseSurfaceOnDestroy;

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * Set releaseSurfaceOnDestroy when we must take responsibility for releasing the surface when we are done.  The Surface could be released earlier, allowing this to fail.
     */
    public WindowSurface(EglCore eglCore, Object surface, boolean releaseSurfaceOnDestroy) {
        super(eglCore);
        createWindowSurface(surface);
        // Only a Surface is kept for later release. A SurfaceTexture is never released by this
        // class.
        if (surface instanceof Surface) {
            this.surface = (Surface)surface;
        }
        this.releaseSurfaceOnDestroy = releaseSurfaceOnDestroy;
    }

    /**
     * The surface field stays null and releaseSurfaceOnDestroy stays false, so release() leaves
     * the SurfaceTexture alone.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }

    public void release() {
        if (Logger.isEnabled()) {
            Logger.logWarning("BaseEglSurface", "[EGLLifecycle] Surface WindowSurface release:" + this);
        }
        // The EGL surface is destroyed before the Surface it draws into is released.
        releaseSurface();
        if (surface != null) {
            if (releaseSurfaceOnDestroy) {
                surface.release();
            }
            // Cleared so that a second release() does not release the Surface again.
            surface = null;
        }
    }
}
