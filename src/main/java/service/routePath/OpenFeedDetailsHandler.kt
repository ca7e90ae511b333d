/*
 * Opens the feed detail page for one post by launching SubpageActivity, naming FeedDetailsFragment
 * as its content and passing an Intent of extras built from the route params. The feed bean
 * carries only the type, id and owner. The sticky and master comment ids travel as separate
 * extras. Success is reported in every case, including when no top activity exists and nothing
 * opens.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.contentStream.bean.FeedStreamBean
import com.rallenia.obteto.local.contentStream.fragment.FeedDetailsFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("content_detail_page")
class OpenFeedDetailsHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        if (AppStateObservable.isTopActivityInitialized()) {
            val userId = params.optString("user_id")
            val contentId = params.optString("content_id")
            val fromPage = params.optString("from_page")
            val stickyCommentId = params.optString("sticky_comment_id")
            val stickyLikeUserId = params.optString("sticky_like_userid")
            val masterCommentId = params.optString("master_comment_id")
            val intent = Intent().apply {
            // itemType 2 is the bean type this detail page is opened with; only ids are filled. FeedStreamBean
            // names them cardType and cardId (it has no itemType or contentId parameter).
            putExtra(
                "arg_feed_info", FeedStreamBean(
                    cardType = 2,
                    cardId = contentId,
                    userId = userId,
                ),
            )
            // Extra keys differ from the param keys: from_page becomes arg_from_page, and
            // sticky_like_userid becomes sticky_like_id. Each missing param is sent as an empty
            // string.
            putExtra("arg_from_page", fromPage)
            putExtra("arg_sticky_comment_id", stickyCommentId)
            putExtra("sticky_like_id", stickyLikeUserId)
            putExtra("master_comment_id", masterCommentId)
            }
            SubpageActivity.startActivity(
                AppStateObservable.topActivity,
                FeedDetailsFragment::class.java.name,
                intent
            )
        }
        onResult(true, "")
    }
}
