/*
 * Handles the "profile_page" route by reading the user id, previous page and flags from params and
 * opening the profile through NavigatorPageRoute.
 */
package service.routePath

import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject

@RouteAction("profile_page")
class OpenProfileHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val userId = params.optString("userid")
        val previousPage = params.optString("previousPage")
        val type = params.optString("type", "normal")
        // flags falls back to 0 when missing or not numeric, and a missing userid or previousPage
        // becomes an empty string.
        val flags = params.optInt("flags", 0)
        NavigatorPageRoute.toProfilePage(
            userid = userId,
            previousPage = previousPage,
            flags = flags
        )
        onResult(true, "")
    }
}
