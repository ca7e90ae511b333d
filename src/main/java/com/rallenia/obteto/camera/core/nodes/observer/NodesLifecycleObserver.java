package com.rallenia.obteto.camera.core.nodes.observer;

import androidx.annotation.Nullable;

import com.rallenia.obteto.camera.core.camerabase.BaseCamera;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * 生命周期解耦回调
 */
public interface NodesLifecycleObserver extends NodesObserver {

    /**
     * 相机构建时回调
     */
    void onCameraBuild(@Nullable BaseCamera camera);

}
