/*
 * Observer of flash mode and focus mode changes, each reported as a non-null mode string.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.NonNull;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * NodesServer.addNode places implementers in its observers list.
 */
public interface NodesFlashAndFocusModeObserver extends NodesObserver {

    /**
     * 闪光灯模式变化回调
     *
     * @param flashMode 闪光灯模式
     */
    void onFlashModeChanged(@NonNull String flashMode);

    /**
     * 对焦模式变化回调
     *
     * @param focusMode 对焦模式
     */
    void onFocusModeChanged(@NonNull String focusMode);
}
