package com.rallenia.obteto.local.chat.bean

import androidx.annotation.Keep

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both keyword fields are mapped separately; the server may fill either one.
 */
@Keep
data class BoopShowBean(

        @SerializedName("voice_text_keywords")
        var voiceTextKeywords: List<String>? =  null,

        @SerializedName("voice_icon")
        var voiceIcon: String? = null,

        @SerializedName("voice_emotion_color")
        var voiceEmotionColor: String? = null,

        @SerializedName("place_name")
        var placeName: String? = null,

        @SerializedName("voice_text_keywords_one")
        var voiceTextKeyword: String? = null,

        @SerializedName("is_show_location")
        var isShowLocation: Boolean = false
) : MultiItemEntity, Serializable {

    override var itemType: Int = 0

    /**
     * Returns "" when voiceTextKeywords is null or empty, e.g. null -> "", ["a","b"] -> "a";
     * voiceTextKeyword is not consulted.
     */
    fun getVoiceTextKeywordsOne(): String{
        return (voiceTextKeywords?: emptyList()).getOrNull(0) ?: ""
    }

}
