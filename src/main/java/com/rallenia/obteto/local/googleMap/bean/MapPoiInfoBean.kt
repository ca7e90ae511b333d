/*
 * Holds the detail payload for a single POI as parsed by Gson. Every parameter has a default, so
 * Kotlin generates a no-argument constructor, and any key missing from the JSON keeps its default
 * value.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
 class MapPoiInfoBean(
     @SerializedName("poi_space_id") var poiSpaceId: String = "",
     @SerializedName("title") var title: String = "",
     @SerializedName("space_type") var spaceType: Int = -1,
     @SerializedName("topic") var topic: String = "",
     @SerializedName("lon") var lon: Double = 0.0,
     @SerializedName("lat") var lat: Double = 0.0,
     @SerializedName("visitors_num") var visitorsNum: Int = 0,
     @SerializedName("album_cover") var albumCover: String = "",
     @SerializedName("describe") var describe: String = "",
     @SerializedName("is_place") var isPlace: Boolean = false,
     @SerializedName("is_creator") var isCreator: Boolean = false,
     @SerializedName("is_pinned") var isPinned: Boolean = false,
     @SerializedName("event") var event: ArrayList<EventBean> = arrayListOf(),
     @SerializedName("bon_image") var bonImage: String = "",
     @SerializedName("is_visible") var isVisible: Int = 0,
     @SerializedName("post_list") var postList: ArrayList<PoiPostBean> = arrayListOf(),
     @SerializedName("active_user_list") var activeUserList: ArrayList<PoiActiveUserBean> = arrayListOf()
    ) {

    /**
     * This flag is not annotated and starts as false.
     */
    var playCreateAnimation = false
}
