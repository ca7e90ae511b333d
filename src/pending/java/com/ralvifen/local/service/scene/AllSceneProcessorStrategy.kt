/*
 * Sends a scene action to every registered handler on the UI thread, newest first, and then
 * reports success once through the resolver. dispatch rejects an empty list before posting any
 * work. runAllProcessors does the loop and can also be called directly through the companion.
 */
package com.ralvifen.local.service.scene

import com.ralvifen.common.utils.runOnUiThread
import unnamed.ActionResolver
import unnamed.ProcessStrategy
import unnamed.SceneHandler

class AllSceneProcessorStrategy : ProcessStrategy<SceneHandler> {
    companion object {
        fun getInstance(): AllSceneProcessorStrategy {
            return instance.value
        }

        fun runAllProcessors(
            processorList: List<SceneHandler>,
            resolver: ActionResolver,
            scene: String,
            action: String,
            params: Any,
        ) {
            // reversed() iterates a copy in reverse order, so the handler added last runs first:
            // for [a, b, c] the calls go c, b, a.
            processorList.reversed().forEach {
                it.handle(scene, action, params, resolver)
            }
            resolver.success("success")
        }

        private val instance = lazy { AllSceneProcessorStrategy() }
    }

    override fun dispatch(
        processorList: List<SceneHandler>,
        scene: String,
        action: String,
        params: Any,
        resolver: ActionResolver,
    ) {
        // An empty list fails at once on the calling thread, and nothing is posted to the UI
        // thread.
        if (processorList.isEmpty()) {
            resolver.fail(-1, "unknown", "success")
            return
        }
        runOnUiThread {
            runAllProcessors(processorList, resolver, scene, action, params)
        }
    }
}
