/*
 * Forwards the soulmate friend route to the ChatService component under the same action name,
 * handing over the params as they arrived.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("soulmate_friend_page")
class OpenSoulmateFriendHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        ZapTicket("ChatService")
            .withAction("soulmate_friend_page")
            .withServiceParams(params)
            .ship()
    }
}
