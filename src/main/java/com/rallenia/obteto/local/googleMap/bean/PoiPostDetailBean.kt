/*
 * Extends PoiPostBean with the poi_space_id, poi_space_title and poi_space_cover keys, so one Gson
 * parse fills the post fields and these three.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The superclass is built with all of its defaults, so the post fields come only from Gson or from
 * later assignment, never from this constructor.
 */
@Keep
class PoiPostDetailBean(
    poiSpaceId: String = "",
    poiSpaceTitle: String = "",
    poiSpaceCover: String = ""
) : PoiPostBean(), Serializable {
    @SerializedName("poi_space_id")
    var poiSpaceId: String = poiSpaceId
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("poi_space_title")
    var poiSpaceTitle: String = poiSpaceTitle
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("poi_space_cover")
    var poiSpaceCover: String = poiSpaceCover
        get() = field
        set(value) {
            field = value
        }
}
