/*
 * Wraps the landmark list parsed from JSON and answers participation questions about it. The
 * countdown and success checks read only the first landmark's first seat, while the size checks
 * look at the whole list. getSeatList flattens every landmark's seats into one list and writes
 * each seat's index and a re-parsed copy of its landmark into that seat.
 */
package com.ralvifen.local.googleMap.bean

import androidx.annotation.Keep
import com.ralvifen.common.utils.GsonUtil
import com.ralvifen.common.utils.orDefault
import com.ralvifen.common.utils.toJson
import com.google.gson.annotations.SerializedName
import utils.UserInfoServiceManager

@Keep
class ParticipateInfoBean(
    @SerializedName("landmark_list")
    var landmarkList: List<Landmark>? = null,
) {


    fun hasPart(): Boolean {
        return !landmarkList.isNullOrEmpty()
    }

    fun getCountDownTimeSec(): Long {
        // A missing landmark, seat or auction info falls back to orDefault's value instead of
        // throwing.
        return landmarkList?.firstOrNull()?.seatList?.firstOrNull()?.auctionInfo?.startEnd.orDefault()
    }

    fun isMultiPart(): Boolean {
        return landmarkList?.size.orDefault() > 1
    }

    /**
     * Only the first seat of the first landmark is checked, even when isMultiPart is true.
     */
    fun isPartSuccess(): Boolean {
        return landmarkList?.firstOrNull()?.seatList?.firstOrNull()?.occupyInfo?.userId == UserInfoServiceManager.manager.currentUserId()
    }

    /**
     * Always gives the opposite of hasPart().
     */
    fun isEmpty(): Boolean {
        return landmarkList == null || landmarkList?.isEmpty() == true
    }

    /**
     * Mutates the Seat objects held in landmarkList, so a second call overwrites their fields. The
     * index restarts at 0 for each landmark: two landmarks with 2 and 3 seats give indexes 0, 1,
     * 0, 1, 2.
     */
    fun getSeatList(): List<Seat> {
        val seatList = arrayListOf<Seat>()
        landmarkList?.forEach { land ->
            land.seatList?.forEachIndexed { index, seat ->
                seat.positionIndex = index
                // each seat gets its own copy of the owning landmark, re-read from its JSON
                val json = land.toJson()
                seat.landmarkFake = if (!json.isNullOrEmpty()) {
                    try {
                        GsonUtil.gson.fromJson(json, LandmarkTypeToken().type)
                    } catch (e: Exception) {
                        // A parse failure leaves this seat's landmarkFake null and the loop goes
                        // on to the next seat.
                        e.printStackTrace()
                        null
                    }
                } else null
                seatList.add(seat)
            }
        }
        return seatList
    }

}
