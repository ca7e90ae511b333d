/*
 * Keeps a list of handlers for each scene and routes each scene action to that list through the
 * scene's registered strategy or a default one. A handler added under VirtualCommonScene also
 * becomes the common handler, which process calls first for every scene. process is synchronized
 * on the instance, but adding, removing and registering strategies are not.
 */
package com.ralvifen.local.service.scene

import android.util.ArrayMap
import com.ralvifen.yac.ftdevicefinger.core.utils.LogUtil
import java.util.LinkedList
import unnamed.ActionResolver
import unnamed.ProcessStrategy
import unnamed.SceneHandler

/**
 * @description 承接待最执行Handler调度
 * @see ProcessStrategy
 */
class SceneProcessorManager {
    companion object {
        fun getInstance(): SceneProcessorManager {
            return instance.value
        }

        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SceneProcessorManager() }
    }

    /**
     * Holds the VirtualCommonScene handler added most recently; any VirtualCommonScene removal
     * sets it to null, even if other handlers remain in that list.
     */
    private var commonProcessor: SceneHandler? = null
    private val sceneProcessorMap = lazy { ArrayMap<String, LinkedList<SceneHandler>>() }
    /**
     * Default used when a scene has no registered strategy, so only the last-added handler runs.
     */
    private val processStrategy = lazy { TopSceneProcessorStrategy.getInstance() }
    private val processStrategyMap = lazy { ArrayMap<String, ProcessStrategy<SceneHandler>>() }

    /**
     * @description 注册场景下的调用策略
     */
    fun registerStrategy(scene: String, strategy: SceneProcessStrategy) {
        processStrategyMap.value.put(scene, strategy.strategy)
    }

    @Synchronized
    fun process(scene: String, action: String, params: Any, resolver: ActionResolver) {
        // 优先执行注册到VirtualCommonScene中的Processor
        commonProcessor?.handle(scene, action, params, resolver)
        val processorList = sceneProcessorMap.value[scene]
        // The common handler has already run by this point, so a scene with no handlers still
        // reaches it before the failure is reported.
        if (processorList.isNullOrEmpty()) {
            resolver.fail(-1, "unknown", "no processor")
            return
        }
        // The scene's registered strategy takes priority, and the default is used only when none
        // is registered.
        processStrategyMap.value[scene]?.dispatch(processorList, scene, action, params, resolver)
            ?: processStrategy.value.dispatch(processorList, scene, action, params, resolver)
    }

    fun addProcessor(scene: String, processor: SceneHandler) {
        // A missing list is created here and stored below; contains compares with equals, so an
        // equal handler is not added a second time.
        val processorList = sceneProcessorMap.value[scene] ?: LinkedList()
        if (processorList.contains(processor)) {
            LogUtil.getLazyInstance().info("sceneServiceManager", " processor has register already ")
            return
        }
        processorList.add(processor)
        sceneProcessorMap.value[scene] = processorList
        if (scene == "VirtualCommonScene") {
            commonProcessor = processor
        }
    }

    fun removeStrategy(scene: String) {
        processStrategyMap.value.remove(scene)
    }

    fun removeProcessor(scene: String, processor: SceneHandler) {
        val handlerList = sceneProcessorMap.value[scene]
        handlerList?.remove(processor)
        // The scene's entry is dropped as soon as its list is empty or absent.
        if (handlerList.isNullOrEmpty()) {
            sceneProcessorMap.value.remove(scene)
        }
        if (scene == "VirtualCommonScene") {
            commonProcessor = null
        }
    }
}
