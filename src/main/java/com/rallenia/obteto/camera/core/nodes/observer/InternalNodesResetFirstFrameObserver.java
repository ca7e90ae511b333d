/*
 * Library-internal observer asked to reset its first-frame-available state; RestrictTo limits its
 * use to the library group.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface InternalNodesResetFirstFrameObserver extends NodesObserver {

    /**
     * 重置第一帧可用状态
     */
    void onResetFirstFrame();
}
