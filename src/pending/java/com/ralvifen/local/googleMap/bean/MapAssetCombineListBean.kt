/*
 * Gson-read wrapper for the activity_clusters array of a map asset response.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapAssetCombineListBean(
    @SerializedName("activity_clusters") var activityClusters: List<ActivityCluster>? = null
)
