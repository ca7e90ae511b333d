package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.xarc.xrouter.ResultResolver

class TopSceneProcessorStrategy private constructor() : ISceneProcessStrategy<ISceneUpdateProcessor> {

    /**
     * Only the most recently registered processor is called; the resolver always gets success
     * after it.
     */
    override fun processSceneUpdate(processorList: List<ISceneUpdateProcessor>, scene: String, action: String, params: Any, resolver: ResultResolver) {
        if (processorList.isEmpty() || processorList.lastOrNull() == null) {
            resolver.fail(-1, "unknown", "success")
            return
        }

        runOnUiThread {
            processorList.lastOrNull()?.onSceneUpdate(scene, action, params, resolver)
            // Reported after the processor runs, so the processor may answer the resolver first.
            resolver.success("success")
        }
    }

    companion object {
        val instance by lazy { TopSceneProcessorStrategy() }
    }
}
