/*
 * Holds one seat of a landmark as parsed from JSON, plus flags that compare its occupant and
 * highest bidder with the current user. Landmark fields such as icon, id and coordinates are read
 * from landmarkFake. landmarkFake stays null until ParticipateInfoBean.getSeatList sets it, so
 * before that these fields read as empty strings or orDefault values.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.orDefault
import com.google.gson.annotations.SerializedName
import unnamed.FakeLandmark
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
    // copy of the owning landmark, filled in by ParticipateInfoBean.getSeatList
    var landmarkFake: FakeLandmark? = null,
    var positionIndex: Int = 0
) {
    val iconUrl: String
        get() {
            return landmarkFake?.iconUrl.orEmpty()
        }

    val landmarkId: String
        get() {
            return landmarkFake?.id.orEmpty()
        }

    /**
     * With landmarkFake unset this returns orDefault's fallback, which cannot be told apart from a
     * real coordinate of that value.
     */
    val lat: Double
        get() {
            return landmarkFake?.lat.orDefault()
        }

    val lon: Double
        get() {
            return landmarkFake?.lon.orDefault()
        }

    val nameKey: String
        get() {
            return landmarkFake?.nameKey.orEmpty()
        }

    val type: String
        get() {
            return landmarkFake?.type.orEmpty()
        }

    val isOccupy: Boolean
        get() = occupyInfo?.userId.isNotNullOrEmpty()

    /**
     * Only occupyType 2 counts; null or any other value gives false.
     */
    val isParticipate: Boolean
        get() = occupyType == 2

    val isParticipateEnable: Boolean
        get() = isParticipate && !minePriceMax() && (auctionInfo?.offerCount.orDefault() < auctionInfo?.offerCountLimit.orDefault())

    fun minePriceMax(): Boolean {
        // If there is no highest bidder id, this is true only when currentUserId also returns
        // null.
        return auctionInfo?.currentOfferHighestUserId == UserInfoServiceManager.manager.currentUserId()
    }

    fun otherPriceMax(): Boolean {
        // With no highest bidder yet, nobody else leads, so this returns false rather than the
        // true that the plain inequality below would give.
        if (auctionInfo?.currentOfferHighestUserId.isNullOrEmpty()) {
            return false
        }
        return auctionInfo?.currentOfferHighestUserId != UserInfoServiceManager.manager.currentUserId()
    }

    val price: Int
        get() {
            // When both are present, seizeInfo takes priority over auctionInfo; with neither, the
            // price is 0.
            if (seizeInfo != null) {
                return seizeInfo?.seizePrice.orDefault()
            }
            if (auctionInfo != null) {
                return auctionInfo?.maxPrice.orDefault()
            }
            return 0
        }

    val isMySeat: Boolean
        get() = occupyInfo?.userId == UserInfoServiceManager.manager.currentUserId()
}
