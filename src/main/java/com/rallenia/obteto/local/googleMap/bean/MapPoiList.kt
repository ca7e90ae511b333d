/*
 * Holds the POI list and its space configuration from one response.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapPoiList(
    @SerializedName("poi_space_list") var poiSpaceList: List<MapPoiBean> = listOf(),
    @SerializedName("poi_space_config") var poiSpaceConfig: PoiSpaceConfig = PoiSpaceConfig()
)
