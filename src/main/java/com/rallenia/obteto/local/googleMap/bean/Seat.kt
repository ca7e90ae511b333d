/*
 * Models one seat from a JSON response, mapped by Gson through the SerializedName keys, plus a
 * locally attached landmark entry and list position. Read-only properties take display values from
 * the landmark and the price from seize or auction data, and they set ownership and bidding flags
 * by comparing stored user ids with UserInfoServiceManager's current user.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.orDefault
import utils.UserInfoServiceManager

@Keep
class Seat(
    @SerializedName("auction_info")
    var auctionInfo: AuctionInfo? = null,
    @SerializedName("is_partake")
    val isPartake: Int = 0,
    @SerializedName("geo_anchor_asl")
    var geoAnchorAsl: String? = null,
    @SerializedName("geo_anchor_extra")
    var geoAnchorExtra: String? = null,
    @SerializedName("geo_anchor_lat")
    var geoAnchorLat: String? = null,
    @SerializedName("geo_anchor_lon")
    var geoAnchorLon: String? = null,
    @SerializedName("occupy_info")
    var occupyInfo: OccupyInfo? = null,
    @SerializedName("occupy_type")
    var occupyType: Int? = null,
    @SerializedName("posture")
    var posture: String? = null,
    @SerializedName("scala")
    var scala: Int? = null,
    @SerializedName("seat_id")
    var seatId: String? = null,
    @SerializedName("seat_status")
    var seatStatus: Int? = null,
    @SerializedName("seat_version")
    var seatVersion: Int? = null,
    @SerializedName("seize_info")
    var seizeInfo: SeizeInfo? = null,
    @SerializedName("profile")
    var profile: String? = null,
    @SerializedName("nick_name")
    var nickName: String? = null,
    var landmarkFake: LandmarkFakeBean? = null,
    var positionIndex: Int = 0,
) {
    /**
     * Landmark-derived values fall back to empty strings, or to orDefault for coordinates, when no
     * landmark is attached.
     */
    val iconUrl: String
        get() = landmarkFake?.iconUrl ?: ""
    val landmarkId: String
        get() = landmarkFake?.landmarkId ?: ""
    val lat: Double
        get() = landmarkFake?.lat.orDefault()
    val lon: Double
        get() = landmarkFake?.lon.orDefault()
    val nameKey: String
        get() = landmarkFake?.nameKey ?: ""

    /**
     * A present seizeInfo always wins, even at price 0. For example, seizePrice 0 with auction
     * maxPrice 500 still gives 0, because the auction maximum applies only when seizeInfo is null.
     */
    val price: Int
        get() = seizeInfo?.seizePrice?.orDefault()
            ?: auctionInfo?.maxPrice?.orDefault()
            ?: 0
    val type: String
        get() = landmarkFake?.type ?: ""
    val isMySeat
        get() = occupyInfo?.userId == UserInfoServiceManager.getUserId()

    val isOccupy
        get() = occupyInfo?.userId.isNotNullOrEmpty()
    /**
     * True only when occupyType is 2; a null occupyType gives false.
     */
    val isParticipate
        get() = occupyType?.let { it == 2 } == true
    /**
     * Example: the user is participating and another user leads, with offerCount 3 and
     * offerCountLimit 3, so the result is false because the count is not below the limit.
     */
    val isParticipateEnable: Boolean
        get() {
            return isParticipate && !minePriceMax() && (auctionInfo?.offerCount.orDefault() < auctionInfo?.offerCountLimit.orDefault())
        }

    fun minePriceMax(): Boolean {
        return auctionInfo?.currentOfferHighestUserId == UserInfoServiceManager.getUserId()
    }

    /**
     * False when no highest-bidder id is set, so an auction with no offers is not reported as
     * outbid.
     */
    fun otherPriceMax(): Boolean {
        return !auctionInfo?.currentOfferHighestUserId.isNullOrEmpty() && UserInfoServiceManager.getUserId() != auctionInfo?.currentOfferHighestUserId
    }
}
