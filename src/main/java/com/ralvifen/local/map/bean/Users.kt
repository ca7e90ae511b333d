/*
 * Gson fills both optional EachUsersState fields from the JSON keys "friend" and "my"; absent keys
 * leave null.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Users(
    @SerializedName("friend")
    val friend: EachUsersState? = null,
    @SerializedName("my")
    val my: EachUsersState? = null
)
