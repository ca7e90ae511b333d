/*
 * Opens a one-to-one chat by rebuilding the route params into the payload for ChatService's
 * open_conversation action. targetId becomes userId, and the other fields are copied under the
 * same keys with defaults. Success is reported as soon as the ticket ships.
 */
package service.routePath

import android.text.TextUtils
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("open_conversation")
class OpenConversationHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        val svipJson = JSONObject()
        svipJson.put("userId", params.optString("targetId"))
        val name = params.optString("name")
        // name takes priority over nickname. For example, name "" with nickname "n1" sends "n1".
        svipJson.put("nickname", if (TextUtils.isEmpty(name)) params.optString("nickname") else name)
        svipJson.put("profile", params.optString("profile"))
        svipJson.put("isOfficial", params.optBoolean("isOfficial", false))
        svipJson.put("previousPage", params.optString("previousPage"))
        // opt keeps echo_data in its original JSON type instead of converting it to text. With
        // org.json, putting the null from a missing key leaves echo_data out of the payload.
        svipJson.put("echo_data", params.opt("echo_data"))
        svipJson.put("businessData", params.optString("businessData"))
        svipJson.put("businessType", params.optInt("businessType"))
        svipJson.put("msgId", params.optString("msgId"))
        ZapTicket("ChatService").withAction("open_conversation")
            .withServiceParams(svipJson)
            .ship()
        onResult(true, "")
    }
}
