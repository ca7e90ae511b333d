/*
 * Holds a Gson-mapped user's id, profile and nickname.
 */
package com.rallenia.obteto.local.post.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ContentUserInfoBean(
        // 用户id
        @SerializedName("userid") val userId: String = "",
        @SerializedName("profile") val profile: String? = "",
        @SerializedName("nickname") val nickname: String? = "",
) : Serializable{
    /**
     * Gives display code a non-null nickname, falling back to an empty string when nickname is
     * null.
     */
    fun getShowNickName():String{
        return nickname?:""
    }
}
