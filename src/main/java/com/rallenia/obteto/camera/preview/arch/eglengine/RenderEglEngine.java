/*
 * Subclass of EglEngine that passes RenderEglEngine to the base constructor and reports the same
 * string as its tag.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

public class RenderEglEngine extends EglEngine {

    private static final String TAG = "RenderEglEngine";

    public RenderEglEngine() {
        super("RenderEglEngine");
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
