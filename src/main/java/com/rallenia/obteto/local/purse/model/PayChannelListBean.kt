/*
 * Describes the payment channels on offer as a JSON-mapped list of entries, each with a type, icon
 * and name; each entry also carries a local selection flag that is not mapped to a JSON key.
 */
package com.rallenia.obteto.local.purse.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Name: PayChannelListBean
 * Des: 支付列表
 */
@Keep
class PayChannelListBean {

    /**
     * Null when the response has no channel_list key.
     */
    @SerializedName("channel_list")
    var channelList: ArrayList<PayChannelBean>? = null

    class PayChannelBean{
        /**
         * 支付渠道类型
         */
        @SerializedName("channel_type")
        var channelType: String = ""

        /**
         * 支付渠道图标
         */
        @SerializedName("channel_icon")
        var channelIcon: String = ""


        /**
         * 支付渠道名称
         */
        @SerializedName("channel_name")
        var channelName: String = ""


        /**
         * 是否选中
         */
        var isSelected: Boolean = false
    }
}
