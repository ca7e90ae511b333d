/*
 * Handles the "allfootprints_page" route by copying every top-level param into a map and pushing
 * that page through NavigatorManager from the top activity.
 */
package service.routePath

import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("allfootprints_page")
class OpenProfileFootprintsHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val map = mutableMapOf<String, Any>()
        // Values are copied as they are, so nested JSON objects or arrays stay JSON types in the
        // map.
        params.keys().forEach {
            map[it] = params.get(it)
        }
        NavigatorManager.push(AppStateObservable.topActivity, "allfootprints_page", map)
        onResult(true, "")
    }
}
