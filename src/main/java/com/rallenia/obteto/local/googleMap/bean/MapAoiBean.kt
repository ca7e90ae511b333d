/*
 * Describes an area of interest read from JSON, where lon and lat also accept the ar_longitude and
 * ar_latitude keys, and shows it on the map as an IMarker.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.widget.IMarker

class MapAoiBean(
    @SerializedName("aoi_title")
    var aoiTitle: String = "",
    @SerializedName("showoff_num")
    var showoffNum: Int = 0,
    @SerializedName("heat_flag")
    var heatFlag: String = "",
    @SerializedName("showoff_flag")
    var showoffFlag : MapShowOffFlag? = null,
    @SerializedName("lon", alternate = ["ar_longitude"])
    var lon: Double = 0.0,
    @SerializedName("lat", alternate = ["ar_latitude"])
    var lat: Double = 0.0,
    @SerializedName("uniquely_id")
    var uniquelyId : String = "",
    @SerializedName("zoomLevel")
    var zoomLevel : Int = 0,
    ) : IMarker {
    
    override fun uniqueId(): String {
        return uniquelyId
    }
    
    override fun hashCode(): Int {
        return uniquelyId.hashCode()
    }
    
    /**
     * Equality and hashCode both use uniquelyId only, so all beans left with the default id count
     * as the same marker.
     */
    override fun equals(other: Any?): Boolean {
        return uniquelyId == (other as? MapAoiBean)?.uniquelyId
    }
    
    /**
     * LatLng takes latitude first, the reverse of the field order.
     */
    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }
    
    override fun toString(): String {
        return "AOI: $aoiTitle（$showoffNum）"
    }
}
