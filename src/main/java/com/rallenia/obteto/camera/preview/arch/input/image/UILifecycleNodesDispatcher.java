/*
 * Relays host lifecycle calls to each observer in the bound NodesServer that is a
 * NodesUiStatusObserver, and passes the shared CameraContainer along with every call. Observers
 * that are not NodesUiStatusObserver are skipped. bindServer must have run and cameraContainer
 * must be assigned before any lifecycle method is called, since each one reads
 * nodesServer.getObservers() and hands the container through. Observers are called in list order.
 * When the container reports isActivity(), onCreate runs the view-created pass right after the
 * create pass, so those observers see create and then view-created within one call.
 */
package com.rallenia.obteto.camera.preview.arch.input.image;

import android.os.Bundle;
import android.view.View;

import com.rallenia.obteto.camera.core.cameraview.CameraContainer;
import com.rallenia.obteto.camera.core.nodes.Nodes;
import com.rallenia.obteto.camera.core.nodes.NodesServer;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;

import java.util.ArrayList;

public class UILifecycleNodesDispatcher implements Nodes, UILifecycleNodes {
    /**
     * Handed to every observer callback; the owner must set it before lifecycle dispatch starts,
     * because no constructor here assigns it.
     */
    public CameraContainer cameraContainer;
    public NodesServer nodesServer;

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        // The View argument is dropped: observers receive the stored container, not the view the
        // host passed in.
        onViewCreated(cameraContainer, savedInstance);
    }

    /**
     * Shared by the public onViewCreated and by onCreate when the container is an activity.
     */
    private void onViewCreated(CameraContainer cameraContainer, Bundle savedInstance) {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        // The size is read once before the loop, so an observer appended during this pass is not
        // called until the next lifecycle event.
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            // Observers that implement only Nodes fall through here without being called.
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onViewCreated(cameraContainer, savedInstance);
            }
        }
    }

    public final CameraContainer getCameraContainer() {
        return cameraContainer;
    }

    @Override
    public void bindServer(NodesServer nodesServer) {
        this.nodesServer = nodesServer;
    }

    @Override
    public NodesServer getNodesServer() {
        return nodesServer;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onCreate(getCameraContainer(), savedInstance);
            }
        }

        // Without this branch, activity-hosted observers would get onCreate but no onViewCreated
        // from this dispatcher.
        if (cameraContainer.isActivity()) {
            onViewCreated(cameraContainer, savedInstance);
        }
    }

    @Override
    public void onDestroy() {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onDestroy(getCameraContainer());
            }
        }
    }

    @Override
    public void onPause() {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onPause(getCameraContainer());
            }
        }
    }

    @Override
    public void onResume() {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onResume(getCameraContainer());
            }
        }
    }

    /**
     * Each observer in turn receives the same outState Bundle, so a key written by a later
     * observer replaces one of the same name written by an earlier one.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onSaveInstanceState(getCameraContainer(), outState);
            }
        }
    }

    @Override
    public void onStart() {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onStart(getCameraContainer());
            }
        }
    }

    @Override
    public void onStop() {
        ArrayList<? extends Nodes> observers = nodesServer.getObservers();
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            Nodes nodes = observers.get(i);
            if (nodes instanceof NodesUiStatusObserver) {
                NodesUiStatusObserver observer = (NodesUiStatusObserver) nodes;
                observer.onStop(getCameraContainer());
            }
        }
    }

    /**
     * Wraps the raw host object in a new CameraContainer when constructed, and exposes it through
     * the public field.
     */
    public static class Builder {
        public CameraContainer cameraContainer;

        public Builder(Object container) {
            this.cameraContainer = new CameraContainer(container);
        }
    }
}
