/*
 * Carries a login reply mapped by Gson: the session cookie and user id are non-null properties,
 * while nickname, new-user flag and school have defaults.
 */
package com.ralvifen.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoginBean(
        @SerializedName(value = "cookie")
        var sessionId:String,
        @SerializedName(value = "userid")
        var uid:String,
        @SerializedName(value = "nickname")
        var nickName:String?=null,
        @SerializedName(value = "is_new")
        var isNewUser:Boolean=false,
        @SerializedName(value = "school")
        var school:String?=null)
    : Serializable
