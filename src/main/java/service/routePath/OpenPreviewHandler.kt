/*
 * Handles picture_preview by building a parameter object from the request and shipping a
 * PicturePreview action to ChatService through ZapTicket, then reporting success without waiting
 * on it.
 */
package service.routePath

import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONException
import org.json.JSONObject
import zap.ZapTicket

@RouteAction("picture_preview")
class OpenPreviewHandler : AOpenPageHandler() {

    /**
     * Picks the first usable value of localUri, mediaUrl and thumUri, where empty text and the
     * literal text "null" count as unusable; localUri "null" with mediaUrl "/a.jpg" gives
     * "/a.jpg". thumUri is returned as it is, even if empty.
     */
    private fun getUri(params: JSONObject): String {
        if (isNotNullOrEmpty(params.optString("localUri"))
            && params.optString("localUri") != "null"
        ) {
            return params.optString("localUri")
        } else if (isNotNullOrEmpty(params.optString("mediaUrl"))
            && params.optString("mediaUrl") != "null"
        ) {
            return params.optString("mediaUrl")
        } else {
            return params.optString("thumUri")
        }
    }

    @Throws(JSONException::class)
    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        val servicesParam = JSONObject().apply {
            put("requestId", params.optString("requestId"))
            // The chosen URI goes under the thumUri key whichever field it came from.
            put("thumUri", getUri(params))
            // A missing messageId becomes 0.
            put("messageId", params.optInt("messageId"))
            put("senderUserId", params.optString("senderUserId"))
            put("mTargetId", params.optString("mTargetId"))
            put("userProfile", params.optString("userProfile"))
            put("toSingleCamera", params.optBoolean("toSingleCamera", false))
            put("show_reply", params.optBoolean("show_reply", false))
        }
        ZapTicket("ChatService")
            .withAction("PicturePreview")
            .withServiceParams(servicesParam)
            .ship()
        onResult(true, "")
    }
}
