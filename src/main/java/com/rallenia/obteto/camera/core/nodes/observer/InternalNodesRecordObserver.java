package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * 内部录制外接口
 */
public interface InternalNodesRecordObserver extends NodesObserver {

    /**
     * 添加编码输出口
     *
     * @param sharePartnerKey
     */
    void onAddEncodeOutputReceiver(String sharePartnerKey);

    /**
     * 移除编码输出口
     *
     * @param sharePartnerKey
     */
    void onRemoveEncodeOutputReceiver(String sharePartnerKey);
}
