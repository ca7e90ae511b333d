/*
 * Gson maps history_list and last_id to a page of History entries and a nullable last id.
 */
package com.ralvifen.local.model

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PointsHistoryList(
    @SerializedName("history_list")
    val historyList: List<History>,
    @SerializedName("last_id")
    val lastId: Long?
)
