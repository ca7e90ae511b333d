/*
 * Internal observer handed the CameraReporter once it is created; NodesServer.addNode lists it
 * among its observers.
 */
package com.rallenia.obteto.camera.core.nodes.observer;

import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.preview.arch.statistics.CameraReporter;

public interface InternalNodesReporterObserver extends NodesObserver {
    void onCameraReportCreate(CameraReporter cameraReporter);
}
