/*
 * Identifies a user's state message and its unread flag; equality and hash use only userId, so
 * list removal matches by user.
 */
package com.rallenia.obteto.local.service.friend.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StateMessage(
    val userId: String,
    val stateId: String,
    @SerializedName("is_unread")
    val isUnread: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (other !is StateMessage) return false
        return userId == other.userId
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }
}
