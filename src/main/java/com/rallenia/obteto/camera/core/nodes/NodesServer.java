/*
 * Registers camera nodes and sorts each into lists by the interfaces it implements, for the rest
 * of the camera code to iterate. Nodes come from a Builder at construction or from later addNode
 * calls, and addNode binds each node to this server first. UiStatus and CameraLayout observers are
 * also kept, without duplicates, in a SingleCaseObserversManager.
 */
package com.rallenia.obteto.camera.core.nodes;

import com.rallenia.obteto.camera.core.nodes.observer.NodesCameraLayoutObserver;
import com.rallenia.obteto.camera.core.nodes.observer.NodesUiStatusObserver;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesFrequentlyObserver;
import com.rallenia.obteto.camera.core.nodes.observer.core.NodesObserver;
import com.rallenia.obteto.camera.core.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class NodesServer {

    /**
     * These lists have no duplicate check: a node added twice appears twice, and a node
     * implementing several interfaces appears in each matching list.
     */
    public final ArrayList<NodesReceiver> receivers = new ArrayList<>();
    public final ArrayList<NodesNormalProvider> normalProviders = new ArrayList<>();
    public final ArrayList<NodesTextureProvider> textureProviders = new ArrayList<>();
    public final ArrayList<NodesObserver> observers = new ArrayList<>();
    public final ArrayList<NodesFrequentlyObserver> frequentlyObservers = new ArrayList<>();
    /**
     * 由服务器统一保存的 UiStatus 与 CameraLayout 观察者集合，不重复添加
     */
    public SingleCaseObserversManager observersManager = new SingleCaseObserversManager();

    public static class SingleCaseObserversManager {
        public List<NodesUiStatusObserver> uiStatusObservers = new ArrayList<>();
        public List<NodesCameraLayoutObserver> cameraLayoutObservers = new ArrayList<>();
    }

    /**
     * Adds the builder's nodes in list order, so every list keeps that order.
     */
    private NodesServer(Builder builder) {
        int size = builder.nodes.size();
        for (int i = 0; i < size; i++) {
            addNode(builder.nodes.get(i));
        }
    }

    /**
     * A node can enter both lists; contains relies on equals, so a node equal to one already
     * present is not added again.
     */
    public final void addSingleCaseObservers(Nodes node) {
        if (node instanceof NodesUiStatusObserver) {
            if (!observersManager.uiStatusObservers.contains(node)) {
                observersManager.uiStatusObservers.add((NodesUiStatusObserver) node);
            }
        }
        if (node instanceof NodesCameraLayoutObserver) {
            if (!observersManager.cameraLayoutObservers.contains(node)) {
                observersManager.cameraLayoutObservers.add((NodesCameraLayoutObserver) node);
            }
        }
    }

    /**
     * 添加一个新Node
     *
     * @param node 节点
     */
    public void addNode(Nodes node) {
        // A null node is logged and ignored rather than bound or listed.
        if (node == null) {
            Logger.logErrorIfEnabled("NodesServer", "add node is NULL!!", null);
            return;
        }
        // Binding comes before listing, so the node already holds this server when it sits in any
        // list.
        node.bindServer(this);
        addSingleCaseObservers(node);
        if (node instanceof NodesNormalProvider) {
            NodesNormalProvider provider = (NodesNormalProvider) node;
            normalProviders.add(provider);
        }
        if (node instanceof NodesTextureProvider) {
            NodesTextureProvider provider = (NodesTextureProvider) node;
            textureProviders.add(provider);
        }
        if (node instanceof NodesReceiver) {
            receivers.add((NodesReceiver) node);
        }
        if (node instanceof NodesFrequentlyObserver) {
            frequentlyObservers.add((NodesFrequentlyObserver) node);
        }
        if (node instanceof NodesObserver) {
            observers.add((NodesObserver) node);
        }
    }

    public SingleCaseObserversManager getObserversManager() {
        return observersManager;
    }

    /**
     * The getters return the live lists themselves, so changes made by callers change the server's
     * state.
     */
    public ArrayList<NodesFrequentlyObserver> getFrequentlyObservers() {
        return frequentlyObservers;
    }

    public ArrayList<NodesNormalProvider> getNormalProviders() {
        return normalProviders;
    }

    public ArrayList<NodesTextureProvider> getTextureProviders() {
        return textureProviders;
    }

    public ArrayList<NodesObserver> getObservers() {
        return observers;
    }

    public ArrayList<NodesReceiver> getReceivers() {
        return receivers;
    }

    /**
     * Callers fill nodes, then call build; nodes is never cleared, so building twice leaves every
     * node bound to the second server.
     */
    public static class Builder {
        public final ArrayList<Nodes> nodes = new ArrayList<>();

        public Builder() {
        }

        public NodesServer build() {
            return new NodesServer(this);
        }
    }
}
