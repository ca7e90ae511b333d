package com.rallenia.obteto.camera.core.nodes;

/**
 * 数据接收器，由NodesServer统一管理
 */
public interface NodesReceiver extends Nodes {
}
