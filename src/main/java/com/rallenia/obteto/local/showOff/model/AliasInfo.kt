/*
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for missing keys.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AliasInfo(
    @SerializedName("alias_id") val aliasId: String = "",
    @SerializedName("is_del") val isDel: Int = 0
)
