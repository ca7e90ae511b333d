/*
 * Opens SingleContentDetailActivity for one piece of content, identified by userId and contentId.
 * The route fails only when no top activity exists. A blank userId ends the route with success and
 * opens nothing.
 */
package service.routePath

import com.rallenia.obteto.local.post.activity.SingleContentDetailActivity
import com.rallenia.obteto.local.post.bean.ContentItemBean
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("content_stream_detail_page")
class OpenContentStreamDetailHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        if (AppStateObservable.isTopActivityInitialized().not()) {
            onResult(false, "no active activity")
            return
        }
        val userId = params.optString("userId")
        val contentId = params.optString("contentId")
        // optString returns "" for a missing previousPage, so the elvis fallback below leaves the
        // value unchanged.
        val previousPage = params.optString("previousPage")

        // 校验 userId 参数
        if (userId.isNullOrBlank()) {
            onResult(true, "")
            return
        }

        // A missing contentId arrives here as an empty string and is passed on as is.
        val contentItemBean = ContentItemBean(userId = userId, contentId = contentId.toString())
        SingleContentDetailActivity.open(
            AppStateObservable.topActivity,
            contentItemBean,
            previousPage ?: "",
        )
        onResult(true, "")
    }
}
