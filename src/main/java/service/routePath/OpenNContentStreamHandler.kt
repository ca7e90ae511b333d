/*
 * Handles the content_stream_page action by posting an eventPopToMainPage event through
 * XEventService, asking the main page to open the newsflow_card route with the caller's params
 * nested inside.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONException
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

@RouteAction("content_stream_page")
class OpenNContentStreamHandler : AOpenPageHandler() {

    companion object

    @Throws(JSONException::class)
    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        if (AppStateObservable.isTopActivityInitialized()) {
            val json = JSONObject()
            json.put("zap_service", "PageRouterService")
            json.put("action", "openPage")
            json.put("route_path", "newsflow_card")
            json.put("params", params)
            XEventService.postEvent(XBaseEvent("eventPopToMainPage", json))
        }
        // Success is reported even when no top activity exists and no event was posted.
        onResult(true, "")
    }
}
