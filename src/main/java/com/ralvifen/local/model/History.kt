/*
 * Holds one points record as Gson reads it: points count, points type, record key and a Long time.
 */
package com.ralvifen.local.model

import com.google.gson.annotations.SerializedName

data class History(
    @SerializedName("points_num")
    val points_num: Int,

    @SerializedName("points_type")
    val points_type: Int,

    @SerializedName("record_key")
    val recordKey: String,

    @SerializedName("record_at")
    val recordAt: Long
)
