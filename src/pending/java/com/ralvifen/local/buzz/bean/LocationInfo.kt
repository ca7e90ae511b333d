/*
 * Holds coordinates and geocoded address parts as strings that default to empty, and picks the
 * most specific non-empty part for display.
 */
package com.ralvifen.local.buzz.bean

import androidx.annotation.Keep

@Keep
class LocationInfo(
    var lat: String = "",
    var lon: String = "",
    var geo_country: String = "",
    var geo_administrative_area: String = "",
    var geo_sub_administrative_area: String = "",
    var geo_locality: String = "",
    var geo_sub_locality: String = "",
    var geo_thoroughfare: String = "",
) {
    /**
     *  取当前最详细的 地址 名称
     *
     * */
    fun obtainAddress(): String {
        //道路 > 区域 > 城市 > 郡,县 > 省 > 国
        return geo_thoroughfare.ifEmpty {
            // Each ifEmpty falls back one level broader; e.g. an empty thoroughfare and
            // sub-locality with locality set returns locality, and all parts empty returns the
            // empty country.
            geo_sub_locality.ifEmpty {
                geo_locality.ifEmpty {
                    geo_sub_administrative_area.ifEmpty {
                        geo_administrative_area.ifEmpty {
                            geo_country
                        }
                    }
                }
            }
        }
    }
}
