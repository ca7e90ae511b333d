/*
 * Gson-mapped location with longitude, latitude and an integer level, each defaulting to zero.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ConfigLocation(
    @SerializedName("lon")
    var lon: Double = 0.0,
    @SerializedName("lat")
    var lat: Double = 0.0,
    @SerializedName("level")
    var level: Int = 0,
)
