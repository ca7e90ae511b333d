/*
 * Extends the Fbo pool contract with registering sizes and clearing them.
 */
package com.rallenia.obteto.camera.preview.gles.res.cache;

public interface FboTextureSizeCache extends FboTextureCache {
    void addCacheSize(int width, int height);

    void clearAllCacheSize();

}
