package com.rallenia.obteto.local.googleMap.bean

import com.google.gson.annotations.SerializedName

/**
 * 地图列表的bean
 */
class MapBuzzList(
    @SerializedName("buzzs") var list: List<MapBuzzBean>? = null
)
