/*
 * Gson-parsed activity entry: JSON keys is_show and h5_url fill isShow and activityUrl, while
 * position and priority match by name.
 */
package com.ralvifen.local.model.update

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckVersionUpdateActivityInfo(
    @SerializedName("is_show")
    var isShow: Int,
    @SerializedName("h5_url")
    val activityUrl: String,
    val position: String,
    val priority: Int
)
