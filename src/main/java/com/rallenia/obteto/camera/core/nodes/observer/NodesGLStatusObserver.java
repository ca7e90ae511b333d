package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.EffectFrameData;

/**
 * GL线程的相关解耦接口
 */
public interface NodesGLStatusObserver extends NodesObserver {

    /**
     * 渲染线程中的纹理回调
     */
    @RenderThread
    void onTextureCallback(EffectFrameData effectFrameData);

    /**
     * [SDK 回调] 初始化渲染相关的资源
     */
    @Deprecated
    @RenderThread
    void onGLResourceInit();

    /**
     * [SDK 回调] 释放渲染相关的资源
     */
    @Deprecated
    @RenderThread
    void onGLResourceRelease();

}
