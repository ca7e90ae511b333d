/*
 * Holds a list of mid places parsed by Gson, with its screen settings and location config.
 */
package com.rallenia.obteto.local.googleMap.bean

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapMidPlaceList(
    var dataType: String = "",
    @SerializedName("screen_value")
    var screenValue: String = "",
    @SerializedName("screen_type")
    var screenType: Int = 0,
    @SerializedName("place_list")
    var placeList: ArrayList<MapMidPlaceBean> = arrayListOf(),
    @SerializedName("config_location")
    var configLocation: ConfigLocation? = null,
) {
    /**
     * Sits outside the constructor, so callers set it after creation.
     */
    var requestParams: HashMap<String, Any> = hashMapOf()
}
