/*
 * Gson-mapped config whose "global" object holds the VIP entrance white list and switch string.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EconomicVipWhiteListBean {
    @Keep
    class EconomicVipSwitchBean {
        @SerializedName("vip_entrance_white_list")
        var vipWhiteListUser: List<String>? = null

        @SerializedName("vip_entrance_switch")
        var vipSwitch: String = "off"
    }

    @SerializedName("global")
    var economicVipSwitch: EconomicVipSwitchBean? = null
}
