/*
 * Holds a place as strings, with Gson mapping snake_case JSON keys onto the geo fields, and
 * reduces the address levels to one display address.
 */
package com.rallenia.obteto.local.buzz.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LocationInfo(
    var lat: String = "",
    var lon: String = "",
    @SerializedName("geo_country")
    var geoCountry: String = "",
    @SerializedName("geo_administrative_area")
    var geoAdministrativeArea: String = "",
    @SerializedName("geo_sub_administrative_area")
    var geoSubAdministrativeArea: String = "",
    @SerializedName("geo_locality")
    var geoLocality: String = "",
    @SerializedName("geo_sub_locality")
    var geoSubLocality: String = "",
    @SerializedName("geo_thoroughfare")
    var geoThoroughfare: String = "",
    var altitude: String = "",
    var x: String = "0",
    var y: String = "0",
    var z: String = "0",
    @SerializedName("country_code")
    var countryCode: String = ""
) {
    /**
     * Walks from street level up to country and returns the first non-empty value; e.g. empty
     * thoroughfare and sub-locality with locality set gives the locality, while all levels empty
     * give the empty geoCountry.
     */
    fun obtainAddress(): String {
        // 根据优先级读取位置
        return geoThoroughfare.ifEmpty {
            geoSubLocality.ifEmpty {
                geoLocality.ifEmpty {
                    geoSubAdministrativeArea.ifEmpty {
                        geoAdministrativeArea.ifEmpty {
                            geoCountry
                        }
                    }
                }
            }
        }
    }
}
