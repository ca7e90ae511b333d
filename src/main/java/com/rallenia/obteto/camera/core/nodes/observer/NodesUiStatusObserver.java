/*
 * Declares lifecycle callbacks for creation, view creation, start, resume, pause, stop, state
 * saving and destruction, each given the CameraContainer. onCreate and onViewCreated also receive
 * the saved-state Bundle, and onSaveInstanceState receives the outState Bundle to write into.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import android.os.Bundle;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;

public interface NodesUiStatusObserver extends NodesObserver {

    void onCreate(CameraContainer container, Bundle savedInstanceState);
    void onViewCreated(CameraContainer container, Bundle savedInstanceState);
    void onStart(CameraContainer container);
    void onResume(CameraContainer container);
    void onPause(CameraContainer container);
    void onStop(CameraContainer container);
    void onSaveInstanceState(CameraContainer container, Bundle outState);
    void onDestroy(CameraContainer container);

}
