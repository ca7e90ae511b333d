/*
 * Gson-read wrapper that maps the activities array to ActivityCluster items.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MapAssetNormalListBean(
    @SerializedName("activities") var activities: List<ActivityCluster>? = null
)
