package com.rallenia.obteto.yac.core.zap

/**
 * @Description : 子分支的类型
 */

enum class Type{

    /** 子分支服务是--分发的时候再初始化
     * 调用到子分支的时候进行初始化
     * */
    InitWhenDispatch,
    /** 子分支服务是--创建的时候就初始化
     * */
    InitImmediately,
    /** 子分支是--空闲下来的时候进行初始化，此方式暂未实现
     * */
    InitWhenIdle
}
