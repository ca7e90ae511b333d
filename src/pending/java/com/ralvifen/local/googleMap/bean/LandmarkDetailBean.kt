/*
 * Holds one landmark read by Gson, with its seats, and derives display text from them. Price text
 * comes from plain seat prices, sorted with PriceComparator, or from auction and seize figures;
 * both use showThousandths. getMySuperBon writes an index and a snapshot into each seat it walks,
 * so it changes the seatList entries this object holds.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.toJson
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import unnamed.Landmark
import java.text.DecimalFormat

@Keep
class LandmarkDetailBean(
    @SerializedName("badge_url") var badgeUrl: String? = null,
    @SerializedName("icon_url") var iconUrl: String? = null,
    @SerializedName("landmark_id") var landmarkId: String? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lon") var lon: Double? = null,
    @SerializedName("name_key") var nameKey: String? = null,
    @SerializedName("seat_list") var seatList: List<Seat>? = null,
    @SerializedName("type") var type: String? = null,
    @Transient var currentLocation: LatLng? = null
) {
    /**
     * Groups digits by thousands in the default locale, so 12500 becomes "12,500" where the
     * separator is a comma; a new DecimalFormat is built on each call.
     */
    private fun showThousandths(num: Int): String {
        return DecimalFormat("#,###").format(num)
    }

    fun getCardMinAndMaxEnergy(): String {
        val seats = seatList
        if (seats.isNullOrEmpty()) return ""
        // compareValues puts a null price before any number, so the first seat holds the lowest
        // price and the last seat the highest.
        val sorted = seats.sortedWith(PriceComparator())
        if (sorted.size == 1) {
            return showThousandths(sorted.firstOrNull()?.price.orDefault())
        }

        val min = showThousandths(sorted.firstOrNull()?.price.orDefault())
        val max = showThousandths(sorted.lastOrNull()?.price.orDefault())
        // Prices 1500 and 20000 give "1,500-20,000"; two seats both priced 800 give just "800".
        return if (min == max) min else {
            "$min-$max"
        }
    }

    val countDowntime: Long
        get() {
            seatList?.forEach {
                if (it.isParticipate) {
                    // Only the first participating seat counts; if it has no auction end, or no
                    // seat participates, the current time is returned.
                    return it.auctionInfo?.startEnd.orDefault(System.currentTimeMillis())
                }
            }
            return System.currentTimeMillis()
        }

    val detailMinAndMaxEnergy: String
        get() {
            // min starts above every price so the lowest participating start price wins; max
            // starts at 0.
            var min = Int.MAX_VALUE
            var max = 0
            run loop@{
                seatList?.forEach {
                    if (it.isParticipate) {
                        val currentStartPrice = it.auctionInfo?.startPrice.orDefault()
                        val currentOfferHighestPrice = it.auctionInfo?.currentOfferHighestPrice.orDefault()
                        if (min > currentStartPrice) {
                            min = currentStartPrice
                        }
                        if (max < currentOfferHighestPrice) {
                            max = currentOfferHighestPrice
                        }
                    } else {
                        // The first non-participating seat decides both values
                        min = it.seizeInfo?.seizePrice.orDefault()
                        max = it.seizeInfo?.seizePrice.orDefault()
                        // Leaves the whole run block, so later seats are skipped, and any values
                        // taken from earlier participating seats are overwritten.
                        return@loop
                    }
                }
            }
            // If no seat participated, min is still Int.MAX_VALUE and shows as 0; start prices 100
            // and 300 with highest offers 500 and 200 give "100-500".
            val minStr = showThousandths(if (min == Int.MAX_VALUE) 0 else min)
            val maxStr = showThousandths(max)
            return if (minStr == maxStr) minStr else {
                "$minStr-$maxStr"
            }
        }

    fun getLatLng() = LatLng(lat.orDefault(), lon.orDefault())

    fun getMySuperBon(): MutableList<Seat> {
        val myBonList = mutableListOf<Seat>()
        seatList?.forEachIndexed { index, seat ->
            seat.positionIndex = index
            // Each seat gets its own deserialized snapshot of this landmark
            seat.landmarkFake =
                this@LandmarkDetailBean.toJson().let { json ->
                    if (json.isNullOrEmpty()) null else try {
                        GsonUtil.gson.fromJson<Landmark>(json, LandmarkSnapshotToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            // Every seat is indexed and given a snapshot, but it is kept only if it is the user's
            // own, or has occupyType 2 and at least one offer.
            if (seat.isMySeat) {
                myBonList.add(seat)
            } else if (seat.occupyType == 2 && seat.auctionInfo?.offerCount.orDefault() > 0) {
                myBonList.add(seat)
            }
        }
        return myBonList
    }

    val isParticipateLandmark: Boolean
        get() = seatList?.any { it.isParticipate } == true

}
