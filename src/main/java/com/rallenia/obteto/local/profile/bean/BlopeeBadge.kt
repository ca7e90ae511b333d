/*
 * Gson-mapped badge with an image, an integer flag and a rarity string.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlopeeBadge(
    @SerializedName("image")
    val image: String,
    @SerializedName("flag")
    val flag: Int,
    @SerializedName("rarity")
    val rarity: String,
)
