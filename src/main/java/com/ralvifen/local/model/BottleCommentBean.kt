/*
 * Maps a bottle's comment block from JSON keys onto fields: an unread flag and a list of entries,
 * each with author details, text and the ids that tie it to a replied comment and a master
 * comment.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BottleCommentBean {

    @SerializedName("unread")
    var unread: Boolean = false

    /**
     * Null, not empty, when the payload lacks this key.
     */
    @SerializedName("doc_list")
    var docList: ArrayList<CommentInfoBean>? = null


    class CommentInfoBean {

        @SerializedName("userid")
        var userId: String = ""

        @SerializedName("nickname")
        var nickname: String = ""

        @SerializedName("profile")
        var profile: String = ""

        @SerializedName("content")
        var content: String = ""

        @SerializedName("comment_id")
        var commentId: String = ""

        @SerializedName("reply_comment_id")
        var replyCommentId: String = ""

        @SerializedName("master_comment_id")
        var masterCommentId: String = ""
    }
}
