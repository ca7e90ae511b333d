/*
 * Internal lifecycle callbacks of a CameraContainer: create, view creation, start, resume, pause,
 * stop, destroy and state saving. Each callback receives the container it concerns, and
 * NodesServer.addNode lists implementers among its observers.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import android.os.Bundle;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

/**
 * 内部使用的 CameraContainer 生命周期回调
 */
public interface InternalNodesUiStatusObserver extends NodesObserver {

    /**
     * The Bundle is the saved instance state that the container hands over at creation.
     */
    void onInternalCreate(CameraContainer cameraContainer, Bundle savedInstanceState);

    void onInternalStart(CameraContainer cameraContainer);

    void onInternalResume(CameraContainer cameraContainer);

    void onInternalPause(CameraContainer cameraContainer);

    void onInternalStop(CameraContainer cameraContainer);

    void onInternalViewCreated(CameraContainer cameraContainer, Bundle savedInstanceState);

    void onInternalDestroy(CameraContainer cameraContainer);

    /**
     * outState is the Bundle in which state is written for later restoration.
     */
    void onInternalSaveInstanceState(CameraContainer cameraContainer, Bundle outState);

}
