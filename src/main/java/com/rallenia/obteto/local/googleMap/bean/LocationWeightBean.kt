/*
 * Carries a coordinate and its weights as read by Gson, and turns it into a heatmap point or a
 * plain LatLng; equality rests on lat and lon alone.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.heatmaps.WeightedLatLng
import com.rallenia.obteto.common.utils.orDefault
import java.util.Objects

@Keep
class LocationWeightBean(
    var lon: Double? = null,
    var lat: Double? = null,
    @SerializedName("tip_key")
    var tipKey: String? = null,
    var weight: Double? = null,
    @SerializedName("weight_7")
    var weight7: Double? = null,
    var quadKey: String = "" // 坐标划分格子
) {
    /**
     * 生成热力点实例
     */
    fun convertToLatLng(): WeightedLatLng {
        // The heat intensity comes from weight7, not weight, with 1.0 passed to orDefault as the
        // fallback.
        return WeightedLatLng(LatLng(lat.orDefault(), lon.orDefault()), weight7.orDefault(1.0))
    }
    
    fun copy(): LocationWeightBean {
        return LocationWeightBean(
            this.lon,
            this.lat,
            this.tipKey,
            this.weight,
            this.weight7,
            this.quadKey
        )
    }
    
    override fun hashCode(): Int {
        return Objects.hash(lat.orDefault(), lon.orDefault())
    }
    
    /**
     * Weights, tipKey and quadKey are ignored, so beans at the same coordinates collapse to one
     * entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is LocationWeightBean && this.lat == other.lat && this.lon == other.lon)
    }
    
    fun toLatLng() = LatLng(lat.orDefault(), lon.orDefault())
}
