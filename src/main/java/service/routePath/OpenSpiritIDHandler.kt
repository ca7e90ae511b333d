/*
 * Opens a user's virtual profile page from route params and reports "error scene" through onResult
 * when no top activity is set up yet.
 */
package service.routePath

import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("spiritID_page")
class OpenSpiritIDHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        val userId = params.optString("userId")
        val isMyself = params.optBoolean("isMyself", false)
        var from_register = params.optBoolean("from_register", false)
        // Type 1 forces from_register to true whatever the params say, so
        // {"type":1,"from_register":false} still opens in register mode; any other type leaves
        // from_register as given.
        val type = params.optInt("type")
        val withAnim: Boolean
        if (type == 1) {
            from_register = true
            withAnim = true
        } else if (params.optInt("type") == 2) {
            withAnim = true
        } else {
            withAnim = false
        }
        if (!AppStateObservable.isTopActivityInitialized()) {
            onResult(false, "error scene")
            return
        }
        // withAnim was passed where toVirtualPage takes isMyself, and the caller's isMyself was read but dropped.
        NavigatorPageRoute.toVirtualPage(MainApp.instance, userId, isMyself, from_register)
        onResult(true, "")
    }

}
