package com.rallenia.obteto.camera.core.nodes;

/**
 * Base contract for every node the NodesServer registers and binds.
 */
public interface Nodes {

    /**
     * 绑定 NodesServer 用于输出 Nodes
     *
     * @param server 服务器
     */
    void bindServer(NodesServer server);

    /**
     * 管理器获取 Nodes 绑定的 Server
     *
     * @return 服务器
     */
    NodesServer getNodesServer();
}
