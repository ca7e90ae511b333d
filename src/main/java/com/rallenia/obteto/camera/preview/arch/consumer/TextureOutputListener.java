/*
 * Receives a rendered frame's final texture id with its texture programs and frame data on the
 * render thread; ConsumerDispatcher implements it to draw into output receivers.
 */
package com.rallenia.obteto.camera.preview.arch.consumer;

import com.rallenia.obteto.camera.preview.arch.RenderTexturePrograms;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;

/**
 *  处理渲染输出的监听器
 */
public interface TextureOutputListener {

    @RenderThread
    void outputTexture(RenderTexturePrograms programs, RenderFrameData renderFrameData, int externalTexture);
}
