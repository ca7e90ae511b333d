/*
 * Opens the comment and like panel for a post as a bottom sheet over the current activity.
 * openPage copies the route params into fields and substitutes the bon_index ids when contentId or
 * contentUserId is empty. Then, on the UI thread, it builds a CommentLikeFragment whose
 * CommentLiveBean argument carries all of these values and shows it in a
 * CommentLikeBottomSheetDialog.
 */
package service.routePath

import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.common.utils.runOnUiThreadV2
import com.rallenia.obteto.local.post.bean.CommentLiveBean
import com.rallenia.obteto.local.post.fragment.CommentLikeFragment
import com.rallenia.obteto.local.post.view.CommentLikeBottomSheetDialog
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("comment_like_page")
class OpenCommentLikePageHandler : AOpenPageHandler() {
    /**
     * Every field is overwritten from params at the start of each openPage call, and a missing key
     * becomes an empty string.
     */
    private var contentId: String? = null//帖子id
    private var contentUserId: String? = null

    private var bonIndexType: String? = null //玩法类型
    private var bonIndexId: String? = null //关联玩法id
    private var bonIndexUserId: String? = null //玩法发布用户id

    private var buzzId: String? = null //buzzId

    private var buzzTopicId: String? = null //topicId

    private var docType: String? = null// 内容类型
    private var transInfo: String? = null// 推荐数据透传埋点传参
    private var createTime: String? = null

    override fun openPage(params: JSONObject, onResult: (success: Boolean, message: Any) -> Unit) {
        contentId = params.optString("contentId", "")
        contentUserId = params.optString("contentUserId", "")
        val scene = params.optString("scene")
        val selectTab = params.optString("selectTab", "comment")
        // The fallback is the text "null", not a null reference, so previousPage!! below receives
        // a non-null string.
        val previousPage = params.optString("previousPage", "null")

        bonIndexType = params.optString("bon_index_type", "")
        bonIndexId = params.optString("bon_index_id", "")
        bonIndexUserId = params.optString("bon_index_userid", "")

        buzzId = params.optString("buzz_id", "")
        docType = params.optString("doc_type", "")
        transInfo = params.optString("trans_info", "")
        createTime = params.optString("publish_time", "")

        buzzTopicId = params.optString("buzz_topic_id", "")

        // Example: contentId "" with bon_index_id "42" gives contentId "42". If both are empty,
        // contentId stays empty.
        if (TextUtils.isEmpty(contentId)) {
            contentId = bonIndexId
        }
        if (TextUtils.isEmpty(contentUserId)) {
            contentUserId = bonIndexUserId
        }

        // Non-numeric or empty text such as "" or "abc" becomes 0 for the integer slot, while the
        // raw string is also passed to the bean.
        val bonIndexTypeValue = bonIndexType?.toIntOrNull() ?: 0
        runOnUiThreadV2 {
            // If there is no current activity, or it is not a FragmentActivity, nothing is shown,
            // yet openPage still reports success.
            AppStateObservable.getCurrentActivity()?.takeIf { it is FragmentActivity }
                ?.let {
                    val commentLikeFragment = CommentLikeFragment().apply {
                        arguments = bundleOf(
                            "Comment_Live_bean" to CommentLiveBean(
                                contentId,
                                contentUserId,
                                scene,
                                false,
                                selectTab,
                                bonIndexTypeValue,
                                false, // isFeed: A's bean holds it before previousPage
                                previousPage!!,
                                bonIndexType,
                                bonIndexId,
                                bonIndexUserId,
                                buzzId,
                                docType,
                                transInfo,
                                createTime,
                                buzzTopicId,
                            )
                        )
                    }
                    CommentLikeBottomSheetDialog.Companion.Builder().apply {
                        childFragment = commentLikeFragment
                        ratio = 70f / 100
                    }.show((it as FragmentActivity).supportFragmentManager)
                }
        }
        // Success is reported straight after handing the block to runOnUiThreadV2, not after the
        // sheet is shown.
        onResult(true, "")
    }

}
