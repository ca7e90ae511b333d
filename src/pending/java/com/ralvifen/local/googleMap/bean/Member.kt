/*
 * Holds a member's nickname, profile, role, status and user id as Gson maps them; all fields are
 * nullable and default to null when keys are absent.
 */
package com.ralvifen.local.googleMap.bean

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
