/*
 * Describes a bottle as parsed from JSON, with ids, optional image and text, creation time, a new
 * flag, avatar strings and a master comment id.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BottleInfoBean {

    @SerializedName("bottle_id")
    var bottleId: String = ""

    @SerializedName("userid")
    var userId: String = ""

    @SerializedName("content_image")
    var contentImage: String? = ""

    @SerializedName("content_text")
    var contentText: String? = ""

    @SerializedName("create_at")
    var createAt: String = ""

    @SerializedName("is_new")
    var isNew: Boolean = false

    /**
     * Null when the key is absent.
     */
    @SerializedName("user_avatars")
    var userAvatars: ArrayList<String>? = null

    @SerializedName("master_comment_id")
    var masterCommentId: String = ""
}
