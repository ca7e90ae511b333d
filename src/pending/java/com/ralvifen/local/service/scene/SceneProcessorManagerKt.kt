/*
 * Top-level shortcut to the manager instance, looked up on first access.
 */
package com.ralvifen.local.service.scene

val sceneProcessorManager by lazy { SceneProcessorManager.getInstance() }
