/*
 * Carries a seat's seize data from JSON; whenever this object exists, Seat.price uses seizePrice
 * instead of the auction price.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeizeInfo(
    @SerializedName("end_at")
    val endAt: Long = 0L,
    @SerializedName("seize_price")
    val seizePrice: Int = 0,
    @SerializedName("start_at")
    val startAt: Long = 0L,
    @SerializedName("user_id")
    val userId: String? = null
)
