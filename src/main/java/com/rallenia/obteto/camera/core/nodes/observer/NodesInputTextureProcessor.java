package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesFrequentlyObserver;
import com.rallenia.obteto.camera.preview.arch.annotation.PrimaryThread;
import com.rallenia.obteto.camera.preview.arch.producer.sourceprocessor.InputTextureProcessor;

/**
 * 输入纹理处理器
 */
public interface NodesInputTextureProcessor extends NodesFrequentlyObserver, InputTextureProcessor {

    /**
     * 每帧渲染时，返回true表示需要处理纹理
     */
    @PrimaryThread
    boolean requireProcess(boolean isSupportAutoFrameRoute);

}
