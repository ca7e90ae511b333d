/*
 * Observer of the camera shutter event, whose order relative to the JPEG callback is not fixed.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

public interface NodesCameraShutterObserver extends NodesObserver {
    /**
     * 快门回调，与{@link NodesJpegPictureObserver}的JPEG数据回调先后不固定
     */
    void onShutter();
}
