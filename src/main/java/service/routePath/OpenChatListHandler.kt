/*
 * Routes chat_list_page to the IM tab. When a top activity exists, it posts an eventPopToMainPage
 * event that carries a nested PageRouterService openPage call for route_path im_tab, and it
 * forwards the original params unchanged. The route reports success whether or not the event was
 * posted.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.AppStateObservable
import zap.XEventService

@RouteAction("chat_list_page")
class OpenChatListHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        // 跳转聊天列表关闭已开启的页面
        if (AppStateObservable.isTopActivityInitialized()) {
            XEventService.postEvent(
                XBaseEvent(
                    "eventPopToMainPage",
                    JSONObject().apply {
                        put("zap_service", "PageRouterService")
                        put("action", "openPage")
                        put("route_path", "im_tab")
                        put("params", params)
                    }
                )
            )

        }
        onResult(true, "")
    }
}
