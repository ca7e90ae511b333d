/*
 * Bundles message JSON, its target friend and optional analytics JSON.
 */
package com.rallenia.obteto.local.model

import androidx.annotation.Keep

import org.json.JSONObject

@Keep
data class WrapSendToFriend(
    val messageContent: JSONObject,
    val friend: SendToFriendBean,
    val analytics: JSONObject? = null
)
