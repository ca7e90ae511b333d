/*
 * Wraps the JSON "list" array of MeetItemBean; missing stays null.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MeetListBean(
    @SerializedName("list")
    val list: List<MeetItemBean>? = null,
)
