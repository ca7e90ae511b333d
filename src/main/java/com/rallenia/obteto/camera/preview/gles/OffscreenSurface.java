package com.rallenia.obteto.camera.preview.gles;

import com.rallenia.obteto.camera.core.util.Logger;

/**
 * Common class for second-generation (BaseEglSurface/EglCore) offscreen surfaces.
 */
public class OffscreenSurface extends BaseEglSurface {
    /**
     * Creates an off-screen surface with the specified width and height.
     */
    public OffscreenSurface(EglCore eglCore, int width, int height) {
        super(eglCore);
        // The size is fixed at creation, so getWidth and getHeight return the stored values
        // without querying EGL.
        createSurface(width, height);
    }

    public void release() {
        if (Logger.isEnabled()) {
            Logger.logWarning("BaseEglSurface", "[EGLLifecycle] Surface OffscreenSurface release:" + this);
        }
        releaseSurface();
    }
}
