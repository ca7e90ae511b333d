/*
 * Empty interface that adds no members beyond those of Nodes.
 */
package com.rallenia.obteto.camera.core.nodes.observer.core;

import com.rallenia.obteto.camera.core.nodes.Nodes;

public interface CrossCameraNodes extends Nodes {

}
