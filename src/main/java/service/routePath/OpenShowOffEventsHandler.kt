/*
 * Handles "show_off_events_page". It passes the whole params as a JSON string extra named
 * topicData to ShowOffEventsFragment, hosted in BottomSheetActivity.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.local.activity.BottomSheetActivity
import com.rallenia.obteto.local.showOff.ShowOffEventsFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("show_off_events_page")
class OpenShowOffEventsHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // If no top activity has been set yet, nothing opens, but success is still reported below.
        if (AppStateObservable.isTopActivityInitialized()) {
            val intent = Intent()
            intent.putExtra("topicData", params.toString())
            BottomSheetActivity.startActivity(
                AppStateObservable.topActivity,
                ShowOffEventsFragment::class.java.name,
                intent
            )
        }
        onResult(true, "")
    }
}
