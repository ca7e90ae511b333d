/*
 * Holds a settings record that Gson reads from the enable_change_point, lon, lat and level keys.
 * All four properties are mutable.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PoiSpaceConfig(
    enableChangePoint: Boolean = false,
    lon: Double = 0.0,
    lat: Double = 0.0,
    level: Int = 0
) {
    /**
     * Defaults to false, so a payload without this key leaves the flag off, because Gson starts
     * from the all-default constructor.
     */
    @SerializedName("enable_change_point")
    var enableChangePoint: Boolean = enableChangePoint
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("lon")
    var lon: Double = lon
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("lat")
    var lat: Double = lat
        get() = field
        set(value) {
            field = value
        }

    @SerializedName("level")
    var level: Int = level
        get() = field
        set(value) {
            field = value
        }
}
