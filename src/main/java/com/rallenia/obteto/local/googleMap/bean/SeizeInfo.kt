/*
 * Gson-mapped seize record with start and end times, price and user id; Seat.price prefers its
 * seizePrice over the auction maximum.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeizeInfo(
    @SerializedName("end_at")
    val endAt: Long = 0,
    @SerializedName("seize_price")
    val seizePrice: Int = 0,
    @SerializedName("start_at")
    val startAt: Long = 0,
    @SerializedName("user_id")
    val userId: String? = null
)
