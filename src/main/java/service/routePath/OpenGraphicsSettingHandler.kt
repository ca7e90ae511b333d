/*
 * Routes "graphics_setting" to a SubpageActivity that hosts the graphics settings fragment,
 * identified by its class name. Success is reported right after the start call, without waiting on
 * the page.
 */
package service.routePath

import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.setting.GraphicsSettingFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("graphics_setting")
class OpenGraphicsSettingHandler: AOpenPageHandler() {
// 跳转到画质设置页面

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        SubpageActivity.startActivity(
            AppStateObservable.topActivity,
            GraphicsSettingFragment::class.java.name

        )
        onResult(true, "")
    }

}
