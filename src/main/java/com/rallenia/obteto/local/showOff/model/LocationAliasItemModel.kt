/*
 * Describes one selectable location alias parsed by Gson and derives display values from it. The
 * distance getter measures from the last known device location to position with SphericalUtil and
 * caches the formatted text in distanceValue, so later reads skip the measurement. The name and
 * kind getters choose between fields by a fixed precedence and by aliasType.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.SphericalUtil
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import utils.AppStateObservable

@Keep
class LocationAliasItemModel {
    @SerializedName("alias_type")
    var aliasType = 0

    @SerializedName("lat")
    var lat: Double = 0.0
        get() = if (field.isNaN()) 0.0 else field

    @SerializedName("lon")
    var lon: Double = 0.0
        get() = if (field.isNaN()) 0.0 else field

    @SerializedName("use_count")
    var useCount = 0

    @SerializedName("activity_id")
    var activityId = ""

    @SerializedName("alias_name")
    var aliasName = ""

    @SerializedName("osm_name")
    var osmName = ""

    @SerializedName("avatar")
    var avatar = ""

    @SerializedName("osm_id")
    var osmId = ""

    @SerializedName("alias_id")
    var aliasId = ""

    @SerializedName("country_code")
    var countryCode = ""

    @SerializedName("user_input_name")
    var userInputName = ""

    @SerializedName("osm_show_type")
    var osmShowType = ""

    @SerializedName("osm_show_distance")
    var osmShowDistance = true

    /**
     * Cached distance text, filled on first read of [distance].
     */
    var distanceValue = ""

    var type: Int = 1

    fun fetchAliasId(): String {
        // An aliasType of 0 uses aliasId; any other value returns activityId.
        return if (aliasType == 0) aliasId else activityId
    }

    private val currentLocation: LatLng
        get() {
            val location = BLocationManager.getLastKnowLocation(AppStateObservable.topActivity)
            // When no last location is returned, each coordinate comes from orDefault applied to
            // null.
            return LatLng(location?.latitude.orDefault(), location?.longitude.orDefault())
        }

    val distance: String
        get() {
            // Once set, the text stays fixed even if the device moves; clearing distanceValue
            // forces a new measurement.
            if (distanceValue.isNotEmpty()) return distanceValue
            val distance = SphericalUtil.computeDistanceBetween(currentLocation, position)
            val data: String
            val format: String
            // Example: 2345 m gives "2.3km" with a locale-dependent decimal sign, 57.8 m gives "<
            // 57m", and 350.6 m gives " 350m" with a leading space.
            when {
                distance >= 1000 -> {
                    data = String.format("%.1f", distance / 1000)
                    format = "%skm"
                }
                distance < 100 -> {
                    data = distance.toInt().toString()
                    format = "< %sm"
                }
                else -> {
                    data = distance.toInt().toString()
                    format = " %sm"
                }
            }
            return String.format(format, data).also {
                distanceValue = it
            }
        }

    val position: LatLng
        get() = LatLng(lat.orDefault(), lon.orDefault())

    val selectLocationName: String
        get() = when {
            // Precedence is userInputName, then aliasName, then osmName; the literal text "null"
            // counts as missing.
            userInputName.isNotEmpty() && userInputName != "null" -> userInputName
            aliasName.isNotEmpty() && aliasName != "null" -> aliasName
            osmName.isNotEmpty() && osmName != "null" -> osmName
            else -> ""
        }

    val isActivity: Boolean
        get() = aliasType == 2

    val isNormal: Boolean
        get() = aliasType != 2

}
