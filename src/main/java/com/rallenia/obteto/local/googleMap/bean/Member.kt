/*
 * Gson-mapped member record whose fields are nullable and default to null, so absent JSON keys
 * leave them null; @Keep stops shrinking from removing it.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Member(
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("profile")
    var profile: String? = null,
    @SerializedName("role")
    var role: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("userid")
    var userid: String? = null
)
