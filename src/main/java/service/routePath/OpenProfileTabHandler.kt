/*
 * Handles the "profile_tab_page" route by posting an "eventPopToMainPage" event. Its body wraps a
 * nested PageRouterService openPage request for the "profile_tab" route and passes the original
 * params through unchanged.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

/**
 *  tab切换当前页
 */
@RouteAction("profile_tab_page")
class OpenProfileTabHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {

        // With no top activity the event is skipped, yet success is still reported below.
        if (AppStateObservable.isTopActivityInitialized()) {
            XEventService.postEvent(
                XBaseEvent(
                    name = "eventPopToMainPage",
                    body = JSONObject().apply {
                        put("zap_service", "PageRouterService")
                        put("action", "openPage")
                        put("route_path", "profile_tab")
                        put("params", params)
                    }
                )
            )
        }
        onResult(true, "")
    }
}
