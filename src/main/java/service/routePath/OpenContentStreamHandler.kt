/*
 * Opens ContentStreamActivity from the current top activity. It fails with "no active activity"
 * when no top activity is initialized, and otherwise reports success after the launch call.
 */
package service.routePath

import com.rallenia.obteto.local.post.activity.ContentStreamActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("consume_feed_page")
class OpenContentStreamHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        if (AppStateObservable.isTopActivityInitialized().not()) {
            onResult(false, "no active activity")
            return
        }

        ContentStreamActivity.open(
            AppStateObservable.topActivity,
        )
        onResult(true, "")
    }
}
