/*
 * Gson maps one JSON response onto this holder: a mutable list of LiveBean entries plus string
 * ids, a boolean flag and a total count, each read from the key named beside it.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LiveListBean constructor(
    @field:SerializedName("content_id")
    var contentId: String,
    @field:SerializedName("last_id")
    var lastId: String,
    @field:SerializedName("likes")
    var likes: MutableList<LiveBean>,
    @field:SerializedName("my_like")
    var myLike: Boolean,
    @field:SerializedName("total")
    var total: Int,
    @field:SerializedName("bon_index_type")
    var bonIndexType: String,
    @field:SerializedName("bon_index_id")
    var bonIndexId: String,
    @field:SerializedName("bon_index_userid")
    var bonIndexUserId: String
)
