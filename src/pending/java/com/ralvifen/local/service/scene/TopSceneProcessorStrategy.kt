/*
 * Sends a scene action only to the handler added last, on the UI thread, and then reports success.
 * dispatch rejects an empty list before posting any work. runLastProcessor makes the call and can
 * also be called directly through the companion.
 */
package com.ralvifen.local.service.scene

import com.ralvifen.common.utils.runOnUiThread
import unnamed.ActionResolver
import unnamed.ProcessStrategy
import unnamed.SceneHandler

class TopSceneProcessorStrategy : ProcessStrategy<SceneHandler> {
    companion object {
        fun getInstance(): TopSceneProcessorStrategy {
            return instance.value
        }

        fun runLastProcessor(
            processorList: List<SceneHandler>,
            scene: String,
            action: String,
            params: Any,
            resolver: ActionResolver,
        ) {
            // For [a, b, c] only c runs. lastOrNull returns null rather than throwing if the list
            // is empty by the time this block runs, and success is still reported in that case.
            val lastProcessor = processorList.lastOrNull()
            lastProcessor?.handle(scene, action, params, resolver)
            resolver.success("success")
        }

        private val instance = lazy { TopSceneProcessorStrategy() }
    }

    override fun dispatch(
        processorList: List<SceneHandler>,
        scene: String,
        action: String,
        params: Any,
        resolver: ActionResolver,
    ) {
        // An empty list or a null last element fails at once on the calling thread, and nothing is
        // posted.
        if (processorList.isEmpty() || processorList.lastOrNull() == null) {
            resolver.fail(-1, "unknown", "success")
            return
        }
        runOnUiThread {
            runLastProcessor(processorList, scene, action, params, resolver)
        }
    }
}
