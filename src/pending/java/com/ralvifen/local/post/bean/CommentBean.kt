/*
 * Models one comment or reply as a Gson-mapped data class. Every field is nullable and defaults to
 * null, so absent JSON keys leave null rather than failing. By implementing MultiItemEntity, each
 * row in a multi-type adapter reports its view type through getItemType, which picks the layout
 * for that comment.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

@Keep
data class CommentBean(
        @SerializedName("comment_id")
        var commentId: String? = null,
        @SerializedName("content")
        var content: String?= null,
        @SerializedName("content_id")
        var contentId: String? = null,
        @SerializedName("create_time")
        var createTime: String?= null,
        @SerializedName("nickname")
        var nickname: String?= null,
        @SerializedName("profile")
        var profile: String? = null,
        @SerializedName("reply_comment_id")
        var replyCommentId: String? = null,
        @SerializedName("reply_nickname")
        var replyNickname: String?= null,
        @SerializedName("reply_userid")
        var replyUserid: String? = null,
        @SerializedName("userid")
        var userid: String? = null,
        @SerializedName("bon_index_type")
        var bonIndexType: String?= null,
        @SerializedName("bon_index_id")
        var bonIndexId: String? = null,
        @SerializedName("bon_index_userid")
        var bonIndexUserId: String? = null,
        @SerializedName("comment_type")
        var commentType: Int? = null,
        @SerializedName("comment_content")
        var commentContent: String? = null
) : MultiItemEntity {
    /**
     * These are the only two view types getItemType can return, whatever commentType holds.
     */
    companion object {
        const val COMMENT_TYPE = 0
        const val IMAGE_COMMENT_TYPE = 2
    }

    override fun getItemType(): Int {
        // Only commentType 2 yields IMAGE_COMMENT_TYPE. Any other value falls back to COMMENT_TYPE
        // 0, so null, 1 or 5 all map to 0 and unknown types render as plain comments.
        return if (commentType == null || commentType != IMAGE_COMMENT_TYPE)  COMMENT_TYPE else IMAGE_COMMENT_TYPE
    }
}
