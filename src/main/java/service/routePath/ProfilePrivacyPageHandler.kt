/*
 * Handles the profile_privacy_setting_page route by opening the privacy settings fragment inside a
 * generic subpage host, started from the current top activity, and then reports success; the
 * params string is ignored.
 */
package service.routePath

import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.setting.PrivacySettingFragment
import com.rallenia.obteto.routepath.IOpenPageHandler
import com.rallenia.obteto.routepath.RouteAction
import utils.AppStateObservable

/**
 * 我的 + 隐私设置页面
 */
@RouteAction("profile_privacy_setting_page")
class ProfilePrivacyPageHandler : IOpenPageHandler {
    override fun openPage(params: String, onResult: (Boolean, Any) -> Unit) {
        SubpageActivity.startActivity(
            AppStateObservable.topActivity,
            PrivacySettingFragment::class.java.name
        )
        onResult(true,"")
    }
}
