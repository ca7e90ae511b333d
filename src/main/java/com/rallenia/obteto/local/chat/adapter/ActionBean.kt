/*
 * Pairs a path string with a JSON object of parameters.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import org.json.JSONObject

@Keep
data class ActionBean(val path: String, val parameters: JSONObject)
