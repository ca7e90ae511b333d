/*
 * Bridge service that turns incoming actions into calls on a table of handlers; the only one
 * registered, onSceneActived, tells SceneManagerV2 that a container's scene is complete. onAction
 * normalises params to a JSONObject, checks the action and dispatches by name. The shared instance
 * comes from a lazy companion property.
 */
package com.rallenia.obteto.local.u3d

import com.rallenia.obteto.local.u3d.scene.SceneManagerV2
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import kotlin.Throws
import org.json.JSONException
import org.json.JSONObject
import utils.MainThreadHandler
import zap.ZapService

/**
 * Handles scene lifecycle actions sent through the bridge.
 */
class SceneLifecycleService : ZapService() {

    val actionMethods = HashMap<String, (String, JSONObject, Any, ResultResolver) -> Unit>()

    init {
        actionMethods["onSceneActived"] = ::onSceneActived
    }

    @Synchronized
    private fun onSceneActived(event: String, params: JSONObject, options: Any, resolver: ResultResolver) {
        val containerId = params.optString("containerId")
        UnityLog.log("onSceneActived  containerId:$containerId")
        MainThreadHandler.instance.postToMainThread {
            SceneManagerV2.notifySceneComplete(containerId)
        }
        resolver.success("success")
    }

    @Throws(JSONException::class)
    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // A String is parsed and throws JSONException if malformed; any other type ends the call
        // without calling the resolver.
        val paramsObj = when (params) {

            is String -> {
                JSONObject(params)

            }

            is JSONObject -> {
                params
            }

            else -> {
                null
            }
        } ?: return

        // Only an empty action fails with 404; an unknown non-empty action matches no handler and
        // leaves the resolver uncalled.
        if (action.isEmpty()) {
            resolver.fail(404, "", "")
            return
        }
        actionMethods[action]?.invoke(action, paramsObj, options, resolver)
    }

    companion object {

        const val SERVICE_NAME = "NSceneLifecycleService"

        val instance: SceneLifecycleService by lazy {
            SceneLifecycleService()
        }
    }
}
