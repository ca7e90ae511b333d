/*
 * Names the two dispatch modes a scene can register: only the last-added handler, or every
 * handler.
 */
package com.ralvifen.local.service.scene

import unnamed.ProcessStrategy
import unnamed.SceneHandler

enum class SceneProcessStrategy(val strategy: ProcessStrategy<SceneHandler>) {
    TOP(TopSceneProcessorStrategy.getInstance()),
    ALL(AllSceneProcessorStrategy.getInstance()),
}
