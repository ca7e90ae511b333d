/*
 * Handles the "account_privacy_page" route by starting SubpageActivity from the current top
 * activity, passing the class name of PrivacyAccountPublicSettingFragment as the page to host.
 */
package service.routePath

import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.setting.PrivacyAccountPublicSettingFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("account_privacy_page")
class OpenPrivacySettingHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        SubpageActivity.startActivity(
            AppStateObservable.topActivity,
            PrivacyAccountPublicSettingFragment::class.java.name
        )
        // Success is reported right after the start call, whatever params contained.
        onResult(true, "")
    }
}
