/*
 * Gson target for the activity_clusters list, left null when the key is absent.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapAssetCombineListBean(
    @SerializedName("activity_clusters")
    var activityClusters : List<ActivityCluster>? = null,
)
