/*
 * Contract for choosing which of a scene's processors receive an update.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.xarc.xrouter.ResultResolver

interface ISceneProcessStrategy<P> {
    fun processSceneUpdate(processorList: List<P>, scene: String, action: String, params: Any, resolver: ResultResolver)
}
