/*
 * Gson holder for one heat-map cell; radius uses its own name as the JSON key, and heatMapList
 * defaults to empty.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class HeatMapBean(
    var radius: Int = 0,
    @SerializedName("quadkey")
    var quadKey: String? = null,
    @SerializedName("heat_map")
    var heatMapList: ArrayList<LocationWeightBean> = arrayListOf()
)
