/*
 * Handles the "pop" route by finishing the current top activity on the UI thread, then reporting
 * success.
 */
package service.routePath

import com.rallenia.obteto.common.utils.runOnUiThread
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("pop")
class PagePopHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // An exception thrown while scheduling is ignored, and onResult still reports true.
        try {
            runOnUiThread {
                AppStateObservable.topActivity.finish()
            }

        } catch (e: Exception) {
        }

        onResult(true, "")
    }
}
