/*
 * Gson-mapped recommend record whose snake_case JSON keys fill the ids, profile, nickname and
 * location; @Keep keeps it from being stripped or renamed.
 */
package com.rallenia.obteto.local.showOff.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.local.buzz.bean.LocationInfo

@Keep
class ShowOffRecommendModel {
    @SerializedName("location_info")
    var locationInfo: LocationInfo? = null

    @SerializedName("show_off_id")
    var showOffId: String = ""

    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("profile")
    var profile: String = ""

    @SerializedName("nickname")
    var nickname: String = ""

    var distance: Double = 1000.0
}
