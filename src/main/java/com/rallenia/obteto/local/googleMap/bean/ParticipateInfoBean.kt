/*
 * Wraps the landmarks the user takes part in. The success and countdown checks read only the first
 * seat of the first landmark. getSeatList flattens the seats of every landmark into one new list
 * and tags each seat with its index and its own parsed copy of its landmark.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.orDefault
import com.rallenia.obteto.common.utils.toJson
import utils.UserInfoServiceManager

@Keep
class ParticipateInfoBean(
    @SerializedName("landmark_list")
    var landmarkList: MutableList<Landmark>? = null
) {
    fun hasPart(): Boolean {
        return !(landmarkList.isNullOrEmpty())
    }
    fun isEmpty(): Boolean {
        return landmarkList.isNullOrEmpty()
    }
    //是否参与成功
    fun isPartSuccess():Boolean{
        // True only when the first seat's occupant id equals UserInfoServiceManager.userId; a null
        // anywhere in the chain gives false.
        return landmarkList?.firstOrNull()?.seatList?.firstOrNull()?.let { seat->
            seat.occupyInfo?.userId== UserInfoServiceManager.userId
        }?:false
    }
    //是否参与多个点位
    fun isMultiPart():Boolean{
        return landmarkList?.size.orDefault() > 1
    }
    //获取倒计时（秒）
    fun getCountDownTimeSec(): Long {
        // With no first landmark or no first seat, the result is 0.
        return  landmarkList?.firstOrNull()?.seatList?.firstOrNull()?.let { seat ->
            seat.auctionInfo?.startEnd.orDefault()
        } ?: 0L
    }
    fun getSeatList():MutableList<Seat>{
        return ArrayList<Seat>().apply {
         landmarkList?.forEach { landmark ->
             landmark.seatList?.forEachIndexed { index, seat ->
                 if (seat == null) return@forEachIndexed
                 // The index counts nulls and restarts for each landmark, so seats [a, null, b]
                 // give a=0 and b=2.
                 seat.positionIndex=index
                 // The landmark is serialized and parsed again for each seat, so every seat gets a
                 // separate LandmarkFakeBean; a parse failure leaves landmarkFake null instead of
                 // throwing.
                 val landmarkString=landmark.toJson() ?: ""
                 val fakeLandmarkBean: LandmarkFakeBean? = if (landmarkString.isNotEmpty()) {
                     try {
                         val token = object : TypeToken<LandmarkFakeBean>() {}.type
                         GsonUtil.gson.fromJson<LandmarkFakeBean>(landmarkString, token)
                     } catch (e: Exception) {
                         e.printStackTrace()
                         null
                     }
                 } else {
                     null
                 }
                 seat.landmarkFake=fakeLandmarkBean
                 this.add(seat)
             }
         }
        }
    }
}
