/*
 * Holds one comment record read by Gson, with snake_case JSON keys mapped to properties; the reply
 * fields point to another comment and its author.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and field names through shrinking, so reflection-based Gson can still match
 * them.
 */
@Keep
data class IdeaDetailCommentBean(
    val comment:String,
    @SerializedName("comment_id") val commentId:String,
    @SerializedName("doc_author") val docAuthor:Int,
    @SerializedName("create_time") val createTime:String,
    @SerializedName("comment_user_id") val commentUserId:String,
    @SerializedName("comment_user_profile") val commentUserProfile:String,
    @SerializedName("comment_user_nickname") val commentUserNickname:String,
    @SerializedName("reply_comment_id")  val replyCommentId:String,
    @SerializedName("reply_user_id") val replyUserId:String,
    @SerializedName("reply_user_nickname") val replyUserNickname:String
)
