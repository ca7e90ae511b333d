/*
 * Base for interaction payloads, carrying three integer status flags read from snake_case JSON
 * keys, declared with 0 as default.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
open class CommonInfo {
    @SerializedName("content_status") val contentStatus: Int = 0
    @SerializedName("is_del") val isDelete: Int = 0
    @SerializedName("msg_del") val messageDelete: Int = 0
}
