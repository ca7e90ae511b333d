/*
 * Wraps an optional records list of plain strings parsed from JSON.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MoodListBean(
   @SerializedName("records") val records: List<String>? = null,
)
