/*
 * Observer of two orientation changes: the screen layout orientation angle and the physical device
 * orientation.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * Both callbacks receive an int angle; NodesServer.addNode lists implementers among its observers.
 */
public interface NodesDeviceStatusObserver extends NodesObserver {

    /**
     * 屏幕排版方向发生变化
     *
     * @param displayOrientation 屏幕变化的角度
     */
    void onDeviceFormatOrientationChanged(final int displayOrientation);

    /**
     * [SDK回调] 设备方向变化
     *
     * @param deviceOrientation
     */
    void onDeviceOrientationChanged(final int deviceOrientation);
}
