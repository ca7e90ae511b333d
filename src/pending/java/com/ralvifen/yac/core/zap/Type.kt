package com.ralvifen.yac.core.zap

/**
 * Chooses when a service is started.
 */
enum class Type {
    //只在需要时才启动
    InitWhenDispatch,
    //立即加载
    InitImmediately,
    //空闲加载
    InitWhenIdle
}
