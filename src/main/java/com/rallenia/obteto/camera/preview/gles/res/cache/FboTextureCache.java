/*
 * Pool contract: hand out an Fbo by size, take it back, release pooled ones.
 */
package com.rallenia.obteto.camera.preview.gles.res.cache;

import com.rallenia.obteto.camera.preview.gles.res.Fbo;

public interface FboTextureCache {

    void clear();

    Fbo getFboTexture(int width, int height);

    void recycle(Fbo fbo);
}
