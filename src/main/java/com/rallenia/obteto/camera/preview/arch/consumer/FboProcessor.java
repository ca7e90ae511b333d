/*
 * Callback the render thread invokes with each frame's data and the FBO texture cache;
 * ConsumerDispatcher implements it and fans each call out to its consumers.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;
import com.rallenia.obteto.camera.preview.gles.res.cache.FboTextureCache;

/**
 *  处理FBO纹理的回调
 */
public interface FboProcessor {
    @RenderThread
    void processFbo(RenderFrameData renderFrameData, FboTextureCache fboTextureCache);
}
