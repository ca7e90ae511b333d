/*
 * Gson-mapped holder of Bon items and the server's last_id value.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class MapBonClusterBean(
    var items: List<MapBonItem>? = null,
    @SerializedName("last_id")
    var lastId: String? = null
)
