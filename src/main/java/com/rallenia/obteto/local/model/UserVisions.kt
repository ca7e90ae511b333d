/*
 * Holds a url and type string pair mapped by Gson, each defaulting to an empty string.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserVisions(
    // 链接
    @SerializedName("url")
    val url: String = "",
    // 类型
    @SerializedName("type")
    val type: String = ""
)
