/*
 * Handles the "recommend_details_page" route by starting RecommendDetailActivity from the top
 * activity. Route params are copied twice: once as intent extras, and once into a scene-creation
 * Bundle. SceneConfig attaches that Bundle to the same intent after configuring the intent for
 * "RecommendDetailScene". Any exception along the way is swallowed, and success is reported either
 * way.
 */
package service.routePath

import android.content.Intent
import android.os.Bundle
import com.rallenia.obteto.local.contentStream.RecommendDetailActivity
import com.rallenia.obteto.local.u3d.SceneConfig
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("recommend_details_page")
class OpenRecommendDetailsHandler  : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val user_id = params.optString("user_id")
        val show_off_id = params.optString("show_off_id")
        val topup_comment_id = params.optString("topup_comment_id")
        val from_page = params.optString("from_page")
        val topup_like_userid = params.optString("topup_like_userid")
        val is_show_comment = params.optBoolean("is_show_comment", false)
        // open_type and is_follow_boop_head default to 0, is_feature to false, and string fields
        // to empty strings when absent.
        val open_type = params.optInt("open_type")
        val is_feature = params.optBoolean("is_feature")
        val is_follow_boop_head = params.optInt("is_follow_boop_head")
        try {
            val context = AppStateObservable.topActivity
            val intent = Intent(context, RecommendDetailActivity::class.java).apply {
                putExtra("user_id", user_id)
                putExtra("open_type", open_type)
                putExtra("show_off_id", show_off_id)
                putExtra("topup_comment_id", topup_comment_id)
                putExtra("topup_like_userid", topup_like_userid)
                putExtra("is_show_comment", is_show_comment)
                putExtra("from_page", from_page)
                putExtra("is_follow_boop_head", is_follow_boop_head)
            }
            // apply returns the SceneConfig object itself, so config is that object after it has
            // filled the intent's scene config.
            val config = SceneConfig.apply {
                fillSceneConfigByIntent(
                    intent, SceneConfig.Config("RecommendDetailScene")
                )
            }
            val bundle = Bundle().apply {
                putInt("open_type", open_type)
                // opt returns null for a missing key, so show_off_list is added only when present.
                // A non-String value makes the cast throw; the catch below then swallows it, and
                // the activity is not started.
                val showOffListJson = params.opt("show_off_list")
                if (showOffListJson != null) {
                    putString("show_off_list", showOffListJson as String)
                }
                putBoolean("is_feature", is_feature)
                putString("user_id", user_id)
                // create_time is carried only in the bundle, not in the intent extras.
                putString("create_time", params.optString("create_time"))
                putString("show_off_id", show_off_id)
                putString("from_page", from_page)
                putInt("is_follow_boop_head", is_follow_boop_head)
            }
            // This must run after the bundle is complete and before startActivity, so whatever it
            // writes to the intent reaches the activity.
            config.fillSceneCreateParamsByIntent(intent, bundle)

            context.startActivity(intent)
        } catch (_: Exception) {
        }
        onResult(true, "")
    }
}
