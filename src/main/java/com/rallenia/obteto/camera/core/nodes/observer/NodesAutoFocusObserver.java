/*
 * Callbacks for autofocus start, success, failure, cancellation and reset, each given the non-null
 * BaseCamera involved.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * As a NodesObserver, an implementer passed to NodesServer.addNode is placed in its observers
 * list.
 */
public interface NodesAutoFocusObserver extends NodesObserver {
    /**
     * 自动对焦开始
     *
     * @param camera
     */
    void onAutoFocusStart(@NonNull BaseCamera camera);

    /**
     * 自动对焦成功
     *
     * @param camera
     */
    void onAutoFocusSuccess(@NonNull BaseCamera camera);

    /**
     * 自动对焦失败
     *
     * @param camera
     */
    void onAutoFocusFailed(@NonNull BaseCamera camera);

    /**
     * 自动对焦取消
     *
     * @param camera
     */
    void onAutoFocusCanceled(@NonNull BaseCamera camera);

    /**
     * 重置对焦
     *
     * @param camera
     */
    void onResetAutoFocus(@NonNull BaseCamera camera);
}
