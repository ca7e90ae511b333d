/*
 * Pairs a message text with the SendToFriendBean it is meant for.
 */
package com.ralvifen.local.model

import androidx.annotation.Keep

@Keep
data class WrapSendToFriend(
        val message: String,
        val friend: SendToFriendBean
)
