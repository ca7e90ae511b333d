/*
 * Gson model of a content payload. Target views read contentType, contentImg and contentText, and
 * CommentAdapter reads commentText.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ContentInfo(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("content_img") val contentImg: String,
    @SerializedName("content_text") val contentText: String,
    @SerializedName("comment_text") val commentText: String,
    @SerializedName("thumbup_text") val thumbupText: String,
    @SerializedName("target_nickname") val targetNickname: String
) : CommonInfo()
