/*
 * Author info parsed by Gson, holding the user ID, profile and nickname.
 */
package com.ralvifen.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContentUserInfoBean(
    @SerializedName("userid") val userId: String = "",
    @SerializedName("profile") val profile: String? = "",
    @SerializedName("nickname") val nickname: String? = ""
) : Serializable {

    /**
     * An explicit JSON null can still leave nickname null, so this falls back to an empty string
     * for display.
     */
    val showNickName: String
        get() = nickname ?: ""
}
