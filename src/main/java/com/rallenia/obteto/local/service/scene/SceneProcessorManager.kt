/*
 * Keeps per-scene processor lists, optional per-scene dispatch strategies and one common
 * processor, and routes notifications through them. notifySceneUpdate gives the update to the
 * common processor first, then passes the scene's list to that scene's strategy, which is TOP by
 * default. Registration appends, so the tail of each list is its newest processor.
 */
package com.rallenia.obteto.local.service.scene

import android.util.ArrayMap
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import com.rallenia.obteto.yac.ftdevicefinger.core.utils.LogUtil
import java.util.LinkedList

val sceneProcessorManager by lazy { SceneProcessorManager.instance }

class SceneProcessorManager private constructor() {
    companion object {
        val instance: SceneProcessorManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { SceneProcessorManager() }
    }

    private var commonSceneProcessor: ISceneUpdateProcessor? = null
    private val sceneProcessorMap: ArrayMap<String, LinkedList<ISceneUpdateProcessor>> by lazy { ArrayMap<String, LinkedList<ISceneUpdateProcessor>>() }
    private val processStrategy: TopSceneProcessorStrategy by lazy { TopSceneProcessorStrategy.instance }
    private val processStrategyMap: ArrayMap<String, ISceneProcessStrategy<ISceneUpdateProcessor>> by lazy { ArrayMap<String, ISceneProcessStrategy<ISceneUpdateProcessor>>() }

    /**
     * 给场景添加消息分发策略
     */
    fun addProcessorStrategy(scene: String, strategy: SceneProcessStrategy) {
        processStrategyMap[scene] = strategy.strategy
    }

    /**
     * 执行指定场景的回调
     */
    @Synchronized
    fun notifySceneUpdate(scene: String, action: String, params: Any, resolver: ResultResolver) {
        // The common processor gets the same resolver, and it runs even when the scene then fails
        // with no processor.
        commonSceneProcessor?.onSceneUpdate(scene, action, params, resolver)
        val processorList = sceneProcessorMap[scene]
        if (processorList == null || processorList.isEmpty()) {
            resolver.fail(-1, "unknown", "no processor")
            return
        }

        // Example: scene A holding [p1, p2] with no strategy calls only p2; after
        // addProcessorStrategy(A, ALL), it calls p2 then p1.
        val strategy = processStrategyMap[scene] ?: processStrategy
        strategy.processSceneUpdate(processorList, scene, action, params, resolver)
    }

    /**
     * 注册场景更新的回调
     */
    fun registerProcessor(scene: String, processor: ISceneUpdateProcessor) {
        // A scene seen for the first time gets a fresh list. contains compares with equals, so
        // registering the same processor again only logs and returns.
        val processors = sceneProcessorMap[scene] ?: LinkedList<ISceneUpdateProcessor>()

        // 如果重复添加的话给予警告
        if (processors.contains(processor)) {
            LogUtil.INSTANCE.e("sceneServiceManager", " processor has register already ")
            return
        }

        // 添加到任务执行列表中
        processors.add(processor)
        sceneProcessorMap[scene] = processors

        // 针对通用场景做一个单独的标签 如果定义了，那么其它的场景可以被调用了该场景可以直接调用
        if (scene == "VirtualCommonScene") {
            // A later registration under this scene replaces the common slot.
            commonSceneProcessor = processor
        }
    }

    /**
     * 移除场景的分发策略，分发策略默认情况下是 SceneProcessStrategy.TOP
     */
    fun removeProcessorStrategy(scene: String) {
        processStrategyMap.remove(scene)
    }

    /**
     * 删除所有的场景节点
     */
    fun unregisterAll() {
        // commonSceneProcessor is left as it was.
        sceneProcessorMap.clear()
        processStrategyMap.clear()
    }

    /**
     * 删除指定scene的回调
     */
    fun unregisterProcessor(scene: String, processor: ISceneUpdateProcessor) {
        sceneProcessorMap[scene]?.remove(processor)

        // Removing an emptied list keeps the map limited to scenes that still have processors.
        val processorList = sceneProcessorMap[scene]
        if (processorList == null || processorList.isEmpty()) {
            sceneProcessorMap.remove(scene)
        }

        // 针对通用场景做一个单独的标签 如果定义了，那么其它的场景可以被调用了该场景可以直接调用
        if (scene == "VirtualCommonScene") {
            commonSceneProcessor = null
        }
    }

}
