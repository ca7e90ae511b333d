/*
 * Holds the payment channel list parsed by Gson, with a local selection flag on each channel.
 */
package com.ralvifen.local.purse.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class PayChannelListBean {
    @SerializedName("channel_list")
    var channelList: ArrayList<PayChannelBean>? = null

    class PayChannelBean {
        @SerializedName("channel_type")
        var channelType: String = ""

        @SerializedName("channel_icon")
        var channelIcon: String = ""

        @SerializedName("channel_name")
        var channelName: String = ""

        /**
         * Has no SerializedName, so Gson fills it only from a key named isSelected; otherwise it
         * stays false until set in code.
         */
        var isSelected = false
    }
}
