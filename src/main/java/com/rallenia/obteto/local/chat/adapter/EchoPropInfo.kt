/*
 * Gson-mapped echo prop payload; @Keep stops shrinking from renaming the fields Gson fills by
 * reflection, and it extends CommonInfo.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EchoPropInfo(

    @SerializedName("content_keywords")
    val keywords: List<KeyWord>,

    @SerializedName("prop_img")
    val propImg: String,

    @SerializedName("prop_key")
    val propKey: String,

    @SerializedName("prop_num")
    val propNum: Int

) : CommonInfo()
