/*
 * Holds per-user flags parsed by Gson from JSON keys and turns the raw integer codes into boolean
 * checks for bff, officer, online and VIP state.
 */
package com.rallenia.obteto.local.chat.adapter

import com.google.gson.annotations.SerializedName
import service.UserOnlineStatus

/**
 * 用户扩展信息
 */
data class UserExtra(
    @SerializedName("is_bff")
    val isBff: Int,

    @SerializedName("vip_type")
    val vipType: Int,

    @SerializedName("user_type")
    val userType: Int,

    @SerializedName("online_status")
    val onlineStatus: UserOnlineStatus,
) {

    fun isBffActive(): Boolean {
        return isBff == 1
    }

    fun isOfficer(): Boolean {
        return userType == 9
    }

    fun isOnline(): Boolean {
        return onlineStatus.onlineStatus == 1
    }

    fun isVip(): Boolean {
        // Any positive vipType counts, while zero or a negative value does not.
        return vipType > 0
    }

}
