/*
 * Dispatches a scene update only to the tail of the processor list, the newest registration. An
 * empty list fails the resolver without calling any processor.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class TopSceneProcessorStrategy private constructor() : ISceneProcessStrategy<ISceneUpdateProcessor> {

    /**
     * Only the most recently registered processor is called; it answers the resolver itself.
     */
    override fun processSceneUpdate(processorList: List<ISceneUpdateProcessor>, scene: String, action: String, params: Any, resolver: ResultResolver) {
        if (processorList.isEmpty() || processorList.lastOrNull() == null) {
            resolver.fail(-1, "unknown", "success")
            return
        }

        runOnUiThread {
            // The tail is read again inside the block, so it reflects the list as it stands when
            // the block runs.
            processorList.lastOrNull()?.onSceneUpdate(scene, action, params, resolver)
        }
    }

    companion object {
        val instance by lazy { TopSceneProcessorStrategy() }
    }
}
