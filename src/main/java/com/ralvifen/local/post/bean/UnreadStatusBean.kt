/*
 * Gson model that maps the JSON key read onto a nullable unread flag, kept by @Keep from
 * shrinking.
 */
package com.ralvifen.local.post.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UnreadStatusBean(
    @SerializedName("read")
    val hasUnread: Boolean? = null,
)
