/*
 * Wraps the POI pins read from the JSON key list, defaulting to an empty list.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapPoiPinList(
    @SerializedName("list") var poiSpaceList: List<MapPoiPinBean> = listOf()
)
