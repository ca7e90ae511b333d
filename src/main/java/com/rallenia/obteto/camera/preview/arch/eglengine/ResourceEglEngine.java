/*
 * Subclass of EglEngine that passes ResourceEngine to the base constructor and reports the same
 * string as its tag.
 */
package com.rallenia.obteto.camera.preview.arch.eglengine;

public class ResourceEglEngine extends EglEngine {

    private static final String TAG = "ResourceEngine";

    public ResourceEglEngine() {
        super("ResourceEngine");
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
