/*
 * Opens the map tab in a bottom sheet activity and copies the route's optional place, position and
 * filter fields into intent extras. Nothing opens when the top activity is not yet initialized.
 * The caller receives success either way.
 */
package service.routePath

import android.content.Intent
import com.rallenia.obteto.local.activity.BottomSheetActivity
import com.rallenia.obteto.local.googleMap.fragment.MapTabFragment
import com.rallenia.obteto.routepath.RouteAction
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("map_page")
class OpenGMapHandler : AOpenPageHandler() {
    /**
     * Key names shared with the map screen. SCREEN_TYPE, SCREEN_VALUE, DIP_KEY and ICON_URL are
     * used below as both JSON and extra keys.
     */
    companion object {
        const val MODE_KEY = "mode"
        const val MODE_EXPLORE = "explore"
        const val MODE_BZONE = "bZone"
        const val LON_KEY = "lon"
        const val LAT_KEY = "lat"
        const val LANDMARK_ID_KEY = "landmarkId"
        const val ONGOING_LISTS = "ongoingLists"
        const val SCREEN_TYPE = "screen_type"
        const val SCREEN_VALUE = "screen_value"
        const val DIP_KEY = "dip_key"
        const val ICON_URL = "icon_url"
    }

    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        // This guard stops a read of topActivity before it is set.
        if (AppStateObservable.isTopActivityInitialized()) {
            val bundle = Intent()

            // With a null fallback, an absent key yields null and no extra is added.
            params.optString("place_id", null)?.let {
                bundle.putExtra("place_id", it)
            }
            params.optString("place_name", null)?.let {
                bundle.putExtra("place_name", it)
            }
            params.optString("place_type", null)?.let {
                bundle.putExtra("place_type", it)
            }

            // 初始经纬度缩放参数
            if (params.has("lat") && params.has("lon")) {
                // The initial position is set only when both lat and lon are present. With just
                // one, the map gets no starting point.
                bundle.apply {
                    putExtra("arg_init_lat", params.optDouble("lat"))
                    putExtra("arg_init_lon", params.optDouble("lon"))
                    // The zoom defaults to 14 when zoom_level is absent, for example {lat, lon}
                    // alone gives zoom 14.
                    putExtra("arg_init_zoom", params.optInt("zoom_level", 14))
                    putExtra("arg_place_id", params.optString("place_id", ""))
                }
            }

            // screen_type is always written, as 0 when absent, unlike the optional string extras
            // around it.
            bundle.putExtra(SCREEN_TYPE, params.optInt(SCREEN_TYPE, 0))
            params.optString(SCREEN_VALUE, null)?.let { bundle.putExtra(SCREEN_VALUE, it) }
            params.optString(DIP_KEY, null)?.let { bundle.putExtra(DIP_KEY, it) }
            params.optString(ICON_URL, null)?.let { bundle.putExtra(ICON_URL, it) }
            // The Intent serves only as an extras holder for BottomSheetActivity, which hosts
            // MapTabFragment by class name.
            BottomSheetActivity.startActivity(
                AppStateObservable.topActivity,
                MapTabFragment::class.java.name,
                bundle
            )
        }
        // Called even when the guard skipped opening the map.
        onResult(true, "")
    }
}
