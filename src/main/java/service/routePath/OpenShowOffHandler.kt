/*
 * Opens the show-off Unity scene. The params first pass through a chain of handlers, in the order
 * user status, permission, location info. If the chain returns false, openPage stops, and onResult
 * is left to the chain. Otherwise it resolves a location string and builds the scene create params
 * as a Bundle. It wraps them with page info in a map, starts UnityCommonContainerActivity through
 * NavigatorManager, then tracks the click.
 */
package service.routePath

import androidx.core.os.bundleOf
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.googleMap.util.CountryCodeProvider
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.unity.activity.UnityCommonContainerActivity
import com.rallenia.obteto.routepath.RouteAction
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject
import utils.AppStateObservable

@RouteAction("show_off_page")
class OpenShowOffHandler : AOpenPageHandler() {
    override fun openPage(params: JSONObject, onResult: (Boolean, Any) -> Unit) {
        if (!userStatusHandler.handle(params, onResult)) return

        val previousPage = params.optString("previousPage", "")

        // A location_info passed by the caller wins. Otherwise the last known device location is
        // written as latitude, longitude and country_code. If no location is known, the string
        // stays empty.
        var locationStr = params.optJSONObject("location_info")?.toString() ?: ""
        if (locationStr.isEmpty()) {
            val location =
                BLocationManager.getLastKnowLocation(AppStateObservable.topActivity)
            val countryCode = location?.let {
                CountryCodeProvider(AppStateObservable.topActivity).getCountryCode(it)
            } ?: ""
            locationStr = location?.let {
                JSONObject().apply {
                    put("latitude", it.latitude)
                    put("longitude", it.longitude)
                    put("country_code", countryCode)
                }.toString()
            } ?: ""
        }

        val scene = bundleOf(
            "spaceId" to params.optString("spaceId"),
            "location_info" to locationStr,
            SOURCE_TYPE to params.optInt(SOURCE_TYPE, DEFAULT),
            "activityId" to params.optString("activityId"),
            "sceneName" to "ShowOffScene"
        )

        val map = mutableMapOf(
            "sceneName" to "ShowOffScene",
            "key_scene_create_params" to scene,
            "previousPage" to previousPage,
            "showOffParam" to params.toString(),
            SOURCE_TYPE to params.optString(SOURCE_TYPE),
            "activityId" to params.optString("activityId")
        )
        NavigatorManager.startActivity(
            UnityCommonContainerActivity::class.java,
            AppStateObservable.topActivity,
            map
        )
        onResult(true, "")
        // Tracking runs after the reply and tags the page with previousPage and the card with
        // show_off_card.
        LocalTrack.clickWidget { LocalTrack.Builder().addParams("page", previousPage).addParams("card", "show_off_card").build() }
    }


    companion object {
        const val SOURCE_TYPE = "sourceType"
        const val DEFAULT = 0
        const val SQUARE = 1
        const val CONTENT_STREAM = 2
        const val PERSONAL_PROFILE = 3

        val userStatusHandler = UserStatusHandler()
        private val permissionHandler = PermissionHandler()
        private val locationInfoHandler = LocationInfoHandler()

        // Chain order: user status, then permission, then location info
        init {
            userStatusHandler.setNext(permissionHandler).setNext(locationInfoHandler)
        }
    }
}
