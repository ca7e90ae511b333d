/*
 * Internal observer called on the render thread before a draw scene change is rendered;
 * NodesServer.addNode lists it among its observers.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.preview.arch.annotation.RenderThread;
import com.rallenia.obteto.camera.preview.arch.data.frame.DrawScene;

public interface InternalNodesDrawSceneObserver extends NodesObserver {

    /**
     * 绘制场景变化前回调
     */
    @RenderThread
    void onSceneChangedBeforeRender(DrawScene scene);
}
