/*
 * Gson-mapped user agreement block of an update check; only version is declared nullable.
 */
package com.rallenia.obteto.local.model.update

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckVersionUpdateAgreementInfo(
    @SerializedName("is_show") var isShow: Int,
    @SerializedName("h5_url") val h5Url: String,
    val version: String?,
    val priority: Int
)
