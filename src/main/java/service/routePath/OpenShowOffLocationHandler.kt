/*
 * Handles "show_off_location_page". On the UI thread it pushes the page of that name through
 * NavigatorManager from the top activity. It passes current_location and select_location taken
 * from the params, each an empty string when the key is absent.
 */
package service.routePath

import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("show_off_location_page")
class OpenShowOffLocationHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val currentLocation = params.optString("current_location") ?: ""
        val selectLocation = params.optString("select_location") ?: ""
        runOnUiThread {
            NavigatorManager.push(
                AppStateObservable.topActivity,
                "show_off_location_page",
                mutableMapOf(
                    "current_location" to currentLocation,
                    "select_location" to selectLocation
                )
            )
        }
    }

    companion object
}
