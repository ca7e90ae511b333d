/*
 * Heat-map payload with a quadkey and weighted locations; radius has no SerializedName, so Gson
 * matches its field name.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class HeatMapBean(
    var radius: Int = 0,
    @SerializedName("quadkey")
    var quadKey: String? = null,
    @SerializedName("heat_map")
    var heatMapList: ArrayList<LocationWeightBean> = ArrayList()
)
