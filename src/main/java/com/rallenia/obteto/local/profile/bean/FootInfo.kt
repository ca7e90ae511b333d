/*
 * Gson-mapped summary with a show-off count, one show-off image and a voice emotion color string.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FootInfo(
    @SerializedName("show_off_num")
    val showOffNum: Int,
    @SerializedName("show_off_image")
    val showOffImage: String,
    @SerializedName("voice_emotion_color")
    val voiceEmotionColor: String
)
