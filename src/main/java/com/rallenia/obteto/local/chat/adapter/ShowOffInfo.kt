package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 扩展内容
 */
@Keep
data class ShowOffInfo(
    @SerializedName("voice_icon")
    val voiceIcon: String,
    @SerializedName("final_text")
    val finalText: String,
    @SerializedName("voice_emotion_color")
    val voiceEmotionColor: String,

    @SerializedName("comment_text")
    val commentText: String,
    @SerializedName("comment_id")
    val commentId: String,
) : CommonInfo()
