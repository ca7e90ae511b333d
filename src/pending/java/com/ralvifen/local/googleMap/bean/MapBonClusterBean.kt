/*
 * Holds a list of MapBonItem entries and a last_id string mapped by Gson.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapBonClusterBean(
    var items: List<MapBonItem>? = null,
    @SerializedName("last_id")
    var lastId: String? = null
)
