/*
 * Represents one map point of interest as parsed by Gson from JSON, and also serves as a map
 * marker through IMarker. The lat and lon fields give the marker's position. The focus and visible
 * flags together decide whether the marker is shown. Equality and hashing both use the same string
 * joined from poiSpaceId, lon and lat, so two beans with the same id and coordinates count as one
 * item in sets and maps.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.widget.IMarker
import org.json.JSONArray
import org.json.JSONObject

@Keep
class MapPoiBean(
    @SerializedName("poi_space_id") var poiSpaceId: String = "",
    @SerializedName("is_place") var isPlace: Boolean = false,
    @SerializedName("title") var title: String = "",
    @SerializedName("space_type") var spaceType: Int = -1,
    @SerializedName("visitors_num") var visitorsNum: Int = 0,
    @SerializedName(value = "lon", alternate = ["ar_longitude"]) var lon: Double = 0.0,
    @SerializedName(value = "lat", alternate = ["ar_latitude"]) var lat: Double = 0.0,
    @SerializedName("is_creator") var isCreator: Boolean = false,
    @SerializedName("is_pinned") var isPinned: Boolean = false,
    @SerializedName("showoff_num") var showoffNum: Int = 0,
    @SerializedName("showoff_flag") var showoffFlag: MapShowOffFlag? = null,
    @SerializedName("heat_flag") var heatFlag: String = "",
    @SerializedName("uniquely_id") var uniquelyId: String = "",
    @SerializedName("user_info") var poiUserInfos: JSONArray? = null,
    @SerializedName("show_off_list") var showOffList: JSONArray? = null,
    @SerializedName("all_furniture_infos") var allFurnitureInfos: JSONArray? = null,
    @SerializedName("container") var container: JSONObject? = null,
    @SerializedName("container_image") var containerImage: String = "",
    @SerializedName("event") var event: ArrayList<EventBean> = arrayListOf()
) : IMarker {

    /**
     * This is runtime state with no SerializedName annotation, and it starts as false for every
     * parsed bean.
     */
    var focus = false

    var visible = true

    override fun getPosition(): LatLng {
        // LatLng takes latitude first, so lat has to come before lon here.
        return LatLng(lat, lon)
    }

    override fun isFocus(): Boolean {
        return focus
    }

    override fun isVisible(): Boolean {
        // A focused marker always reports itself as hidden, whatever visible holds: focus=true
        // with visible=true returns false.
        return !focus && visible
    }

    override fun uniqueId(): String {
        return uniquelyId
    }

    override fun toString(): String {
        return "POI: $title"
    }

    override fun hashCode(): Int {
        // The Double values turn into text before hashing, so poiSpaceId "a" with lon 1.5 and lat
        // 2.0 hashes the string "a1.52.0". This has to stay the same as the string compared in
        // equals.
        return (poiSpaceId + lon + lat).hashCode()
    }

    /**
     * Equality compares the same joined string as hashCode, against MapPoiBean only.
     */
    override fun equals(other: Any?): Boolean {
        return other is MapPoiBean && poiSpaceId + lon + lat == other.poiSpaceId + other.lon + other.lat
    }
}
