/*
 * Declares a provider that, for each rendered frame, says whether it needs the texture and then
 * processes it on the render thread.
 */
package com.rallenia.obteto.camera.core.nodes;

import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.RenderFrameData;

/**
 * NodesServer.addNode puts each implementer into its textureProviders list.
 */
public interface NodesTextureProvider extends NodesProvider {

    /**
     * 每个数据渲染帧回调，如果需要处理数据，请返回true
     *
     * @return 数据请求
     */
    boolean isRequiredProcessTexture();

    /**
     * 处理数据帧的纹理
     *
     * @param frameData 帧数据
     */
    @RenderThread
    Object processTexture(RenderFrameData frameData);

}
