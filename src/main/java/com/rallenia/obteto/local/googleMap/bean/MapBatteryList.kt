package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 描述: 电池列表
 */
@Keep
class MapBatteryList(
    @SerializedName("energy_cells")
    var list: MutableList<MapBatteryBean>? = null
)
