/*
 * Forwards "group_detail_page" to the ChatService action "open_group_detail" through a ZapTicket
 * that carries targetId and spaceId.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("group_detail_page")
class OpenGroupDetailHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "");

        // optString without a default yields an empty string for a missing key. Success is
        // reported without waiting for any result from the ticket.
        ZapTicket("ChatService").withAction("open_group_detail").withServiceParams(
            JSONObject().put("targetId", params.optString("targetId")).put("spaceId", params.optString("spaceId"))
        ).ship()

        onResult(true, "");
    }
}
