/*
 * Builds a scene finish request for a container, adds the previous container when one is given,
 * and hands the request to the chat message sender.
 */
package com.ralvifen.local.u3d.scene

import android.text.TextUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.ChatMessageSender
import unnamed.SendCallback
import kotlin.coroutines.resume

// Suspends until the finish request reports back and returns its result code.
internal suspend fun callSceneFinishSuccess(sceneId: String, prevSceneId: String?): String {
    return suspendCancellableCoroutine { cont ->
        val containerId = sceneId
        val previousContainerId = prevSceneId
        val params = JSONObject()
        params.put("containerId", containerId)
        // A null or empty previous id is left out of the request instead of being sent as a blank
        // field.
        if (!TextUtils.isEmpty(previousContainerId)) {
            params.put("previousContainerId", previousContainerId)
        }
        AppLogger.i("SceneOperateV2 callSceneFinish containerId:$containerId , previous:$previousContainerId")
        ChatMessageSender.getInstance().sendSceneFinish(params, object : SendCallback {
            override fun invoke(
                code: String,
                msg: String,
                tips: String,
                extra: Any?
            ) {
                // Resumes the suspended caller with the code alone; msg, tips and extra are
                // dropped.
                cont.resume(code)
            }
        })
    }
}
