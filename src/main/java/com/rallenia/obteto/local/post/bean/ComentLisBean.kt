/*
 * Holds one page of comments for a content item, with each field filled by Gson from its
 * @SerializedName key.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ComentLisBean(
    @SerializedName("comments")
    var comments: MutableList<CommentBean> = arrayListOf(),

    @SerializedName("content_id")
    var contentId: String,

    @SerializedName("last_id")
    var lastId: String = "",

    @SerializedName("total")
    var total: Int = 0,

    @SerializedName("bon_index_type")
    var bonIndexType: String = "",

    @SerializedName("bon_index_id")
    var bonIndexId: String = "",

    @SerializedName("bon_index_userid")
    var bonIndexUserId: String = ""
)
