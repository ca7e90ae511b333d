/*
 * Holds one group status integer that Gson reads from the group_status key.
 */
package com.ralvifen.local.chat.bean

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GroupInviteAgreeResult(
    @SerializedName("group_status")
    var groupStatus: Int,
)
