/*
 * Subclass of EglEngine that passes PrimaryEglEngine to the base constructor and reports the same
 * string as its tag.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

public class PrimaryEglEngine extends EglEngine {

    private static final String TAG = "PrimaryEglEngine";

    public PrimaryEglEngine() {
        super("PrimaryEglEngine");
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
