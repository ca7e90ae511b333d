/*
 * Holds one POI space pin as Gson reads it from JSON, each property bound by @SerializedName to
 * its server key.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so keys missing from the JSON leave -1 for status and type, zero
 * for numbers and empty text; album_cover also accepts the key image.
 */
@Keep
class MapPoiPinBean(
    @SerializedName("poi_space_id") var poiSpaceId: String = "",
    @SerializedName("space_status") var spaceState: Int = -1,
    @SerializedName("title") var title: String = "",
    @SerializedName("space_type") var spaceType: Int = -1,
    @SerializedName("topic") var topic: String = "",
    @SerializedName("lon") var lon: Double = 0.0,
    @SerializedName("lat") var lat: Double = 0.0,
    @SerializedName("visitors_num") var visitorsNum: Int = 0,
    @SerializedName(value = "album_cover", alternate = ["image"]) var albumCover: String = "",
    @SerializedName("describe") var describe: String = "",
    @SerializedName("showoff_num") var showoffNum: Int = 0,
    @SerializedName("is_creator") var isCreator: Boolean = false,

    @SerializedName("bon_image") var bonImage: String = "",

    @SerializedName("create_at") var createAt: Long = 0
)
