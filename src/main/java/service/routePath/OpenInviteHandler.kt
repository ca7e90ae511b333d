/*
 * Routes "invite_page" to InvitationActivity.open with the top activity, passes the route params
 * through unchanged, and reports success without waiting on the page.
 */
package service.routePath

import com.rallenia.obteto.local.InvitationActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("invite_page")
class OpenInviteHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        InvitationActivity.open(
            AppStateObservable.topActivity, params
        )
        onResult(true, "")
    }
}
