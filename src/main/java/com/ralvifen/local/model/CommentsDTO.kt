/*
 * Holds one comment parsed from JSON, with its commenter, reply target, time and text, plus three
 * fields that have no @SerializedName tag.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CommentsDTO {

    @SerializedName("comment_id")
    var commentId: String = ""

    @SerializedName("comment_user_id")
    var commentUserId: String = ""

    /**
     * An Int, not a Boolean, so an absent key leaves it at 0.
     */
    @SerializedName("doc_author")
    var docAuthor: Int = 0

    @SerializedName("comment_user_profile")
    var commentUserProfile: String = ""

    @SerializedName("comment_user_nickname")
    var commentUserNickname: String = ""

    @SerializedName("create_time")
    var createTime: String = ""

    @SerializedName("reply_comment_id")
    var replyCommentId: String = ""

    @SerializedName("reply_user_id")
    var replyUserId: String = ""

    @SerializedName("reply_user_nickname")
    var replyUserNickname: String = ""
    var comment: String = ""


    var isTextMore: Boolean = false
    var commentLines: Int = 0

    var itemPosition: Int = 0
}
