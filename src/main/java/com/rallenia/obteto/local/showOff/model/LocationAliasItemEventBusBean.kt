/*
 * Carries one location alias's coordinates, use count, names, avatar and ids as mutable fields
 * under Gson key names. Each field starts at zero or an empty string, so fields absent from parsed
 * JSON keep these defaults.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LocationAliasItemEventBusBean {
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lon")
    var lon = 0.0

    @SerializedName("use_count")
    var useCount = 0

    @SerializedName("alias_name")
    var aliasName = ""

    @SerializedName("osm_name")
    var osmName = ""

    @SerializedName("avatar")
    var avatar = ""

    @SerializedName("osm_id")
    var osmId = ""

    @SerializedName("alias_id")
    var aliasId = ""

    @SerializedName("osm_show_type")
    var osmShowType = ""
}
