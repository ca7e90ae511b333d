/*
 * Gson model of config JSON whose "global" object holds the VIP entrance whitelist and switch.
 */
package com.ralvifen.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EconomicVipWhiteListBean{
    @SerializedName("global")
    var economicVipSwitch: VipEntranceConfig? = null

    class VipEntranceConfig {
        /**
         * Null when the JSON omits the list.
         */
        @SerializedName("vip_entrance_white_list")
        var whiteList: MutableList<String>? = null

        @SerializedName("vip_entrance_switch")
        var vipSwitch = "off"
    }
}
