package com.rallenia.obteto.camera.core.nodes;

/**
 * 数据提供器管理回调等方法定义
 */
public interface NodesProvider extends Nodes {

    /**
     * 自定义标识，服务器检测数据后，会根据自定义标识存放数据
     *
     * @return 标记为 key
     */
    String getProviderKey();

    /**
     * 获取提供器名称
     */
    String getName();
}
