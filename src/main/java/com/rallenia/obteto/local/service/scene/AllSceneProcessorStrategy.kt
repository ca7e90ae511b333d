/*
 * Delivers a scene update to every processor in the list, newest first. An empty list fails the
 * resolver at once; otherwise the loop runs inside runOnUiThread. The class is a singleton with a
 * private constructor, reached through instance.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class AllSceneProcessorStrategy private constructor() : ISceneProcessStrategy<ISceneUpdateProcessor> {

    override fun processSceneUpdate(processorList: List<ISceneUpdateProcessor>, scene: String, action: String, params: Any, resolver: ResultResolver) {
        if (processorList.isEmpty()) {
            resolver.fail(-1, "unknown", "success")
            return
        }

        runOnUiThread {
            // 逆序执行回调
            for (process in processorList.reversed()) {
                process.onSceneUpdate(scene, action, params, resolver)
            }
        }
    }

    companion object {
        val instance by lazy { AllSceneProcessorStrategy() }
    }

}
