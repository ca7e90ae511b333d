/*
 * Gson target whose property names serve as the JSON keys read by
 * ChatScoreConfig.updateConfigFromJson.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.google.errorprone.annotations.Keep

@Keep
data class ChatScoreConfigData(
    val message_factor: Double,
    val reply_weight: Double,
    val reply_decay_minutes: Double,
    val time_decay_param: Double,
)
