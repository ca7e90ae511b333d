/*
 * Holds one comment record whose JSON keys are mapped to properties through Gson's SerializedName,
 * with defaults filling any key that is missing. Small helpers turn integer flag fields into
 * booleans, and itemType lets the record act as a multi-item list entity with one of two types
 * chosen from commentType.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming these properties, which the reflective
 * SerializedName mapping depends on.
 */
@Keep
data class CommentBean(
    @SerializedName("comment_id")
    var commentId: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("content_id")
    var contentId: String? = null,
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("profile")
    var profile: String? = null,
    @SerializedName("reply_comment_id")
    var replyCommentId: String? = null,
    @SerializedName("reply_nickname")
    var replyNickname: String? = null,
    @SerializedName("reply_userid")
    var replyUserid: String? = null,
    @SerializedName("userid")
    var userid: String? = null,
    @SerializedName("bon_index_type")
    var bonIndexType: String? = null,
    @SerializedName("bon_index_id")
    var bonIndexId: String? = null,
    @SerializedName("bon_index_userid")
    var bonIndexUserId: String? = null,
    @SerializedName("comment_type")
    var commentType: Int? = null,
    @SerializedName("comment_content")
    var commentContent: String? = null,
    @SerializedName("content_userid")
    var contentUserId: String? = null,
    @SerializedName("content_biz_type")
    var contentBizType: String? = null,
    @SerializedName("vip_type")
    var vipType: Int = -1,
    @SerializedName("user_type")
    var userType: Int = 0,
    @SerializedName("is_bff")
    var isBff: Int = 0,
    @SerializedName("online_status")
    var onlineStatus: Int = 0,
    @SerializedName("master_comment_id")
    var masterCommentId: String = "",
    @SerializedName("like_num")
    var likeNum: Int = 0,
    @SerializedName("like_flag")
    var likeFlag: Boolean = false,
    @SerializedName("author_like_flag")
    var authorLikeFlag: Boolean = false) : MultiItemEntity {

    // user type 8 marks an AI bot account
    fun isAiBot(): Boolean = this.userType == 8

    // user type 9 marks an official account
    fun isOfficer(): Boolean = this.userType == 9

    // True only when isBff is exactly 1, so the default 0 and any other value read as false.
    fun isBffEnabled(): Boolean = this.isBff == 1

    // vipType defaults to -1 when absent, so only an explicit 1 counts as VIP.
    fun isVip(): Boolean = this.vipType == 1

    companion object {
        const val COMMENT_TYPE = 0
        const val IMAGE_COMMENT_TYPE = 2
    }
    // A commentType of 2 gives 2; null, 0, 1 or any other value falls back to COMMENT_TYPE, 0.
    override val itemType: Int
        get() = if (commentType == IMAGE_COMMENT_TYPE) IMAGE_COMMENT_TYPE else COMMENT_TYPE
}
