/*
 * Holds one Gson-parsed page of a content stream: a next_id string, two integer flags and the list
 * of stream records, with every field nullable and null when its key is missing.
 */
package com.ralvifen.local.post.bean


import com.rallenia.obteto.local.post.bean.ContentStreamItemBean
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps R8 from stripping or renaming the class, since Gson maps JSON keys onto these fields by
 * reflection.
 */
@Keep
data class ContentStreamBean(
        @SerializedName("next_id")
        val nextId: String? = null,
        @SerializedName("is_map_show")
        val isMapShow: Int? = null,
        @SerializedName("is_have_bon")
        val isHaveBon: Int? = null,
        @SerializedName("records")
        val records: List<ContentStreamItemBean>? = null
)
