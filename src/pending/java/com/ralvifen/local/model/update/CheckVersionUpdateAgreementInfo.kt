/*
 * Gson-parsed agreement entry with the same is_show, h5_url and priority keys as the activity
 * entry, plus a nullable version.
 */
package com.ralvifen.local.model.update

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckVersionUpdateAgreementInfo(
    @SerializedName("is_show")
    var isShow: Int,
    @SerializedName("h5_url")
    val h5Url: String,
    val version: String?,
    val priority: Int
)
