/*
 * Internal high-frequency observer for preview frame updates; as a NodesFrequentlyObserver it goes
 * into NodesServer's frequentlyObservers list.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesFrequentlyObserver;

/**
 * 内部接口，通知帧更新
 */
public interface InternalNodesFrameNotifyObserver extends NodesFrequentlyObserver {

    void afterRemovedPreviewFrameListener();

    boolean isOnPreviewFrameNotifyEnabled();

    void onPreviewFrameUpdate();
}
