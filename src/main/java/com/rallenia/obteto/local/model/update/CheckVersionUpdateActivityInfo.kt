/*
 * Gson-mapped activity block of an update check, with the JSON keys is_show and h5_url renamed.
 */
package com.rallenia.obteto.local.model.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckVersionUpdateActivityInfo(
    @SerializedName("is_show") var isShow: Int,
    @SerializedName("h5_url") val activityUrl: String,
    val position: String,
    val priority: Int
)
