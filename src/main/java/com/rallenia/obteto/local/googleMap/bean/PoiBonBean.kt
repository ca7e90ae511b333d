/*
 * Maps the userid, profile and nickname JSON keys onto read-only properties that Kotlin code
 * cannot reassign once the constructor or Gson fills them.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PoiBonBean(
    userid: String = "",
    profile: String = "",
    nickname: String = ""
) {
    @SerializedName("userid")
    val userid: String = userid

    @SerializedName("profile")
    val profile: String = profile

    @SerializedName("nickname")
    val nickname: String = nickname
}
