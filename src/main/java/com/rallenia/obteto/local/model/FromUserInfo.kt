/*
 * Holds a sender's nickname, profile and user id, read by Gson from snake_case keys and passed
 * between Android components as a Parcelable.
 */
package com.rallenia.obteto.local.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FromUserInfo(
        @SerializedName("nick_name")
        val nickName: String = "",
        val profile: String = "",
        @SerializedName("user_id")
        val userId: String = ""
) : Parcelable
