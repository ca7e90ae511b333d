/*
 * Carries one weighted map point read by Gson and turns it into a LatLng or a WeightedLatLng for
 * the Maps heatmap library. Points are equal by latitude and longitude alone, so sets and maps
 * keep one entry per coordinate.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.ralvifen.common.utils.orDefault
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.heatmaps.WeightedLatLng
import java.util.Objects

@Keep
class LocationWeightBean(
    var lon : Double? = null,
    var lat : Double? = null,
    @SerializedName(value = "tip_key")
    var tipKey: String? = null,
    var weight: Double? = null,
    @SerializedName(value = "weight_7")
    var weight7 : Double? = null,
    var quadKey : String = ""
) {
    /**
     * The heat weight comes from weight7, not weight, and falls back to 1.0 when weight7 is null.
     */
    fun convertToLatLng(): WeightedLatLng {
        return WeightedLatLng(
            LatLng(lat.orDefault(), lon.orDefault()),
            weight7.orDefault(1.0)
        )
    }

    fun copy(): LocationWeightBean {
        return LocationWeightBean(
            lon = lon,
            lat = lat,
            tipKey = tipKey,
            weight = weight,
            weight7 = weight7,
            quadKey = quadKey
        )
    }

    // Equality and hash depend only on the coordinates
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val that = other as? LocationWeightBean ?: return false
        return lat == that.lat && lon == that.lon
    }

    /**
     * Matches equals, so equal coordinates give equal hashes.
     */
    override fun hashCode(): Int = Objects.hash(lat.orDefault(), lon.orDefault())

    fun toLatLng(): LatLng = LatLng(lat.orDefault(), lon.orDefault())
}
