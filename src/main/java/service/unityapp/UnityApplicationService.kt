/*
 * Router endpoint registered under NAME. It answers the "getUnityState" action with {"unityState":
 * <int>} taken from UnityApplication.
 */
package service.unityapp

import com.rallenia.obteto.xarc.xrouter.ResultResolver

import org.json.JSONObject

import zap.ZapService

object UnityApplicationService : ZapService() {

    const val NAME = "UnityApplication"

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        // Any other action gets no resolver call, neither success nor failure.
        when (action) {
            "getUnityState" -> {
                resolver.success(JSONObject().apply {
                    put("unityState", UnityApplication.getUnityState())
                })
            }
        }

    }

}
