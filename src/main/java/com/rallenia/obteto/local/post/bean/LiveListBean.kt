/*
 * Carries one page of likes for a content item, read from JSON with Gson, together with a last_id
 * paging cursor, a total count and the my_like and like_cancel flags.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from the SerializedName values, not the Kotlin property names.
 */
@Keep
data class LiveListBean(
    @SerializedName("content_id")
    var contentId: String,
    @SerializedName("last_id")
    var lastId: String = "",
    @SerializedName("likes")
    var likes: MutableList<LiveBean> = ArrayList(),
    @SerializedName("my_like")
    var myLike: Boolean = false,
    @SerializedName("total")
    var total: Int = 0,
    @SerializedName("bon_index_type")
    var bonIndexType: String = "",
    @SerializedName("bon_index_id")
    var bonIndexId: String = "",
    @SerializedName("bon_index_userid")
    var bonIndexUserId: String = "",
    @SerializedName("like_cancel")
    var likeCancel: Boolean = false

)
