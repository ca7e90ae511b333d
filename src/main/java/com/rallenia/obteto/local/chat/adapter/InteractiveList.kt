/*
 * Gson-mapped page of InteractiveBean rows plus last_id and unread_last_id strings, the latter
 * defaulting to empty.
 */
package com.rallenia.obteto.local.chat.adapter

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class InteractiveList(
    val list: List<InteractiveBean>,
    @SerializedName(value = "last_id")
    val lastId: String,
    @SerializedName(value = "unread_last_id")
    val unReadLastId: String = ""
)
