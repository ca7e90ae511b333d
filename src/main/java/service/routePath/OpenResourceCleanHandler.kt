/*
 * Handles "clean_accelerate" by starting SubpageActivity from the current top activity to host
 * ResourceCleanFragment, which is passed by class name. It ignores the params and reports success.
 */
package service.routePath

import com.rallenia.obteto.local.activity.SubpageActivity
import com.rallenia.obteto.local.fragment.ResourceCleanFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("clean_accelerate")
class OpenResourceCleanHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        SubpageActivity.startActivity(
            AppStateObservable.topActivity,
            ResourceCleanFragment::class.java.name
        )
        onResult(true, "")
    }
}
