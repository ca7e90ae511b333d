/*
 * Handles add_friends_page by reading the route params. When a top activity exists, type 0 opens
 * the add-friend page; any other type only checks that the top activity is a FragmentActivity.
 */
package service.routePath

import androidx.fragment.app.FragmentActivity
import com.rallenia.obteto.local.route.NavigatorPageRoute
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("add_friends_page")
class OpenAddFriendHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val type = params.optInt("type", 0)
        val previousPage = params.optString("previousPage")
        val userId = params.optString("userId")
        val userNickName = params.optString("userNickName")
        val from = params.optInt("from")

        // Without an initialized top activity, the route fails with "error scene".
        if (AppStateObservable.isTopActivityInitialized()) {
            val anActivity = AppStateObservable.topActivity
            // 0：普通加好友页
            if (type == 0) {
                NavigatorPageRoute.toAddFriendPage(anActivity, previousPage, type)
            } else {
                // For a non-zero type, a top activity that is not a FragmentActivity fails the
                // route; otherwise control falls through to success.
                if (anActivity !is FragmentActivity) {
                    onResult(false, "error scene")
                    return
                }
            }
        } else {
            onResult(false, "error scene")
            return
        }
        onResult(true, "")
    }
}
