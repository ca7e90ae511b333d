/*
 * Opens the friend-picker screen from the current top activity so a conversation can be started,
 * ignores the params, and reports success right after the launch call.
 */
package service.routePath

import com.rallenia.obteto.local.activity.SelectFriendsListActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("start_conversation_page")
class OpenStartConversationHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (completed: Boolean, data: Any) -> Unit) {
        SelectFriendsListActivity.gotoSelectFriendsListActivity(AppStateObservable.topActivity)
        onResult(true, "")
    }
}
