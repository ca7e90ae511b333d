/*
 * Holds one page of comments on a content item, filled by Gson from JSON through the snake_case
 * keys in @SerializedName. @Keep stops code shrinking from removing or renaming the class and its
 * fields, so the name-based mapping still finds them.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ComentLisBean {
    @SerializedName("content_id")
    var contentId: String
    @SerializedName("last_id")
    var lastId: String
    @SerializedName("total")
    var total = 0
    @SerializedName("comments")
    var comments: List<CommentBean>
    @SerializedName("bon_index_type")
    var bonIndexType: String
    @SerializedName("bon_index_id")
    var bonIndexId: String
    @SerializedName("bon_index_userid")
    var bonIndexUserId: String

    /**
     * The parameters put comments first, unlike the field order, so positional callers must follow
     * this list. Gson does not call this constructor, so fields missing from the JSON stay unset
     * despite their non-null types.
     */
    constructor(comments: List<CommentBean>, contentId: String, lastId: String, total: Int, bonIndexType: String,bonIndexId : String,bonIndexUserId: String ) {
        this.contentId = contentId
        this.lastId = lastId
        this.total = total
        this.comments = comments
        this.bonIndexType = bonIndexType
        this.bonIndexId = bonIndexId
        this.bonIndexUserId = bonIndexUserId
    }

}
