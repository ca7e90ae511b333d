package com.rallenia.obteto.local.googleMap.bean

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson fills fields by their SerializedName keys, so renaming a property is safe but changing a
 * key breaks parsing; Keep stops shrinking from stripping these names. Nullable fields stay null
 * when the key is absent, while endAt, maxPrice and startAt fall back to zero.
 */
@Parcelize
@Keep
class AuctionInfo (
    @SerializedName("auction_epoch")
    var auctionEpoch: String? = null,
    @SerializedName("offer_count")
    var offerCount: Int? = null, // Number of bids received
    @SerializedName("offer_count_limit")
    var offerCountLimit: Int? = null, // Cap on the number of bids
    @SerializedName("start_end")
    var startEnd: Long? = null, // Remaining time from start to end
    @SerializedName("start_price")
    var startPrice: Int? = null, // Initial price of this auction
    @SerializedName("end_at")
    val endAt: Long = 0L,
    @SerializedName("max_price")
    val maxPrice: Int = 0,
    @SerializedName("start_at")
    val startAt: Long = 0L,
    @SerializedName("auction_occupy_duration")
    var auctionOccupyDuration: Int? = null, // How long the auctioned position is held
    @SerializedName("auction_partake_info")
    var auctionPartakeInfo: String? = null,
    @SerializedName("current_offer_highest_price")
    var currentOfferHighestPrice: Int? = null, // Current highest bid
    @SerializedName("current_offer_highest_user_id")
    var currentOfferHighestUserId: String? = null
): Parcelable
