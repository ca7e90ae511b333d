/*
 * Opens the new-friends activity from the current activity and reports success.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.local.NewFriendsActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("new_all_friends_page")
class OpenFriendRequestPageHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // When there is no current activity, nothing is started, but success is still reported
        // below.
        AppStateObservable.getCurrentActivity()?.apply {
            startActivity(Intent(this, NewFriendsActivity::class.java))
        }
        onResult(true, "")
    }
}
