/*
 * Carries one bottle's detail view from JSON: id, author and profile, optional image and text,
 * creation time and a list of comment blocks.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BottleDetailsBean {

    @SerializedName("bottle_id")
    var bottleId: String = ""

    @SerializedName("userid")
    var userId: String = ""

    @SerializedName("user_profile")
    var userProfile: String = ""

    @SerializedName("content_image")
    var contentImage: String? = ""

    @SerializedName("content_text")
    var contentText: String? = ""

    @SerializedName("create_at")
    var createAt: String = ""

    /**
     * Stays null if the key is missing.
     */
    @SerializedName("comment_list")
    var commentList: ArrayList<BottleCommentBean>? = null
}
