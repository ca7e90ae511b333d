/*
 * Combines user info, card info, raw user asset JSON and an update time into one card.
 */
package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

import com.google.gson.JsonObject

@Keep
data class VirtualNewCard(
    val user_info: UserInfo,
    val card_info: VirtualCardInfo,
    val user_asset: JsonObject,
    val update_time: Long
)
