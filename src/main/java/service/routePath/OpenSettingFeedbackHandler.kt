/*
 * Handles "setting_feedback". It copies previousPage and type from the params into a map, with an
 * empty string for any that is absent. It then opens FeedbackActivity from the top activity with
 * that map and reports success.
 */
package service.routePath

import com.rallenia.obteto.local.FeedbackActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("setting_feedback")
class OpenSettingFeedbackHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        val type = params.optString("type", "")

        val map = HashMap<String, Any>()
        map["previousPage"] = previousPage
        map["type"] = type
        FeedbackActivity.open(AppStateObservable.topActivity, map)
        onResult(true, "")
    }
}
