/*
 * Holds one relation application record parsed by Gson, and properties without SerializedName,
 * such as nickname or status, are matched by their own names.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars that default to null, so absent keys stay null.
 */
@Keep
data class RelationApplyBean(
    @SerializedName("apply_reason")
    var applyReason: String? = null,

    @SerializedName("apply_userid")
    var applyUserid: String? = null,

    @SerializedName("from_key")
    var fromKey: String? = null,

    var from: String? = null,

    @SerializedName("is_follow")
    var isFollow: Int? = null,

    @SerializedName("is_followed")
    var isFollowed: Int? = null,

    @SerializedName("is_private")
    var isPrivate: Int? = null,

    var nickname: String? = null,

    var notename: String? = null,

    var profile: String? = null,

    var status: Int? = null,

    @SerializedName("update_at")
    var updateAt: Int? = null,

    var userid: String? = null
)
