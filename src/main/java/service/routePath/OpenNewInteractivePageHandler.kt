/*
 * Handles interactive_page by starting NewInteractiveActivity from the current activity, with the
 * interactive_msg_key extra set to true, then reporting success.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.local.chat.activity.NewInteractiveActivity
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("interactive_page")
class OpenNewInteractivePageHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        AppStateObservable.getCurrentActivity()
            ?.let {
                val intent = Intent(it, NewInteractiveActivity::class.java).apply {
                    putExtra("interactive_msg_key", true)
                }
                it.startActivity(intent)
            }
        // Runs even when getCurrentActivity returned null and nothing was started.
        onResult(true, "")
    }
}
