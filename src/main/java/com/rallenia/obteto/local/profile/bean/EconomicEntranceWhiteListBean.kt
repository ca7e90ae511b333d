/*
 * Gson-mapped config whose "global" object holds an entrance white list of strings and a switch
 * string.
 */
package com.rallenia.obteto.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class EconomicEntranceWhiteListBean {
    @Keep
    class EconomicEntranceSwitchBean {
        @SerializedName("economic_entrance_white_list")
        var entranceWhiteListUser: List<String>? = null

        @SerializedName("economic_entrance_switch")
        var entranceSwitch: String = "off"
    }

    @SerializedName("global")
    var economicEntranceSwitch: EconomicEntranceSwitchBean? = null
}
