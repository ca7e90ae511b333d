/*
 * Opens a group chat by shipping an open_group_conversation ticket to ChatService. The route's
 * groupId is mapped to targetId and nickname is kept, with missing keys becoming empty strings.
 * Success is reported without waiting for the chat service.
 */
package service.routePath

import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("conversation_group_page")
class OpenConversationGroupPageHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        val svipJson = JSONObject()
        svipJson.put("targetId", params.optString("groupId", ""))
        svipJson.put("nickname", params.optString("nickname", ""))
        ZapTicket("ChatService").withAction("open_group_conversation")
            .withServiceParams(svipJson)
            .ship()
        onResult(true, "")
    }
}
