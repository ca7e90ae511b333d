/*
 * Empty subtype of NodesObserver that declares no members of its own.
 */
package com.rallenia.obteto.camera.core.nodes.observer.core;

public interface NodesFrequentlyObserver extends NodesObserver {

}
