/*
 * One content keyword with its emotion_color string, used by the echo prop and voice payloads.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class KeyWord(val keyword: String, @SerializedName(value = "emotion_color") val emotion: String)
