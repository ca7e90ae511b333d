/*
 * Gson-mapped voice payload whose echo_keyword is the text EchoVoiceAdapter shows, plus the
 * content keyword list.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EchoVoiceInfo(

    @SerializedName("content_keywords")
    val keywords: List<KeyWord>,

    @SerializedName("echo_keyword")
    val echoKeyword: String

) : CommonInfo()
