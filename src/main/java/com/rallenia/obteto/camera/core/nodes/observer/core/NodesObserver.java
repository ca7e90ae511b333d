/*
 * Empty interface extending Nodes; the gesture, status and frequent observer interfaces all extend
 * it.
 */
package com.rallenia.obteto.camera.core.nodes.observer.core;

import com.rallenia.obteto.camera.core.nodes.Nodes;

public interface NodesObserver extends Nodes {

}
