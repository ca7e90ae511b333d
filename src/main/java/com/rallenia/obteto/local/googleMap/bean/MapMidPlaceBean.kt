/*
 * Describes one place marker that Gson parses, and gives IMarker its id, position and layout type.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.android.gms.maps.model.LatLng
import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.googleMap.widget.IMarker

@Keep
class MapMidPlaceBean(
    @SerializedName("place_id")
    var placeId: String = "",
    @SerializedName("place_name")
    var placeName: String = "",
    @SerializedName("place_type")
    var placeType: String = "",
    @SerializedName("heat")
    var heat: Int = 0,
    @SerializedName("lon")
    var lon: Double = 0.0,
    @SerializedName("lat")
    var lat: Double = 0.0,
    @SerializedName("place_size")
    var placeSize: String = "",
    @SerializedName("zoom_level")
    var zoomLevel: Int = 0,
    @SerializedName("carousel_info")
    var carouselInfo: CarouselInfoBean? = null,
    @SerializedName("keywords_list")
    var keywordsList: ArrayList<KeywordPlaceBean> = arrayListOf(),
    @SerializedName("relation_id")
    var relationId: String = "",
    @SerializedName("place_emoji")
    var placeEmoji: String = ""
) : IMarker {

    override fun uniqueId(): String {
        return placeId
    }

    override fun getPosition(): LatLng {
        return LatLng(lat, lon)
    }

    override fun viewType(): Int {
        // Boolean.compareTo returns 1 when placeSize is "big" and 0 otherwise, and that number is
        // the view type.
        return isBigLayout().compareTo(false)
    }

    fun isBigLayout(): Boolean {
        return placeSize == "big"
    }

    // Two places are equal when their content hashes match
    override fun equals(other: Any?): Boolean {
        // Kotlin's hashCode on a null other returns 0.
        return hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        var keywordsHash = 0
        // Summing the keyword hashes makes the result independent of keyword order.
        for (kw in keywordsList) {
            keywordsHash += kw.hashCode()
        }
        // placeName, placeType, heat, placeSize, zoomLevel and relationId are left out, so places
        // that differ only in those fields hash and compare the same.
        return "$placeId$lon$lat$carouselInfo$keywordsHash$placeEmoji".hashCode()
    }
}
