/*
 * Holds one comment's content as Gson reads it: each property is bound to its JSON key by
 * SerializedName and defaults to null, so a key that is absent leaves its property null.
 */
package com.rallenia.obteto.local.post.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these members, since Gson finds them by
 * reflection.
 */
@Keep
data class CommentContentBean(
    @SerializedName("text")
    var text: String? = null,

    @SerializedName("bon_index_userid")
    var bonIndexUserid:String? = null,

    @SerializedName("bon_image_url")
    var bonImageUrl: String? = null,

    @SerializedName("avatar_url")
    var avatarUrl: String? = null,

    @SerializedName("bon_index_type")
    var bonIndexType: String? = null,

    @SerializedName("bon_index_id")
    var bonIndexId: String? = null,

    @SerializedName("content_type")
    var contentType: String? = null, // 内容类型

    @SerializedName("view_status")
    var viewStatus: Int? = null,

    @SerializedName("toast_key")
    var toastKey:String? = null,
)
