/*
 * Carries a user's id, nickname and dress string as Gson reads them; show_off is typed as an
 * org.json JSONObject and stays null when absent.
 */
package com.rallenia.obteto.local.googleMap.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
class MapPoiUserInfoBean(
    // 用户ID
    @SerializedName("userid") var userid: String = "",
    // 用户昵称
    @SerializedName("nickname") var nickname: String = "",
    // 装扮字符串
    @SerializedName("dress_data") var dressData: String = "",
    @SerializedName("show_off") var showOff: JSONObject? = null
)
