package com.rallenia.obteto.camera.core.nodes.observer;

import android.graphics.Rect;

import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * CameraLayout相关的动态接口
 *
 * @see NodesObserver
 */
public interface NodesCameraLayoutObserver extends NodesObserver {
    /**
     * CameraLayout 创建后回调
     * @param cameraLayout 当前创建的layout
     */
    void onCameraLayoutCreated(final CameraLayout cameraLayout);

    /**
     * CameraLayout尺寸发生变化后回调
     */
    void onCameraLayoutSizeChange(CameraLayout cameraLayout, final Rect oldRect, final Rect newRect);
}
