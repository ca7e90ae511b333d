/*
 * Gson-mapped wrapper whose string records list stays null when JSON omits it.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MoodListBean(
    @SerializedName("records")
    val records: MutableList<String>? = null
)
