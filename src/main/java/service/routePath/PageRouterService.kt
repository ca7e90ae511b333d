/*
 * Exposes page routing as a ZapService registered under SERVICE_NAME. The companion openPage packs
 * routePath and params into one JSON object and ships it as a ZapTicket with the openPage action.
 * It maps the returned code onto an optional resolver. onAction unpacks the same keys and forwards
 * "openPage" to pageRouteManager. "pop" either finishes the top activity or reopens a route with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.extend.getJSONObject
import com.rallenia.obteto.xarc.xrouter.ResultResolver
import org.json.JSONObject
import utils.AppStateObservable
import zap.ZapService
import zap.ZapTicket

/**
 * 路由服务
 */
class PageRouterService private constructor() : ZapService() {
    companion object {
        const val ACTION_OPEN_PAGE = "openPage"
        const val ACTION_POP = "pop"
        const val SERVICE_NAME = "PageRouterService"
        private const val ROUTE_PATH_KEY = "routePath"
        private const val PARAMS_KEY = "params"
        val instance: PageRouterService by lazy { PageRouterService() }

        /**
         * Nests the caller's params, e.g. ("home", {"tab":1}) ships
         * {"routePath":"home","params":{"tab":1}}; with no resolver the result is dropped.
         */
        fun openPage(
            routePath: String,
            params: JSONObject,
            resolver: ResultResolver? = null
        ) {
            val data = JSONObject()
            data.put(ROUTE_PATH_KEY, routePath)
            data.put(PARAMS_KEY, params)
            ZapTicket(SERVICE_NAME)
                .withAction(ACTION_OPEN_PAGE)
                .withServiceParams(data)
                .onResult {
                    if (null != resolver) {
                        // Only code 0 counts as success; any other code passes through with its
                        // mesg and tips.
                        if (it.code == 0) {
                            resolver.success(it.result)
                        } else {
                            resolver.fail(it.code, it.mesg, it.tips)
                        }
                    }
                }.ship()
        }
    }

    override fun onAction(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultResolver
    ) {
        val data = params.getJSONObject()
        // optString yields "" for a missing key, so routePath is null only when data itself is
        // null.
        val routePath = data?.optString(ROUTE_PATH_KEY)
        when (action) {
            ACTION_OPEN_PAGE -> {
                if (data != null && null != routePath) {
                    // The resolver is completed later by the manager, not here; a missing params
                    // object becomes an empty JSONObject.
                    runOnUiThreadV2 {
                        pageRouteManager.openPage(
                            routePath,
                            data.optJSONObject(PARAMS_KEY) ?: JSONObject(),
                            resolver
                        )
                    }
                    return
                }
                resolver.fail(-1, "params is null.", "")
            }
            // An empty or missing routePath finishes the top activity and succeeds with "success";
            // otherwise the route is reopened instead.
            ACTION_POP -> {
                try {
                    runOnUiThread {
                        if (routePath.isNullOrEmpty()) {
                            AppStateObservable.topActivity.finish()
                            resolver.success("success")
                        } else {
                            // A non-empty routePath implies data was non-null, since routePath was
                            // read from it.
                            val params = data.optJSONObject(PARAMS_KEY) ?: JSONObject()
                            // Adds FLAG_ACTIVITY_CLEAR_TOP to the params; it takes effect only if
                            // the route's handler reads "flags".
                            params.put("flags", Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            pageRouteManager.openPage(
                                routePath,
                                params,
                                resolver
                            )
                        }
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                // Unknown actions succeed with a null result rather than failing.
                resolver.success(null)
            }
        }
    }

}
