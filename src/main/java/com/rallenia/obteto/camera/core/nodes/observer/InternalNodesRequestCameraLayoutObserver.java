package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.RestrictTo;

import com.rallenia.obteto.camera.core.cameraview.CameraLayout;
import com.rallenia.obteto.camera.core.kit.preview.LifecycleSurfaceView;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * 请求 CameraLayout 的接口，主要供库内使用
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface InternalNodesRequestCameraLayoutObserver extends NodesObserver {

    /**
     * 提供 CameraLayout 给容器初始化
     */
    CameraLayout onRequestInitCameraLayout(LifecycleSurfaceView cameraSurfaceView);
}
