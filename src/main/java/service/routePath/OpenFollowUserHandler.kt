/*
 * Follows a target user through a route action, or shows an "already followed" toast if the
 * relationship exists. A fresh follow also logs a click-tracking event. The caller always gets a
 * success result, whichever branch runs.
 */
package service.routePath

import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import service.friend.friendRelationManager

@RouteAction("follow_user")
class OpenFollowUserHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        friendRelationManager.apply {
            params.optString("to_userid").let {
                // A non-null following record means the user is already followed, so no duplicate
                // follow request is sent.
                if (getFollowing(it) != null) {
                    ToastUtils.show(getStrRes("global_relationship_follow_toast_already_followed"))
                } else {
                    // The source code "from" defaults to 9 when absent. Both callbacks are empty,
                    // so the outcome of the follow does not reach onResult.
                    followUser(it, params.optInt("from", 9), {}, { _, _, _ -> })
                    LocalTrack.clickWidget {
                        LocalTrack.Builder().setPage("PagePrivateLetterChat").setCard("voice_call_card").addParams("action_id", "follow_tips").addParams("friend_id", params.optString("to_userid") ?: "").build()
                    }

                }
            }
        }
        // Reached on both branches, so success does not mean a new follow happened.
        onResult(true, "")
    }
}
