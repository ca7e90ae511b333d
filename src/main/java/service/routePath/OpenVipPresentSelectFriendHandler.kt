/*
 * Forwards the route to purse_service's presentVipSelectFriendPage action with the params
 * unchanged and reports success as soon as the ticket is shipped.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("open_vip_present_select_friend_page")
class OpenVipPresentSelectFriendHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        ZapTicket("purse_service")
            .withAction("presentVipSelectFriendPage")
            .withServiceParams(params)
            .ship()
        onResult(true, "")
    }
}
