/*
 * Describes one online filter as Gson maps it from snake_case JSON keys; every field may be null,
 * and sort is read from key "sort" with 0 as its default.
 */
package com.rallenia.obteto.common.material

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class OnlineFilterEntity(
    @SerializedName("filter_id") val id: String?,
    @SerializedName("filter_name") val name: String?,
    @SerializedName("filter_url") val zipUrl: String?,
    @SerializedName("filter_cover_url") val cover: String?,
    @SerializedName("hash_tag") val hashCode: String?,
    @SerializedName("makeup_id")val makeupId: String?,
    val sort:Int = 0
 ): Serializable
