package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesFrequentlyObserver;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;

/**
 * 高频节点
 */
public interface NodesFrameCallbackObserver extends NodesFrequentlyObserver {
    /**
     * 第一帧可用
     */
    @RenderThread
    void onFirstFrameAvailable();

    /**
     * 是否需要 onPreviewFrame 回调
     */
    boolean isOnPreviewFrameEnabled();

    /**
     * 帧数据回调，注意不要做耗时操作
     */
    void onPreviewFrame(byte[] data, int width, int height);
}
