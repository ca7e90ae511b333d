/*
 * Holds the tuning values that ChatScoreCalculator reads on each call, so a JSON update changes
 * every later score.
 */
package com.rallenia.obteto.local.helper.conversationlist

import com.google.gson.Gson

object ChatScoreConfig {
    var MESSAGE_FACTOR_BASE = 100.0
    var REPLY_WEIGHT = 1.0
    var REPLY_DECAY_MINUTES = 120.0
    var TIME_DECAY_PARAM = 25.0

    fun updateConfigFromJson(json: String) {
        val gson = Gson()
        // Keys must match the snake_case property names; a null parse throws on the next line,
        // before any value changes.
        val data = gson.fromJson(json, ChatScoreConfigData::class.java)
        MESSAGE_FACTOR_BASE = data.message_factor
        REPLY_WEIGHT = data.reply_weight
        REPLY_DECAY_MINUTES = data.reply_decay_minutes
        TIME_DECAY_PARAM = data.time_decay_param
    }
}
