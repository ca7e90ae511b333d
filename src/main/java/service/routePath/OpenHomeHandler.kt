/*
 * Opens the native home page for the "native_homePage" route and uses the openPage param to choose
 * between the personal-center tab and the plain home state. The personal-center branch sends the
 * user id, previousPage and showVip, then closes the H5 notification. The other branch sends
 * openPage with the register-flow phase and may finish the current top activity. Both branches
 * report success once navigation has been issued.
 */
package service.routePath

import androidx.core.os.bundleOf
import com.rallenia.obteto.common.thread.ThreadUtils
import com.rallenia.obteto.common.utils.runOnUiThreadDelay
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.xarc.xevent.XBaseEvent
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager
import zap.XEventService

@RouteAction("native_homePage")
class OpenHomeHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        val openPage = params.optString("openPage", "");
        val previousPage = params.optString("previousPage", "");
        // optBoolean without a default gives false when show_vip is absent.
        val showVip = params.optBoolean("show_vip");

        if (openPage == "personal_center_tab") {
// 跳转至首页 个人中心
            NavigatorManager.push(
                AppStateObservable.topActivity,
                "native_homePage",
                mutableMapOf<String, Any>().apply {
                    put("userid", UserInfoServiceManager.getUserId())
                    put("previousPage", previousPage)
                    put("showVip", showVip)
                })

            // The close-notification event goes out 200 ms later on the UI thread rather than
            // together with the push.
            runOnUiThreadDelay({
                XEventService.postEvent(XBaseEvent("eventCloseH5Notification", ""))
            }, 200)
        } else {
// 跳转至首页
            val params: MutableMap<String, Any> = HashMap()
            params["openPage"] = openPage
            params["homePageState"] = "home_page"
            params["key_scene_create_params"] = bundleOf("registerFlowBlockingPhase" to UserInfoServiceManager.getRegisterFlowBlockingPhaseValue())
            NavigatorManager.push(AppStateObservable.topActivity, "native_homePage", params)

            // Only when the caller is NewUserModuleEntry is the activity finished 800 ms later.
            // The bound method reference captures the activity that is on top now, not whichever
            // one is on top when the delay ends.
            if (previousPage == "NewUserModuleEntry") {
                ThreadUtils.postOnUiThreadDelayed(
                    Runnable(AppStateObservable.topActivity::finish),
                    800
                )
            }
        }

        onResult(true, "");
    }
}
