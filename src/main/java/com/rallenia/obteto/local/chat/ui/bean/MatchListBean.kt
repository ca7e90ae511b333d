/*
 * Gson fills matchList from the JSON key "match" and lastId from "last_id".
 */
package com.rallenia.obteto.local.chat.ui.bean

import com.google.gson.annotations.SerializedName

data class MatchListBean(
    @SerializedName("match") val matchList: List<MatchBean>,
    @SerializedName("last_id") val lastId: String,
)
