/*
 * Top-level shortcut to the shared scene loader instance, looked up on first access.
 */
package com.ralvifen.local.service.scene

val sceneLoader by lazy { SceneLoaderService.getInstance() }
