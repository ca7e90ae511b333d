/*
 * Callback a component registers to receive updates for a scene name.
 */
package com.rallenia.obteto.local.service.scene

import com.rallenia.obteto.xarc.xrouter.ResultResolver

fun interface ISceneUpdateProcessor {
    fun onSceneUpdate(scene: String, action: String, params: Any, resolver: ResultResolver)
}
