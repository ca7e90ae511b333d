/*
 * Gson model of config JSON whose "global" object holds the web3 entrance switch string.
 */
package com.ralvifen.local.profile.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class Web3EntranceWhiteListBean {

    @SerializedName("global")
    var entranceSwitch: Web3EntranceConfig? = null

    class Web3EntranceConfig {
        @SerializedName("web3_entrance_switch")
        var web3Switch = "off"
    }
}
