/*
 * Holds the framebuffer that an InputTextureProcessor draws its result into.
 */
package com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor;

import com.rallenia.obteto.camera.preview.gles.res.Fbo;

public class InputTextureProcessResultData {
    /**
     * 结果Fbo
     */
    public Fbo fbo;
}
