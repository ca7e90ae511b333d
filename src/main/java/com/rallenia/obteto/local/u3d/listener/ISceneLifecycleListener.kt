/*
 * Optional callbacks, both no-op by default, for scene activation and load progress.
 */
package com.rallenia.obteto.local.u3d.listener

// 场景的生命周期
interface ISceneLifecycleListener {

    fun onSceneActived(sceneName: String, sceneId: String) {}

    // 场景载入进度
    fun onSceneLoadingProgress(sceneId: String, progress: Float) {}

}
