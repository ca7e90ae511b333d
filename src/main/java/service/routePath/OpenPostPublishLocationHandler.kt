/*
 * Handles post_publish_location_page by opening SearchLocationFragment inside BottomSheetActivity,
 * passing the whole request as JSON text under topicData; success is reported even when no top
 * activity exists.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.local.activity.BottomSheetActivity
import com.rallenia.obteto.local.address.SearchLocationFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("post_publish_location_page")
class OpenPostPublishLocationHandler : AOpenPageHandler() {

    override fun openPage(params: JSONObject, onResult: Function2<Boolean, Any, Unit>) {
        if (AppStateObservable.isTopActivityInitialized()) {
            // The Intent only carries extras; the fragment to show is chosen by class name in the
            // call below.
            val activityForResult = Intent().apply {
                putExtra("topicData", params.toString())
            }
            BottomSheetActivity.startActivity(
                AppStateObservable.topActivity,
                SearchLocationFragment::class.java.name,
                activityForResult)
        }
        onResult(true, "")
    }
}
