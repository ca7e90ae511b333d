/*
 * Gson-mapped occupation record for a seat, holding timestamps, a price, occupant identity and a
 * nested SuperBon, each null when its JSON key is absent; ParticipateInfoBean compares userId with
 * the signed-in user's id to judge participation success.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OccupyInfo(
    @SerializedName("expect_end_at")
    var expectEndAt: Long? = null,

    @SerializedName("nick_name")
    var nickName: String? = null,

    @SerializedName("price")
    var price: Int? = null,

    @SerializedName("profile")
    var profile: String? = null,

    @SerializedName("protect_end_at")
    var protectEndAt: Long? = null,

    @SerializedName("record_id")
    var recordId: String? = null,

    @SerializedName("seat_occupy_type")
    var seatOccupyType: Int? = null,

    @SerializedName("start_at")
    var startAt: Long? = null,

    @SerializedName("super_bon")
    var superBon: SuperBon? = null,

    @SerializedName("user_id")
    var userId: String? = null
)
