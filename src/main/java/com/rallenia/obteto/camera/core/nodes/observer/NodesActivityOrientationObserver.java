/*
 * Observer told the current screen display rotation angle whenever the activity orientation
 * changes.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

public interface NodesActivityOrientationObserver extends NodesObserver {

    /**
     * 屏幕展示方向变化回调
     *
     * @param orientation 当前屏幕展示旋转角度
     */
    void onActivityOrientationChanged(int orientation);
}
