/*
 * Holds one page of content records together with next_id, two page flags and a badge count. Gson
 * maps these from the server JSON, and missing fields keep their defaults.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class ContentListBean(
    @SerializedName("next_id")
    val nextId: String = "",
    @SerializedName("is_map_show")
    val isMapShow: Boolean = false,
    @SerializedName("is_have_bon")
    val isHaveBon: Boolean = false,
    @SerializedName("badge_count")
    val badgeCount: Int= 0,
    @SerializedName("records")
    val records: ArrayList<ContentItemBean> = arrayListOf()
)
