/*
 * Handles open_photo_wall by pushing the open_photo_wall route through NavigatorManager from the
 * top activity, passing three ids copied from the request; success is reported whether or not a
 * top activity existed.
 */
package service.routePath

import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable
import java.util.LinkedHashMap

@RouteAction("open_photo_wall")
class OpenPhotoWallEventsHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        if (AppStateObservable.isTopActivityInitialized()) {
            // Keys missing from the incoming JSON become empty strings, and the map keeps
            // insertion order.
            val params = LinkedHashMap<String, Any>().apply {
                put("space_id", params.optString("space_id"))
                put("wall_id", params.optString("wall_id"))
                put("user_id", params.optString("user_id"))
            }
            NavigatorManager.push(
                AppStateObservable.topActivity,
                "open_photo_wall",
                params
            )
        }
        onResult(true, "")
    }
}
