/*
 * Holds one page of feed cards from JSON along with last_id and timestamp strings, both defaulting
 * to empty.
 */
package com.rallenia.obteto.local.contentStream.bean

import com.google.gson.annotations.SerializedName

class ContentStreamList(
    @SerializedName("last_id") var lastId: String = "",
    @SerializedName("timestamp") var timestamp: String = "",
    @SerializedName("stream") val stream: ArrayList<ContentStreamBean> = ArrayList()
) {
    var recyclerScrollPosition: Int = 0
}
