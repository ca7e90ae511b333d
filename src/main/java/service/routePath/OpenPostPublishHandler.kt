/*
 * Handles post_publish_page by refusing banned or frozen accounts and otherwise launching
 * PostPublishActivity from the top activity with seven string values copied from the request.
 */
package service.routePath

import com.rallenia.obteto.R
import com.rallenia.obteto.local.publish.PostPublishActivity
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.news.util.Util
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import java.util.LinkedHashMap

@RouteAction("post_publish_page")
class OpenPostPublishHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        // Status 200 shows the banned toast and 300 the frozen toast; both report failure and
        // stop, while any other status continues. The status is read once per check.
        if (UserInfoServiceManager.getUserStatus() == 200) {
            ToastUtils.show(Util.getString(R.string.global_toast_account_banned))
            onResult(false, "")
            return
        } else if (UserInfoServiceManager.getUserStatus() == 300) {
            ToastUtils.show(Util.getString(R.string.global_toast_account_frozen))
            onResult(false, "")
            return
        }
        val from = params.optString("previousPage", "")
        val topic = params.optString("topicValue", "")
        // post_from falls back to "0", goPublishPage to "true", and every other missing key to an
        // empty string.
        val postFrom = params.optString("post_from", "0")
        val postThought = params.optString("postThought", "")
        val imagePaths = params.optString("imagePaths", "")
        val closeOpenPage = params.optString("closeOpenPage", "")
        val goPublishPage = params.optString("goPublishPage", "true")
        // The map keeps insertion order, so the activity receives the keys in the order they are
        // put below.
        PostPublishActivity.launch(LinkedHashMap<String, String>().apply {
            put("previousPage", from)
            put("imagePaths", imagePaths)
            put("closeOpenPage", closeOpenPage)
            put("topicValue", topic)
            put("post_from", postFrom)
            put("postThought", postThought)
            put("goPublishPage", goPublishPage)
        }, AppStateObservable.topActivity)
        onResult(true, "")
    }
}
