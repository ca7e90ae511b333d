/*
 * Base for chain nodes: a subclass does its step in run and then calls runNext to pass control on.
 */
package com.rallenia.obteto.chain

/**
 * 处理链执行类
 *
 */
abstract class ChainRunnable : Runnable {
    /**
     * 持有下一个节点
     */
    var next: ChainRunnable? = null

    /**
     * 执行次级节点
     */
    fun runNext() {
        next?.run()
    }
}
