/*
 * Gson-mapped user record whose annotations bind snake_case JSON keys to nullable nickname,
 * profile and user-id fields.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class InteractiveUserInfo (

    @SerializedName("nick_name")
    var nickName: String? = null,

    @SerializedName("profile")
    var profile: String? = null,

    @SerializedName("user_id")
    var userId: String? = null
)
