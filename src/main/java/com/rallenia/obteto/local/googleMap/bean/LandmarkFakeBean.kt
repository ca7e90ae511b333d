/*
 * Holds a landmark's fields without its seat list. LandmarkDetailBean.mySuperBon parses its own
 * JSON into this class, so each seat carries a copy of its landmark that has no seats.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.gson.annotations.SerializedName

class LandmarkFakeBean(
    @SerializedName(value = "badge_url")
    var badgeUrl: String? = null,

    @SerializedName(value = "icon_url")
    var iconUrl: String? = null,

    @SerializedName(value = "landmark_id")
    var landmarkId: String? = null,

    @SerializedName(value = "lat")
    var lat: Double? = null,

    @SerializedName(value = "lon")
    var lon: Double? = null,

    @SerializedName(value = "name_key")
    var nameKey: String? = null,

    @SerializedName(value = "type")
    var type: String? = null,
)
