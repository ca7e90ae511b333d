/*
 * Holds a login response. sessionId and uid are required constructor values, while nickname,
 * school and isNewUser fall back to defaults. As a data class, equals and copy cover all five
 * properties.
 */
package com.rallenia.obteto.common.api.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoginBean(
    @SerializedName("cookie")
    var sessionId: String,
    @SerializedName("userid")
    var uid: String,
    @SerializedName("nickname")
    var nickName: String? = null,
    @SerializedName("is_new")
    var isNewUser: Boolean = false,
    @SerializedName("school")
    var school: String? = null
) : Serializable
