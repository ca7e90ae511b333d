/*
 * Observer called before the preview cover is shown and after it is hidden.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

public interface NodesPreviewCoverObserver extends NodesObserver {
    /**
     * 预览封面需要显示前回调
     */
    void onBeforeShowPreviewCover();

    /**
     * 预览封面需要隐藏后回调
     */
    void onAfterHidePreviewCover();

}
