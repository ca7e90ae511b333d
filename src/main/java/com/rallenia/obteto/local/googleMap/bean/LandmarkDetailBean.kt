/*
 * Holds a landmark and its seats as mapped by Gson, and derives display values from the seats:
 * energy ranges with thousands separators, a countdown end time, whether the user takes part, and
 * the user's own seats. currentLocation is @Transient, so Gson neither reads nor writes it.
 * Reading mySuperBon changes the seats: it sets their positionIndex and landmarkFake each time.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.toJson
import java.text.DecimalFormat

@Keep
class LandmarkDetailBean(
    @SerializedName("badge_url")
    var badgeUrl: String? = null,

    @SerializedName("icon_url")
    var iconUrl: String? = null,

    @SerializedName("landmark_id")
    var landmarkId: String? = null,

    @SerializedName("lat")
    var lat: Double? = null,

    @SerializedName("lon")
    var lon: Double? = null,

    @SerializedName("name_key")
    var nameKey: String? = null,

    @SerializedName("seat_list")
    var seatList: List<Seat>? = null,

    @SerializedName("type")
    var type: String? = null,

    @Transient
    var currentLocation: LatLng? = null,
) {

    /**
     * Sorts seats by price, lowest first. One seat gives its own price. Otherwise the first and
     * last prices form the range, and the range collapses to one value when both format the same.
     * For example, prices 1500 and 800 give "800-1,500". A null or empty seatList gives "".
     */
    val cardMinAndMaxEnergy: String
        get() {
            if (seatList.isNullOrEmpty())
                return ""
            val minEnergyList = seatList?.sortedBy { it.price }
            if (minEnergyList?.size == 1) {
                return showThousandths(minEnergyList.firstOrNull()?.price.orDefault())
            }
            val minEnergy = showThousandths(minEnergyList?.firstOrNull()?.price.orDefault())
            val maxEnergy = showThousandths(minEnergyList?.lastOrNull()?.price.orDefault())
            return if (minEnergy == maxEnergy) {
                minEnergy
            } else {
                "$minEnergy-$maxEnergy"
            }

        }

    /**
     * Takes startEnd from the first seat the user takes part in. It falls back through orDefault
     * to the current time when that value is null or no seat qualifies.
     */
    val countDowntime: Long
        get() {
            //参与的时间
            seatList?.forEach {
                if (it.isParticipate) {
                    return it.auctionInfo?.startEnd.orDefault(System.currentTimeMillis())
                }
            }
            return System.currentTimeMillis()
        }

    val detailMinAndMaxEnergy: String
        get() {
            // Int.MAX_VALUE marks "no start price seen" and is later shown as 0, so an empty seat
            // list gives "0".
            var minEnergyInt = Int.MAX_VALUE
            var maxEnergyInt = 0

            run loop@{
                seatList?.forEach {
                    if (it.isParticipate) {
                        val enter = it.auctionInfo?.startPrice.orDefault()
                        val now = it.auctionInfo?.currentOfferHighestPrice.orDefault()

                        // minEnergyInt starts at Int.MAX_VALUE, so the lowest start price among
                        // participated seats becomes the lower bound.
                        if (minEnergyInt > enter) {
                            minEnergyInt = enter
                        }

                        if (maxEnergyInt < now) {
                            maxEnergyInt = now
                        }

                    } else {
                        // The first seat the user doesn't take part in overwrites both bounds with
                        // its seizePrice, even after earlier seats set them. return@loop then
                        // leaves run and ends the scan. For example, participated seats with start
                        // prices 100 and 200 and top offers 300 and 250 give "100-300" if no such
                        // seat follows.
                        minEnergyInt = it.seizeInfo?.seizePrice.orDefault()
                        maxEnergyInt = it.seizeInfo?.seizePrice.orDefault()
                        return@loop
                    }
                }
            }
            val minEnergy = showThousandths(if (minEnergyInt == Int.MAX_VALUE) 0 else minEnergyInt)
            val maxEnergy = showThousandths(maxEnergyInt)
            return if (minEnergy == maxEnergy) {
                minEnergy
            } else {
                "$minEnergy-$maxEnergy"
            }

        }

    //千位分隔符 例如 1234 ==> 1,234
    private fun showThousandths(num: Int): String {
        // A new formatter is built on each call. Its grouping symbol follows the default locale.
        return DecimalFormat("#,###").format(num)
    }

    val latLng: LatLng
        get() = LatLng(lat.orDefault(), lon.orDefault())


    /**
     * For each seat, this stores the seat's index and attaches a LandmarkFakeBean parsed from this
     * landmark's own JSON. A failed parse leaves it null. The list keeps the user's own seats,
     * plus seats with occupyType 2 that have at least one offer.
     */
    val mySuperBon: List<Seat>
        get() {
            //我自己的SuperBon
            val list = arrayListOf<Seat>()
            seatList?.forEachIndexed { index, seat ->
                seat.positionIndex = index
                // Serializes this object once per seat. Gson drops seat_list when parsing into
                // LandmarkFakeBean, because that class has no such field.
                val json = this@LandmarkDetailBean.toJson()
                seat.landmarkFake = if (json.isNullOrEmpty()) {
                    null
                } else {
                    try {
                        GsonUtil.gson.fromJson(
                            json,
                            object : TypeToken<LandmarkFakeBean>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (seat.isMySeat) {
                    list.add(seat)
                } else if (seat.occupyType == 2 && seat.auctionInfo?.offerCount.orDefault() > 0) {
                    list.add(seat)
                }
            }
            return list
        }

    //参与了某地点竞拍
    val isParticipateLandmark: Boolean
        get() {
            // Returns true at the first seat the user takes part in. A null or empty list gives
            // false.
            seatList?.forEach {
                if (it.isParticipate) {
                    return true
                }
            }
            return false
        }
}
