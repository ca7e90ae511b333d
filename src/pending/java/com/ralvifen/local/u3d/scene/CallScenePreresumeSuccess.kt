/*
 * Sends a preresume request that carries only the container id, and lets a ScenePreresumeCallback
 * resume the waiting coroutine.
 */
package com.ralvifen.local.u3d.scene

import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.ChatMessageSender

// Suspends until the preresume request reports back and returns its result code.
internal suspend fun callScenePreresumeSuccess(sceneId: String): String {
    return suspendCancellableCoroutine { cont ->
        val containerId = sceneId
        val params = JSONObject()
        params.put("containerId", containerId)
        AppLogger.i("SceneOperateV2 callScenePreresume containerId:$containerId")
        // The callback holds the continuation, so the code it receives becomes this function's
        // return value.
        ChatMessageSender.getInstance().sendScenePreresume(params, ScenePreresumeCallback(cont))
    }
}
