/*
 * Participation data read by Gson: the list of top bids and the participant count, each null when
 * absent from the JSON.
 */
package com.rallenia.obteto.local.landmark.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuctionPartakeInfo(
    @SerializedName("bidding_top")
    var biddingTop: List<BiddingTop>? = null,
    @SerializedName("partake_count")
    var partakeCount: Int? = null
)
