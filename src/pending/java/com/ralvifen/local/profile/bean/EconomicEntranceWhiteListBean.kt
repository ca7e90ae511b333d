/*
 * Gson model of config JSON whose "global" object holds the economic entrance whitelist and
 * switch.
 */
package com.ralvifen.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EconomicEntranceWhiteListBean {

    @SerializedName("global")
    var economicEntranceSwitch: EconomicEntranceConfig? = null

    class EconomicEntranceConfig {
        @SerializedName("economic_entrance_white_list")
        var whiteList: MutableList<String>? = null

        /**
         * Keeps "off" when the JSON omits this key.
         */
        @SerializedName("economic_entrance_switch")
        var entranceSwitch = "off"
    }
}
