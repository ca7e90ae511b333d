/*
 * Gson target whose activities key holds ActivityCluster items, null when absent.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapAssetNormalListBean(
    @SerializedName("activities")
    var activities : List<ActivityCluster>? = null,
)
