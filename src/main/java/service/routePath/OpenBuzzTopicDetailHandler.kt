/*
 * Handles buzz_topic_detail by checking topic_id and then, on the UI thread, showing a
 * topic-detail bottom sheet built from the topic id, title, list flag and previous page.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.buzz.ui.BuzzTopicDetailSheetFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("buzz_topic_detail")
class OpenBuzzTopicDetailHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val previousPage = params.optString("previousPage", "")
        val topicId = params.optString("topic_id", "")
        val isShowList = params.optBoolean("is_show_list", false)
        val topicTitle = params.optString("topic_title", "")
        // An empty or missing topic_id fails the route before any UI work, since optString with a
        // "" default returns "" for a missing key.
        if (topicId.isEmpty()) {
            onResult(false, "topic_id is empty")
            return
        }
        runOnUiThreadV2 {
            // The sheet is shown only when the current activity is a FragmentActivity. It is then
            // attached to the top activity's fragment manager under a fixed tag.
            if (AppStateObservable.getCurrentActivity() is FragmentActivity) {
                val fragment = BuzzTopicDetailSheetFragment.newInstance(
                    topicId, topicTitle, isShowList, previousPage
                )
                fragment.show(
                    (AppStateObservable.topActivity as FragmentActivity).supportFragmentManager,
                    "BuzzTopicDetailBottomSheetFragment"
                )
            }
        }
        // Success is reported before the posted UI block runs.
        onResult(true, "")
    }
}
