/*
 * Wraps a POI's details together with its cover list for a single response.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapPoiInfoRequestBean(
    @SerializedName("poi_space_info") var poiSpaceInfo: MapPoiInfoBean? = null,
    @SerializedName("cover_list") var converList: ArrayList<PoiCoverBean> = arrayListOf()
) {

    /**
     * This field is not annotated and starts as an empty string.
     */
    var previousPage = ""
}
