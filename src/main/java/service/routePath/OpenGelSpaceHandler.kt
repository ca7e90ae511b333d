/*
 * Handles the "jump_to_gel_space" route by pushing the native home page in its home_page state and
 * then reporting success. The incoming route params play no part in what is opened.
 */
package service.routePath

import androidx.core.os.bundleOf
import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable
import utils.UserInfoServiceManager

@RouteAction("jump_to_gel_space")
class OpenGelSpaceHandler: AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // Navigation and the success callback both run inside this UI-thread block, so onResult
        // fires only after the push has been issued. The local params map shadows the JSON
        // argument.
        runOnUiThread {
// 跳转至首页
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["homePageState"] = "home_page"
            // Passes the current register-flow blocking phase in a Bundle, so the home scene is
            // created with it.
            params["key_scene_create_params"] = bundleOf("registerFlowBlockingPhase" to UserInfoServiceManager.getRegisterFlowBlockingPhaseValue())
            NavigatorManager.push(AppStateObservable.topActivity, "native_homePage", params)
            onResult(true, "")
        }
    }
}
